/*
 * Creates a new view wrapper for the transaction details screen on every invoke, picked by
 * instanceType. 0 gives the comment value text and 1 the comment title, which also toggles its
 * divider. 2 gives the fields list with transaction_details_item rows and HolderFactory.CREATOR
 * holders, and any other value gives the page title.
 */
package app.transactiondetails

import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity
import iq.com.amin.karbala.driver.R
import app.adapter.DetailsItemAdapterConfig as ProfileItemAdapterConfig
import widgets.TextView2
import app.list.ProfileItemsListView

class TransactionDetailsSupplier(private val activity: TransactionDetailsActivity, private val instanceType: Int) : Function0<Any> {
    public override fun invoke(): Any {
        return when (instanceType) {
            0 -> {
                TextView2(activity, R.id.transaction_details_comment_value)
            }
            1 -> {
                CommentTitleField(activity)
            }
            2 -> {
                ProfileItemsListView(
                    activity, R.id.transaction_details_fields,
                    ProfileItemAdapterConfig(
                        R.layout.transaction_details_item,
                        HolderFactory.CREATOR
                    )
                )
            }
            else -> TextView2(activity, R.id.page_title)
        }
    }
}
