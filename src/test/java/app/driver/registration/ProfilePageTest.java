/*
 * Runs the registration flow against the application's AccountStore, with a session present and
 * two profiles to choose among; no server is involved. Starting the flow queues ProfilesActivity,
 * which is built from that intent. Tapping the second row must store that profile's id as the
 * selected account, finish the page, and queue UserInfoActivity as the next step.
 */
package app.driver.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.data.tasks.AccountStore;
import app.envimpl.AppEnvironment;

import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.ProfilesActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;

import messages.EntityId;
import messages.ProfileAndCompany;
import messages.ProfilesAndCompanies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A signed-in driver with profiles to choose among gets the profiles page after sign-in; the
 * profile tapped is the selected account and the flow goes on to the user page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfilePageTest {

    /**
     * Builds a profile entry with only its id and name set.
     */
    static ProfileAndCompany profile(long id, String name) {
        ProfileAndCompany profile = new ProfileAndCompany();
        profile.profileId = new EntityId();
        profile.profileId.id = id;
        profile.name = name;
        return profile;
    }

    @Test
    public void theTappedProfileIsSelectedAndTheFlowGoesOn() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        AccountStore store = ((AppEnvironment) app.component.orderChannel.appContext).accountStore;
        // A plain Object fills the session slot so the flow sees a signed-in driver.
        store.session = new Object();
        ProfilesAndCompanies profiles = new ProfilesAndCompanies();
        profiles.publicSignUp = Boolean.FALSE;
        profiles.profiles = new ArrayList<>();
        profiles.profiles.add(profile(7, "City taxi"));
        profiles.profiles.add(profile(8, "Airport taxi"));
        store.profilesAndCompanies = profiles;

        RegistrationFlowController flow = new RegistrationFlowController(app.screenHost);
        // The flow is started and then given onStart before the queued activity is read.
        flow.start();
        flow.onStart();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProfilesActivity.class.getName(), next.getComponent().getClassName());
        ProfilesActivity page = Robolectric.buildActivity(ProfilesActivity.class, next).setup().get();
        LinearLayout rows = page.findViewById(R.id.profiles_list);
        assertEquals(2, rows.getChildCount());
        // The rows follow the list's order, so index 1 is "Airport taxi", whose id is 8.
        assertEquals("Airport taxi", ((TextView) rows.getChildAt(1)).getText().toString());

        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // The stored selection is the tapped profile's id, 8, not the row index 1.
        assertEquals(8L, (long) store.selectedAccount.id);
        assertTrue(page.isFinishing());
        assertEquals(UserInfoActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
