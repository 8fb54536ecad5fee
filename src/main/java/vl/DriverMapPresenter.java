package vl;

import android.content.Context;

import xg.MapPresenter;

/**
 * The driver screens' map.
 */
public final class DriverMapPresenter extends MapPresenter {
    public DriverMapPresenter(Context context) {
        super(context);
    }
}
