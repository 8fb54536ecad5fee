/*
 * Acts as the callback half of a navigator request: given the child controller's id, it picks an
 * activity class by kind and opens it through the client's scheduler, which must be an
 * ActivityNavigator, always with a right-to-left transition. Kind 1 hands the id to a RouteFactory
 * instead, and unknown kinds open nothing.
 */
package app.api;

import java.util.function.Consumer;

import app.session4.Transition;

import com.lanviren.taxi.android.presentation.view.FeedbackDetailsActivity;
import com.lanviren.taxi.android.presentation.view.GetInTouchActivity;
import com.lanviren.taxi.newdriver.view.DriverLadderActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverSettingsActivity;
import com.lanviren.taxi.newdriver.view.account.DriverCreditInfoActivity;

import navigation.ActivityNavigator;

/**
 * Opens the screens of the navigator's requests with the child's id, from the right, chosen by
 * kind: the side menu's items (SideMenuPresenter) are 15 the profile, 19 the credit info, 16 the
 * recent jobs, 17 the feedback, 13 the get-in-touch page, 11 the ladder and 12 the settings page
 * (DriverSettingsActivity); 16 opens the wallet's top-up (TopUpActivity) when the child is its
 * TopUpPresenter (CallbackDispatcher 15). Kind 1 is the ladder screen's add card, which opens the
 * add-card page as the card list's does (RouteFactory 19).
 */
public final class ApiMapper implements Consumer {
    public final ApiClient client;
    public final int kind;

    public ApiMapper(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void accept(Object childId) {
        // Every listed kind except 1 ends in one open call after the switch; the id is cast to
        // Integer there, so it must be one, and kind 15 with id 42 opens DriverProfileActivity
        // under 42.
        Class activity;
        switch (kind) {
            case 1:
                // Delegated whole, then returned, so the shared open after the switch is not
                // reached for this kind.
                new app.navigation.RouteFactory(client, 19).accept(childId);
                return;
            case 11:
                activity = DriverLadderActivity.class;
                break;
            case 12:
                activity = DriverSettingsActivity.class;
                break;
            case 13:
                activity = GetInTouchActivity.class;
                break;
            case 15:
                activity = DriverProfileActivity.class;
                break;
            case 16:
                // Looks up the started controller under this id; anything other than a
                // TopUpPresenter, including a null entry, falls back to the recent jobs page.
                activity = app.handlers.BaseController.started.get(childId) instanceof app.wallet.TopUpPresenter
                        ? com.lanviren.taxi.android.presentation.topup.TopUpActivity.class : DriverRecentJobsActivity.class;
                break;
            case 17:
                activity = FeedbackDetailsActivity.class;
                break;
            case 19:
                activity = DriverCreditInfoActivity.class;
                break;
            default:
                // Unlike the other kind switches, an unknown kind is ignored here rather than
                // thrown.
                return;
        }
        ((ActivityNavigator) client.scheduler).open(activity, (Integer) childId, Transition.RIGHT_TO_LEFT);
    }
}
