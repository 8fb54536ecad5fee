/*
 * Builds one row holder per list-row view, choosing the holder class from a fixed kind set once
 * per instance. The constructor is private, so the three public constants are the only instances,
 * and each one is passed where a view-to-holder function is expected.
 */
package androidx.lifecycle;

import android.view.View;

import app.driver.ui.DriverLadderGoalHolder;
import app.driver.ui.SubscriptionInfoItemHolder;
import app.screens.AboutFeatureViewHolder;
import kotlin.jvm.functions.Function1;

/**
 * The app's merged row-holder creators: each instance makes the holder of one
 * kind of list row from the row's view.
 */
public final class RowHolderCreator implements Function1<View, Object> {
    /** About-feature rows. */
    public static final RowHolderCreator ABOUT_FEATURE = new RowHolderCreator(0);
    /** Rows of a ladder subscription's detail list. */
    public static final RowHolderCreator SUBSCRIPTION_DETAIL = new RowHolderCreator(1);
    /** Goal rows of a ladder subscription. */
    public static final RowHolderCreator LADDER_GOAL = new RowHolderCreator(2);

    private final int kind;

    private RowHolderCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(View view) {
        switch (kind) {
            case 0:
                return new AboutFeatureViewHolder(view);
            case 1:
                return new SubscriptionInfoItemHolder(view);
            // Any kind other than 0 or 1 ends here, and only LADDER_GOAL (2) reaches it.
            default:
                return new DriverLadderGoalHolder(view);
        }
    }
}
