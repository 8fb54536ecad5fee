package xg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.animation.EventConsumer;
import mapui.MapPadding;

/**
 * A screen's map fragment: its presenter (made by the subclass for the host, on first use) keeps
 * the map's padding, zoom and whether it follows the driver; the host's panels and buttons set
 * them.
 */
public abstract class BaseMapFragment extends Fragment {
    private MapPresenter presenter;
    /** The map's bottom padding: the height the screen's panels cover. */
    public int bottomPadding;

    public abstract MapPresenter createMapPresenter();

    public final Context getHostContext() {
        return getActivity();
    }

    public final MapPresenter getPresenter() {
        if (presenter == null) {
            presenter = createMapPresenter();
        }
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public final void setMapPadding(MapPadding padding) {
        getPresenter().padding = padding;
    }

    /** Runs the task on the map; its presenter is made on first use, so it is ready now. */
    public final void runWhenMapReady(Runnable task) {
        getPresenter();
        task.run();
    }

    /** A panel beside the map (left) or below it (bottom). */
    public final void setMapPadding(int left, int bottom) {
        setMapPadding(new MapPadding(left, 0, 0, bottom));
    }

    /** Its click makes the camera follow the driver again. */
    public final void setMyLocationButton(ImageView button) {
        button.setOnClickListener(v -> getPresenter().followsLocation = true);
    }

    public final void onMapUpdate(EventConsumer event) {
        getPresenter().mapUpdate = event;
    }

    public final void zoomBy(float delta) {
        getPresenter().zoomBy(delta);
    }
}
