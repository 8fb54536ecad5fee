package androidx.lifecycle;

import android.view.View;

import app.driver.ui.DriverLadderGoalHolder;
import app.driver.ui.SubscriptionInfoItemHolder;
import app.screens.AboutFeatureViewHolder;
import kotlin.jvm.functions.Function1;

/**
 * The app's merged row-holder creators under a shrunk name: each instance makes the holder of one
 * kind of list row from the row's view.
 */
public final class k0_2 implements Function1<View, Object> {
    /** About-feature rows. */
    public static final k0_2 D = new k0_2(0);
    /** Rows of a ladder subscription's detail list. */
    public static final k0_2 O = new k0_2(1);
    /** Goal rows of a ladder subscription. */
    public static final k0_2 P = new k0_2(2);

    private final int kind;

    private k0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(View view) {
        switch (kind) {
            case 0:
                return new AboutFeatureViewHolder(view);
            case 1:
                return new SubscriptionInfoItemHolder(view);
            default:
                return new DriverLadderGoalHolder(view);
        }
    }
}
