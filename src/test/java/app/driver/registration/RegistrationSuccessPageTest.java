/*
 * Checks that the registration flow, running on the application's own channel, goes straight to
 * DriverRegistrationCompletedActivity. The channel has a session, no profiles to choose among, an
 * empty document list and an account that is NOT_ACTIVATED. The page is built from the queued
 * intent, and its texts and the hidden contact button are checked. A click on confirm must both
 * mark the flow finished and finish the page.
 */
package app.driver.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.envimpl.AppEnvironment;
import app.handler.OrderChannelController;
import app.messages2.DriverProfile2;
import app.messages2.DriverSettings;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;

import messages.AccountStatus;
import messages.ProfilesAndCompanies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The registration flow, for a signed-in driver whose user, vehicle and documents are done and
 * whose account is not activated yet, opens the registration-completed page; confirming ends the
 * flow and its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegistrationSuccessPageTest {

    @Test
    public void flowOpensTheCompletedPageAndConfirmEndsIt() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        OrderChannelController channel = app.component.orderChannel;
        ((AppEnvironment) channel.appContext).accountStore.session = new Object();
        // The session's profiles (130): none to choose among.
        ProfilesAndCompanies profiles = new ProfilesAndCompanies();
        profiles.publicSignUp = Boolean.TRUE;
        ((AppEnvironment) channel.appContext).accountStore.profilesAndCompanies = profiles;
        DriverProfile2 profile = new DriverProfile2();
        profile.documents = new ArrayList<>();
        channel.profile = profile;
        channel.driverSettings = new DriverSettings();
        // With no documents left and the account NOT_ACTIVATED, the flow goes to the completed
        // page rather than to a registration step.
        channel.accountStatus = AccountStatus.NOT_ACTIVATED;

        RegistrationFlowController flow = new RegistrationFlowController(app.screenHost);
        // onDismiss and businessReady are set before start, so the flow's first decision already
        // sees them.
        flow.onDismiss = true;
        flow.businessReady = true;
        flow.start();
        flow.onStart();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverRegistrationCompletedActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<DriverRegistrationCompletedActivity> page =
                Robolectric.buildActivity(DriverRegistrationCompletedActivity.class, next).setup();
        DriverRegistrationCompletedActivity activity = page.get();
        assertEquals("Registration completed", text(activity, R.id.register_completed_page_title));
        assertEquals(app.getString(R.string.register_completed_message), text(activity, R.id.register_completed_message));
        assertEquals("OK", text(activity, R.id.register_completed_confirm_button));
        // The contact button is in the layout but hidden for this account.
        assertEquals(View.GONE, activity.findViewById(R.id.register_completed_contact_button).getVisibility());

        activity.findViewById(R.id.register_completed_confirm_button).performClick();
        // No looper idling happens after the click, so the flow's finished flag and the page's
        // finishing must both be set synchronously by it.
        assertTrue(flow.finished);
        assertTrue(activity.isFinishing());
    }

    /**
     * Reads a view's text as a String; the id must name a TextView, or the cast fails.
     */
    private static String text(DriverRegistrationCompletedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
