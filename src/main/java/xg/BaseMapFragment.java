/*
 * Hosts a MapView in a fragment and forwards the fragment's lifecycle to it, while a MapPresenter
 * made on first use holds the map state. onCreateView makes the MapView. onViewCreated builds a
 * MapHandle and hands the presenter a GoogleMapSurface, and onDestroyView tells the presenter the
 * map is gone before destroying the view. The public setters pass padding, zoom, location clicks
 * and update callbacks to the presenter, creating it if needed.
 */
package xg;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.os.Binder;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.animation.EventConsumer;
import app.gmap.GoogleMapSurface;
import app.mapsapi.MapHandle;
import app.mapsdelegate.MapDelegateProxy;

import com.google.android.gms.maps.MapView;

import mapui.MapPadding;

/**
 * A screen's map fragment: its presenter (made by the subclass for the host, on first use) keeps
 * the map's padding, zoom and whether it follows the driver, which the host's panels and buttons
 * set, and the map's layers, which it hands the map once the map's view is made.
 */
public abstract class BaseMapFragment extends Fragment {
    /**
     * Made by getPresenter on first use and kept for the fragment's whole life, so it outlives any
     * single map view.
     */
    private MapPresenter presenter;
    /** The map's bottom padding: the height the screen's panels cover. */
    public int bottomPadding;
    /** The map, once its view is made (null before and after). */
    public MapHandle map;

    public abstract MapPresenter createMapPresenter();

    public final Context getHostContext() {
        return getActivity();
    }

    public final MapPresenter getPresenter() {
        if (presenter == null) {
            // A null from createMapPresenter is not kept, so the next call asks for a presenter
            // again.
            presenter = createMapPresenter();
        }
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapView mapView = new MapView(inflater.getContext());
        // The saved state is passed on so the MapView can restore itself.
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((MapView) getView()).onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MapView) getView()).onResume();
    }

    @Override
    public void onPause() {
        ((MapView) getView()).onPause();
        // The MapView pauses before the fragment's own onPause, the reverse of the order in
        // onResume.
        super.onPause();
    }

    @Override
    public void onStop() {
        ((MapView) getView()).onStop();
        super.onStop();
    }

    /** The map is ready with its view: the presenter hands it to its layers. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map = new MapHandle(new MapDelegateProxy(new Binder()));
        // Runs for every new view, so after the view is recreated the presenter gets a new
        // surface.
        getPresenter().onMapReady(new GoogleMapSurface(map, getResources().getDisplayMetrics()));
    }

    /** The map goes with its view: the layers' overlays leave it. */
    @Override
    public void onDestroyView() {
        // The presenter is told first, while the map and its view still exist, so its overlays
        // leave the map before the view is destroyed.
        getPresenter().onMapGone();
        // Cleared so no one uses the destroyed map between one view and the next.
        map = null;
        ((MapView) getView()).onDestroy();
        super.onDestroyView();
    }

    public final void setMapPadding(MapPadding padding) {
        // Only stored on the presenter; the presenter decides when to apply it to the map.
        getPresenter().padding = padding;
    }

    /** Runs the task on the map; its presenter is made on first use, so it is ready now. */
    public final void runWhenMapReady(Runnable task) {
        getPresenter();
        // The task runs at once on the caller's thread, right after the presenter is made if it
        // did not exist.
        task.run();
    }

    /** A panel beside the map (left) or below it (bottom). */
    public final void setMapPadding(int left, int bottom) {
        // Top and right stay 0, so (120, 300) gives MapPadding(120, 0, 0, 300).
        setMapPadding(new MapPadding(left, 0, 0, bottom));
    }

    /** Its click makes the camera follow the driver again, and is the layers' button click. */
    public final void setMyLocationButton(ImageView button) {
        // getPresenter is called when the button is clicked, so the presenter need not exist when
        // the button is set.
        button.setOnClickListener(v -> getPresenter().onMyLocationClick(v));
    }

    public final void onMapUpdate(EventConsumer event) {
        // Replaces any earlier callback; only one is kept.
        getPresenter().mapUpdate = event;
    }

    public final void zoomBy(float delta) {
        getPresenter().zoomBy(delta);
    }
}
