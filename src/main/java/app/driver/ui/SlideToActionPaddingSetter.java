/*
 * Function1 that takes an Integer and applies it as bottom padding to two slide views, setting
 * their other three sides to zero.
 */
package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlideToActionPaddingSetter implements Function1 {
    public final SlideToActionView slideBottom;
    public final SlideToActionView slideTop;

    public SlideToActionPaddingSetter(SlideToActionView slideTop, SlideToActionView slideBottom) {
        this.slideTop = slideTop;
        this.slideBottom = slideBottom;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = DriverScheduledJobActivity.DEFAULT_INT;
        // The argument must be a non-null Integer, otherwise the cast or the unboxing throws.
        int topPadding = ((Integer) obj).intValue();
        int bottomPadding = ((Integer) obj).intValue();
        // setPadding replaces all four sides, so left, top and right become 0. An argument of 24
        // gives both views a bottom padding of 24.
        this.slideTop.setPadding(0, 0, 0, topPadding);
        this.slideBottom.setPadding(0, 0, 0, bottomPadding);
        return Unit.INSTANCE;
    }
}
