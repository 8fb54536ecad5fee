/*
 * Function1 whose behaviour depends on the variant. Variant 0 and the default branch both mark the
 * passed view's full bounds as a system gesture exclusion area. Variant 1 wraps the view in a new
 * ItemHolder and returns it. The exclusion branches return Unit, and their rectangle uses the
 * view's current width and height, so a view that has not been laid out yet gives a zero-sized
 * rectangle.
 */
package app.driver.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import adapter.ItemHolder;
import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GestureExclusionAction implements Function1 {
    // Selects the behaviour of this shared implementation.
    public final int variant;

    public GestureExclusionAction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Excludes the whole view from system gestures on API 29+.
                View view = (View) obj;
                int i = DriverInstantOfferActivity.initMarker;
                List singletonList = Collections.singletonList(new Rect(0, 0, view.getWidth(), view.getHeight()));
                // Below API 29 the rectangle is built but never applied, and the call still
                // returns Unit.
                if (Build.VERSION.SDK_INT >= 29) {
                    androidx.core.view.ViewCompat.setSystemGestureExclusionRects(view, singletonList);
                    break;
                }
                break;
            case 1:
                // This is the only branch whose result is not Unit.
                return new ItemHolder((View) obj);
            default:
                // Same exclusion as variant 0. The rectangle runs from the view's own top-left
                // corner to its width and height.
                View view2 = (View) obj;
                int i2 = DriverScheduledJobActivity.DEFAULT_INT;
                List singletonList2 = Collections.singletonList(new Rect(0, 0, view2.getWidth(), view2.getHeight()));
                if (Build.VERSION.SDK_INT >= 29) {
                    androidx.core.view.ViewCompat.setSystemGestureExclusionRects(view2, singletonList2);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
