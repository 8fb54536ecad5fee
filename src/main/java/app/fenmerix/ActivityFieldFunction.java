/*
 * One Function type serves many field reads: the variant fixed at construction picks which cast
 * and which field apply uses on its input. Most variants cast the input to one driver activity and
 * read a lazy holder's value. A few return the input itself, an item's id or an activity's root
 * widget. DriverViewModel, for example, uses variants 0 to 2 for the registration-completed
 * activity.
 */
package app.fenmerix;

import com.lanviren.taxi.driver.view.DriverSyncTimeActivity;
import com.lanviren.taxi.driver.view.DriverTimeInputActivity;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;
import com.lanviren.taxi.newdriver.view.DriverScheduledJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity;

import app.dialog.ScheduledJobItem;

import java.util.function.Function;

import xg.BaseActivity;

// Each variant reads one value, mostly a lazily created view, from its input.
public final class ActivityFieldFunction implements Function {

    /**
     * Any value outside 0 to 28 reaches the default branch, so 29, 100 or -1 all read the
     * time-input activity's done button.
     */
    public final int variant;

    public ActivityFieldFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object t) {
        // Each branch casts without checking, so an input of the wrong type for the variant throws
        // ClassCastException.
        switch (variant) {

            case 0:
                return ((DriverRegistrationCompletedActivity)t).confirmButtonLazy.getValue();

            case 1:
                return ((DriverRegistrationCompletedActivity)t).contactButtonLazy.getValue();

            case 2:
                return ((DriverRegistrationCompletedActivity)t).messageLazy.getValue();

            case 3:
                return ((DriverScheduledJobsActivity)t).onlineSwitchLazy.getValue();

            case 4:
                return ((DriverScheduledJobsActivity)t).jobsTabsLazy.getValue();

            case 5:
                return ((DriverScheduledJobsActivity)t).labelLazy.getValue();

            case 6:
                return ((DriverScheduledJobsActivity)t).jobsListLazy.getValue();

            case 7:
                // Returns the input unchanged as an Integer: null passes through, and any other
                // type throws ClassCastException.
                return (Integer) t;

            case 8:
                // Returns the scheduled job item's id rather than a view.
                return ((ScheduledJobItem)t).id;

            case 9:
                // Same identity cast as variant 7.
                return (Integer) t;

            case 10:
                return ((DriverSubscriptionDetailsActivity)t).noDetailsLabel.getValue();

            case 11:
                return ((DriverSubscriptionDetailsActivity)t).subscriptionContainer.getValue();

            case 12:
                return ((DriverSubscriptionDetailsActivity)t).subscriptionTitleLabel.getValue();

            case 13:
                return ((DriverSubscriptionDetailsActivity)t).subscriptionLevelLabel.getValue();

            case 14:
                return ((DriverSubscriptionDetailsActivity)t).subscriptionFieldsList.getValue();

            case 15:
                return ((DriverSubscriptionDetailsActivity)t).paymentContainer.getValue();

            case 16:
                return ((DriverSubscriptionDetailsActivity)t).paymentTitleLabel.getValue();

            case 17:
                return ((DriverSubscriptionDetailsActivity)t).paymentLevelLabel.getValue();

            case 18:
                return ((DriverSubscriptionDetailsActivity)t).paymentFieldsList.getValue();

            case 19:
                // Works on any BaseActivity, not one screen, and calls a getter instead of reading
                // a lazy field.
                return ((BaseActivity)t).getRootWidget();

            case 20:
                return ((DriverSyncTimeActivity)t).messageLazy.getValue();

            case 21:
                return ((DriverSyncTimeActivity)t).progressLazy.getValue();

            case 22:
                return ((DriverSyncTimeActivity)t).serverTimeLazy.getValue();

            case 23:
                return ((DriverSyncTimeActivity)t).deviceTimeZoneLazy.getValue();

            case 24:
                return ((DriverSyncTimeActivity)t).serverTimeZoneLazy.getValue();

            case 25:
                return ((DriverSyncTimeActivity)t).syncButtonLazy.getValue();

            case 26:
                return ((DriverSyncTimeActivity)t).settingsButtonLazy.getValue();

            case 27:
                return ((DriverTimeInputActivity)t).timeInputLazy.getValue();

            case 28:
                return ((DriverTimeInputActivity)t).hintLazy.getValue();

            default:
                // Also reached by every unlisted variant, not only 29.
                return ((DriverTimeInputActivity)t).doneButtonLazy.getValue();
        }
    }
}
