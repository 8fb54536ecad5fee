/*
 * Opens the payment activity and checks its status-wait animator and its details list section.
 * After setup the animator is active on the wait view, and it turns inactive when the activity is
 * stopped. The list, given a binder and two string items, lays out one row per item with the bound
 * name in it.
 */
package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

import iq.com.amin.karbala.driver.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import lists.ListSection;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PaymentSectionsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theWaitIndicatorRunsWhileShownAndTheDetailsListMakesARowPerItem() {
        // The controller is kept so the test can later drive the activity to stopped.
        ActivityController<DriverPaymentActivity> controller = Robolectric.buildActivity(DriverPaymentActivity.class).setup();
        DriverPaymentActivity activity = controller.get();
        assertTrue(activity.paymentStatusAnimator.active);
        assertSame(activity.findViewById(R.id.driver_payment_status_wait), activity.paymentStatusAnimator.targetView);

        ListSection<PaymentItemHolder> list = (ListSection<PaymentItemHolder>) activity.detailsList.getValue();
        // Set before setValue so the rows are bound by it, putting each item into the holder's
        // name view.
        list.setBinder((holder, item) -> holder.getNameView().setValue(item));
        list.setValue(Arrays.asList("Fare", "Tip"));
        RecyclerView recycler = (RecyclerView) list.view;
        recycler.measure(0, 0);
        // Layout at 480 by 800 makes the RecyclerView create its rows; both rows fit, so the child
        // count equals the item count.
        recycler.layout(0, 0, 480, 800);
        assertEquals(2, recycler.getChildCount());
        assertEquals("Tip", ((TextView) recycler.getChildAt(1).findViewById(R.id.driver_payment_item_name)).getText().toString());

        // Stopping the activity turns the animator off.
        controller.stop();
        assertFalse(activity.paymentStatusAnimator.active);
    }
}
