/*
 * Reads one view field from a source object, with the id given at construction choosing both the
 * field and the expected source type. Ids 0 to 4 cast to DriverPaymentActivity, 5 to 10 to
 * DriverPaymentStatusActivity, 11 to 14 to DriverRecentJobsActivity, 15 to ListItemData, and 17 to
 * 27 to DriverRecentOrderActivity. Any other id except 16 and 28 casts to
 * DriverRegistrationCompletedActivity. A source of the wrong type throws ClassCastException.
 */
package app.driver2;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;
import com.lanviren.taxi.newdriver.view.DriverPaymentStatusActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentJobsActivity;
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import java.util.function.Function;

import recentjobs.ListItemData;

public final class ViewFieldGetter implements Function {
   public final int id;

   public ViewFieldGetter(int id) {
      this.id = id;
   }

   @Override
   public final Object apply(Object input) {
      // Most branches unwrap the field with getValue, but ids 5 to 10 return the field object
      // itself. A null input passes the cast and then throws NullPointerException on field access.
      switch (this.id) {
         case 0:
            return ((DriverPaymentActivity)input).detailsList.getValue();
         case 1:
            return ((DriverPaymentActivity)input).showDetailsButton.getValue();
         case 2:
            return ((DriverPaymentActivity)input).discountText.getValue();
         case 3:
            return ((DriverPaymentActivity)input).extraButton.getValue();
         case 4:
            return ((DriverPaymentActivity)input).fareEditorView.getValue();
         case 5:
            return ((DriverPaymentStatusActivity)input).titleView;
         case 6:
            return ((DriverPaymentStatusActivity)input).imageViewPresenter;
         case 7:
            return ((DriverPaymentStatusActivity)input).nameView;
         case 8:
            return ((DriverPaymentStatusActivity)input).avatarPresenter;
         case 9:
            return ((DriverPaymentStatusActivity)input).passengerPresenter;
         case 10:
            return ((DriverPaymentStatusActivity)input).rateButton;
         case 11:
            return ((DriverRecentJobsActivity)input).toolbarView.getValue();
         case 12:
            return ((DriverRecentJobsActivity)input).subtitleView.getValue();
         case 13:
            return ((DriverRecentJobsActivity)input).listView.getValue();
         case 14:
            return ((DriverRecentJobsActivity)input).emptyView.getValue();
         case 15:
            return ((ListItemData)input).data;
         // Ids 16 and 28 return null without reading the input, so any source, even null, is
         // accepted.
         case 16:
            return null;
         case 17:
            return ((DriverRecentOrderActivity)input).titleView.getValue();
         case 18:
            return ((DriverRecentOrderActivity)input).stopsView.getValue();
         case 19:
            return ((DriverRecentOrderActivity)input).paymentStatusView.getValue();
         case 20:
            return ((DriverRecentOrderActivity)input).totalCostView.getValue();
         case 21:
            return ((DriverRecentOrderActivity)input).arrowView.getValue();
         case 22:
            return ((DriverRecentOrderActivity)input).itemsListView.getValue();
         case 23:
            return ((DriverRecentOrderActivity)input).customerTitleView.getValue();
         case 24:
            return ((DriverRecentOrderActivity)input).avatarView.getValue();
         case 25:
            return ((DriverRecentOrderActivity)input).customerNameView.getValue();
         case 26:
            return ((DriverRecentOrderActivity)input).priceView.getValue();
         case 27:
            return ((DriverRecentOrderActivity)input).distanceView.getValue();
         case 28:
            return null;
         // The default case catches every unlisted id, including negatives, so a mistyped id only
         // fails when the cast does.
         default:
            return ((DriverRegistrationCompletedActivity)input).titleView.getValue();
      }
   }
}
