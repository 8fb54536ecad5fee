/*
 * Receives an Integer from a started controller and opens an activity through the provider's
 * scheduler, which must be an ActivityNavigator. The action number chosen at construction picks
 * the activity and the transition. Action 1 opens GetInTouchActivity and 4 opens
 * FeedbackDetailsActivity, both right to left; 2 opens ViewImageActivity from the bottom. Actions
 * 0 and 3, and any other value, open RegionPickerActivity from the bottom. The Integer is passed
 * on unchanged as the activity's int argument.
 */
package controllers;

import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.android.presentation.view.ViewImageActivity;

import java.util.function.Consumer;

import app.session4.Transition;

import navigation.ActivityNavigator;

public final class NavigationConsumer implements Consumer {
    /**
     * Fixed at construction; ControllerProvider.runWithUser uses 3.
     */
    public final int action;
    public final ControllerProvider provider;

    public NavigationConsumer(ControllerProvider provider, int action) {
        this.action = action;
        this.provider = provider;
    }

    @Override
    public final void accept(Object o) {
        Transition rightToLeft = Transition.RIGHT_TO_LEFT;
        Transition fromBottom = Transition.FROM_BOTTOM;
        int action = this.action;
        ControllerProvider provider = this.provider;
        switch (action) {
            case 0:
                {
                    // Each branch casts the input to Integer and unboxes it, so a null input
                    // throws NullPointerException and any other type throws ClassCastException.
                    Integer integer = (Integer) o;
                    provider.getClass();
                    int intValue = integer;
                    ((ActivityNavigator) provider.scheduler).open(RegionPickerActivity.class, intValue, fromBottom);
                    return;
                }
            case 1:
                {
                    Integer integer = (Integer) o;
                    provider.getClass();
                    int intValue = integer;
                    ((ActivityNavigator) provider.scheduler).open(GetInTouchActivity.class, intValue, rightToLeft);
                    return;
                }
            case 2:
                {
                    Integer integer = (Integer) o;
                    provider.getClass();
                    int intValue = integer;
                    ((ActivityNavigator) provider.scheduler).open(ViewImageActivity.class, intValue, fromBottom);
                    return;
                }
            // Same activity and transition as case 0 and the default branch.
            case 3:
                {
                    Integer integer = (Integer) o;
                    provider.getClass();
                    int intValue = integer;
                    ((ActivityNavigator) provider.scheduler).open(RegionPickerActivity.class, intValue, fromBottom);
                    return;
                }
            case 4:
                {
                    Integer integer = (Integer) o;
                    provider.getClass();
                    int intValue = integer;
                    ((ActivityNavigator) provider.scheduler).open(FeedbackDetailsActivity.class, intValue, rightToLeft);
                    return;
                }
            default:
                {
                    Integer integer = (Integer) o;
                    provider.getClass();
                    int intValue = integer;
                    ((ActivityNavigator) provider.scheduler).open(RegionPickerActivity.class, intValue, fromBottom);
                    return;
                }
        }
    }

    /**
     * Every branch returns Consumer's default andThen, so the composed consumer runs this accept()
     * and then the given one whatever the action; a null argument throws NullPointerException.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (action) {
            case 0:
                return Consumer.super.andThen(consumer);
            case 1:
                return Consumer.super.andThen(consumer);
            case 2:
                return Consumer.super.andThen(consumer);
            case 3:
                return Consumer.super.andThen(consumer);
            case 4:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
