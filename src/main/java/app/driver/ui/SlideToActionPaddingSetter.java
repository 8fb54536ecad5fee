package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverScheduledJobActivity;
import com.lanviren.taxi.newdriver.widget.SlideToActionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlideToActionPaddingSetter implements Function1 {
    public final SlideToActionView slideBottom;
    public final SlideToActionView slideTop;

    public SlideToActionPaddingSetter(SlideToActionView slideToActionView, SlideToActionView slideToActionView2) {
        this.slideTop = slideToActionView;
        this.slideBottom = slideToActionView2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both slides get the same bottom padding from one Integer value.
        int i = DriverScheduledJobActivity.DEFAULT_INT;
        // Throws if the argument is not an Integer.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj).intValue();
        this.slideTop.setPadding(0, 0, 0, intValue);
        this.slideBottom.setPadding(0, 0, 0, intValue2);
        return Unit.INSTANCE;
    }
}
