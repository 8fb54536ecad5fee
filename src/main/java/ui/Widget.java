package ui;

/** A widget of the app's views; ApiUtils only checks a reference to one for null. */
public class Widget {
}
