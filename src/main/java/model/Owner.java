package model;

/**
 * What a projected map item is drawn with (app.mapview.OverlayStyle).
 */
public interface Owner {
}
