/*
 * Opens the background-restrictions activity and checks two things: its sections hand back the
 * activity's own list, summary and toolbar views, and its toolbar visibility controller acts on
 * the toolbar's visibility alone.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.lanviren.taxi.newdriver.view.DriverBackgroundRestrictionsActivity;

import iq.com.amin.karbala.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lists.ListSection;
import widgets.TextView2;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackgroundRestrictionsSectionsTest {

    @Test
    public void theSectionsAreTheScreensViewsAndTheToolbarControllerOnlyShowsOrHidesTheToolbar() {
        DriverBackgroundRestrictionsActivity activity =
                Robolectric.buildActivity(DriverBackgroundRestrictionsActivity.class).setup().get();

        // assertSame checks identity: each section wraps the very view found in the layout, not an
        // equal one.
        assertSame(activity.findViewById(R.id.restrictions_list), ((ListSection) activity.restrictionsList.getValue()).view);
        assertSame(activity.findViewById(R.id.restrictions_summary), ((TextView2) activity.summaryLabel.getValue()).view);
        assertSame(activity.toolbar, activity.toolbarView.getValue());

        ToolbarVisibilityController controller = (ToolbarVisibilityController) activity.toolbarVisibility.getValue();
        // The text and enabled calls leave the toolbar visible and enabled; only setVisible
        // changes it, to GONE when given false.
        controller.setText("ignored");
        controller.setEnabled(false);
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        assertEquals(true, activity.toolbar.isEnabled());
        controller.setVisible(false);
        assertEquals(View.GONE, activity.toolbar.getVisibility());
    }
}
