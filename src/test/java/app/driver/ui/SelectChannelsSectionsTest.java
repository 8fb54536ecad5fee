/*
 * Checks the channel selection page: its title holder wraps the page's own title view, and the
 * list section built by SelectChannelsSectionFactory with 0 makes one RecyclerView row per item,
 * each filled by the binder set here.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.newdriver.view.DriverSelectChannelsActivity;

import iq.com.amin.karbala.driver.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lists.ListSection;
import widgets.TextView2;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SelectChannelsSectionsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theChannelsListMakesARowHolderPerChannelAndTheTitleIsThePageTitle() {
        DriverSelectChannelsActivity activity =
                Robolectric.buildActivity(DriverSelectChannelsActivity.class).setup().get();
        // The holder's view must be the very same View instance the layout holds, so assertSame is
        // used rather than an equality check.
        assertSame(activity.findViewById(R.id.select_channels_page_title), ((TextView2) activity.titleView.getValue()).view);

        ListSection<SelectChannelsItemHolder> list =
                (ListSection<SelectChannelsItemHolder>) new SelectChannelsSectionFactory(activity, 0).invoke();
        // Each row's name gets the item string and its checkbox is ticked, so the assertions below
        // can read both values back from the row views.
        list.setBinder((holder, item) -> {
            holder.getChannelName().setValue(item);
            holder.getChannelCheckbox().setValue(Boolean.TRUE);
        });
        list.setValue(Arrays.asList("Airport", "City"));
        RecyclerView recycler = (RecyclerView) list.view;
        // A test has no window that lays out the recycler, so it is measured and laid out by hand;
        // 480 by 800 leaves room for both rows.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);

        assertEquals(2, recycler.getChildCount());
        // Child 1 shows "City", the second item, so rows follow the list's order.
        assertEquals("City", ((TextView) recycler.getChildAt(1).findViewById(R.id.select_channels_item_name)).getText().toString());
        assertTrue(((CheckBox) recycler.getChildAt(1).findViewById(R.id.select_channels_item_checkbox)).isChecked());
    }
}
