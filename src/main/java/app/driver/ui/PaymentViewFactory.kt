/*
 * Maps a caseIndex to one payment screen component, each tied by id to a view in the activity.
 * invoke splits the range at 6 into two switches. Text views and buttons come from createTextView
 * and createButton, which check the same caseIndex again to pick the view id. So one index chooses
 * both the kind of component and the view it wraps.
 */
package app.driver.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DetailsItemAdapterConfig
import app.decoration.SpacingItemDecoration
import lists.ListSection
import widgets.AvatarView as AvatarImageWrapper
import widgets.ButtonView
import widgets.TextView2
import com.lanviren.taxi.newdriver.view.DriverPaymentActivity
import iq.com.amin.karbala.driver.R

// Creates the payment screen component selected by caseIndex.
internal class PaymentViewFactory(
    private val activity: DriverPaymentActivity,
    private val caseIndex: Int,
) : () -> Any {

    override fun invoke(): Any {
        // Example: index 4 takes the first branch and calls createButton, which maps 4 to the
        // paid-by-cash button. Index 12, or any negative index, reaches an else branch and gets
        // the total text view.
        return if (caseIndex < 6) {
            when (caseIndex) {
                0 -> createButton()
                // The details list uses a vertical, non-reversed layout with size_M spacing
                // between items.
                1 -> ListSection(
                    activity,
                    R.id.driver_payment_details_list,
                    DetailsItemAdapterConfig(
                        R.layout.driver_payment_details_item,
                        DetailsItemHolderCreator
                    ), LinearLayoutManager(activity, RecyclerView.VERTICAL, false), false,
                    SpacingItemDecoration(activity, R.dimen.size_M, null)
                )
                2 -> createTextView()
                3 -> createButton()
                4 -> createButton()
                5 -> createButton()
                else -> createTextView()
            }
        } else {
            when (caseIndex) {
                6 -> AvatarImageWrapper(activity, R.id.driver_payment_info_icon)
                7 -> createTextView()
                8 -> DetailsToggleButton(activity)
                9 -> createTextView()
                10 -> PaymentStatusWaitBinder(activity)
                11 -> createButton()
                else -> createTextView()
            }
        }
    }

    /**
     * Index 2 is the discount, 7 the info text and 9 the status error. Any other index, including
     * 2's neighbours, gets the total text.
     */
    fun createTextView(): TextView2 = when (caseIndex) {

        2 -> TextView2(activity, R.id.driver_payment_discount)
        7 -> TextView2(activity, R.id.driver_payment_info_text)
        9 -> TextView2(activity, R.id.driver_payment_status_error)
        else -> TextView2(activity, R.id.driver_payment_total_text)
    }

    /**
     * Indices not listed here, such as 11, get the trip cost button.
     */
    fun createButton(): ButtonView = when (caseIndex) {
        0 -> ButtonView(activity, R.id.driver_payment_confirm_button)
        3 -> ButtonView(activity, R.id.driver_payment_extra)
        4 -> ButtonView(activity, R.id.driver_payment_paid_by_cash_button)
        5 -> ButtonView(activity, R.id.driver_payment_paid_by_terminal_button)
        else -> ButtonView(activity, R.id.driver_payment_trip_cost)
    }
}
