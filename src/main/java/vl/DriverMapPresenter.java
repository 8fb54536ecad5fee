package vl;

import android.content.Context;
import android.widget.ImageView;
import mapui.MapPadding;
import xg.MapPresenter;

/**
 * The driver's map: keeps the padding the screen's panels leave free and its my-location button.
 */
public final class DriverMapPresenter implements MapPresenter {
    public final Context context;
    public MapPadding padding = new MapPadding(0, 0, 0, 0);
    public ImageView myLocationButton;

    public DriverMapPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void setPadding(MapPadding padding) {
        this.padding = padding;
    }

    @Override
    public void setMyLocationButton(ImageView button) {
        this.myLocationButton = button;
    }
}
