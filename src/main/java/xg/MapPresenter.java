package xg;

import mapui.MapPadding;

/**
 * Drives a map fragment's map: the padding its controls leave free, and the my-location button.
 */
public interface MapPresenter {
    void setPadding(MapPadding padding);

    void setMyLocationButton(android.widget.ImageView button);
}
