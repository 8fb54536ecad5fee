/*
 * Checks that the registration-completed page's title section wraps its title view. It also checks
 * that RegisterCompletedViewFactory yields a TextView2 on the message view for variant 2 and a
 * ButtonView on the contact button for variant 1.
 */
package app.driver.ui;

import static org.junit.Assert.assertSame;

import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import iq.com.amin.karbala.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import bindings.ButtonView;
import widgets.TextView2;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegistrationCompletedSectionsTest {

    @Test
    public void theScreenTitleIsThePageTitleAndVariantsPickTheirViews() {
        DriverRegistrationCompletedActivity activity =
                Robolectric.buildActivity(DriverRegistrationCompletedActivity.class).setup().get();
        assertSame(activity.findViewById(R.id.register_completed_page_title), ((TextView2) activity.getPageTitle()).view);
        // A new factory for each variant; each invoke resolves to a view of the same activity,
        // compared by identity.
        assertSame(activity.findViewById(R.id.register_completed_message),
                ((TextView2) new RegisterCompletedViewFactory(activity, 2).invoke()).view);
        assertSame(activity.findViewById(R.id.register_completed_contact_button),
                ((ButtonView) new RegisterCompletedViewFactory(activity, 1).invoke()).targetView);
    }
}
