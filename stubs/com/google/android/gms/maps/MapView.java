// Stand-in for Google Maps' MapView (play-services-maps, not on Maven Central): the map's view,
// a FrameLayout as the real one is; no map tiles are drawn in it. Making one initializes the map
// library (the camera update factory), as the real one does.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
        sm.c0_2.initialize();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sm.c0_2.initialize();
    }

    // The host forwards its lifecycle as the real map needs; the stand-in draws nothing, so these
    // have nothing to start or release.
    public void onCreate(android.os.Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
