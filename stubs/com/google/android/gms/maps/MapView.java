// Stand-in for Google Maps' MapView (play-services-maps, not on Maven Central): the map's view,
// a FrameLayout as the real one is; no map tiles are drawn in it.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
