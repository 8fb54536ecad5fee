/*
 * Runs the region picker through a ControllerProvider built on the app's screen host, with a bare
 * controller as the parent. It then drives the RegionPickerActivity that the run starts. The
 * picked entry reaches the subscriber, so the list, the search and the tap are all checked through
 * to the result.
 */
package handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.BaseController;
import app.list.RecentJobsListSection;
import app.model.RegionType;

import com.lanviren.taxi.android.presentation.view.RegionPickerActivity;
import com.lanviren.taxi.newdriver.DriverApplication;

import controllers.ControllerProvider;
import controllers.NavigationConsumer;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Pair;

import phone.CountryCodeEntry;

/**
 * The region picker, run as a screen's child in the app's screen host, lists the regions, finds
 * them by the search box's text and ends with the one tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegionPickerTest {

    @Test
    public void pickerListsFindsAndPicksARegion() {
        DriverApplication app = (DriverApplication) RuntimeEnvironment.getApplication();
        ControllerProvider provider = new ControllerProvider(app.screenHost.scope, app.screenHost, app.screenHost.navigator);
        BaseController screen = new BaseController(app.screenHost) { };
        List<Object> picked = new ArrayList<>();
        // CountryLookup gets "IQ" as its code, which is why the list marks the IQ entry as the
        // selected region below; whatever the run emits lands in picked.
        provider.run(screen, new CountryLookup(provider, null, "IQ", 1), new NavigationConsumer(provider, 0))
                .subscribe(picked::add);

        // The run opens the picker through an intent, and building the activity from that same
        // intent ties it to the running controller.
        Intent next = shadowOf(app).getNextStartedActivity();
        RegionPickerActivity activity = Robolectric.buildActivity(RegionPickerActivity.class, next).setup().get();
        RecentJobsListSection list = (RecentJobsListSection) activity.regionList.getValue();
        // More than 200 rows means the full region list is there before any search.
        assertTrue(list.rows.size() > 200);
        assertTrue(list.rows.contains(new Pair<>(RegionType.SELECTED_REGION, regionOf(list, "IQ"))));

        ((TextView) activity.findViewById(R.id.region_picker_search_box)).setText("Iraq");
        assertEquals(1, list.rows.size());
        RecyclerView view = list.view;
        // A RecyclerView makes no rows until it is measured and laid out. Idling the main looper
        // then runs the work it posted, so getChildAt(0) is the one row the search left.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        ShadowLooper.idleMainLooper();
        View row = view.getChildAt(0);
        assertEquals("Iraq", ((TextView) row.findViewById(R.id.region_picker_item_name)).getText().toString());
        // Tapping the row ends the run with its entry, and the picker finishes itself.
        row.performClick();

        assertEquals(1, picked.size());
        assertEquals("IQ", ((CountryCodeEntry) picked.get(0)).code);
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the entry of the first row whose code matches, or null if none does; every row's
     * second item must be a CountryCodeEntry or the cast throws.
     */
    private static Object regionOf(RecentJobsListSection list, String code) {
        for (Pair<?, ?> row : list.rows) {
            if (((CountryCodeEntry) row.getSecond()).code.equals(code)) {
                return row.getSecond();
            }
        }
        return null;
    }
}
