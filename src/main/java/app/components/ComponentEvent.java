package app.components;

/**
 * What a page made of components (ScreenComponent) sends its presenter's handleEvent: the driver's
 * input on the page.
 */
public interface ComponentEvent {
}
