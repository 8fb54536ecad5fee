/*
 * Fills the subscription details page from the session's driver profile in a single call to
 * show(). The session is reached by casting the client to PresenterContext and its session to
 * OrderChannelController. A missing profile hides the subscription container and sets the title to
 * null, while the level label still reads inactive and the no-details text is still set. The page
 * is not refreshed when the profile changes later.
 */
package app.subscription;

import app.core.PresenterContext;
import app.handler.OrderChannelController;
import app.handlers.BaseController;
import app.messages2.DriverProfile2;

import client.Client;

import com.lanviren.taxi.newdriver.view.DriverSubscriptionDetailsActivity;

import iq.com.amin.karbala.driver.R;

import widgets.ContainerView;
import widgets.TextView2;

/**
 * The child controller of the settings' subscription details (RouteFunctions 14, shown in
 * DriverSubscriptionDetailsActivity, RouteBuilder 27): the page shows the driver's subscription as
 * the session's profile (405) carries it, the company's and whether it is active
 * (subscriptionEnabled). No message of the app carries a subscription's level, price or fields, so
 * the page says it has no details and the payment section stays hidden.
 */
public final class SubscriptionDetailsController extends BaseController {
    public SubscriptionDetailsController(Client client) {
        super(client);
    }

    public final void show(DriverSubscriptionDetailsActivity page) {
        // Reads the profile at call time, so later profile changes reach the page only if show is
        // called again.
        DriverProfile2 profile = (DriverProfile2) ((OrderChannelController) ((PresenterContext) client).session()).profile;
        // A null profile counts as inactive, so the level label shows the inactive text instead of
        // throwing.
        boolean active = profile != null && profile.subscriptionEnabled;
        ((ContainerView) page.subscriptionContainer.getValue()).setVisible(profile != null);
        ((TextView2) page.subscriptionTitleLabel.getValue()).setValue(profile != null ? profile.companyName : null);
        ((TextView2) page.subscriptionLevelLabel.getValue()).setValue(page.getString(
                active ? R.string.SubscriptionDetails_Active : R.string.SubscriptionDetails_Inactive));
        ((TextView2) page.noDetailsLabel.getValue()).setValue(page.getString(R.string.SubscriptionDetails_NoDetails));
        ((ContainerView) page.paymentContainer.getValue()).setVisible(false);
    }
}
