/*
 * Comment title text field that keeps the comment divider in step with it: each setVisible call
 * applies the same visibility to the divider, which is looked up again in the activity every time.
 */
package app.transactiondetails

import android.view.View
import com.lanviren.taxi.android.presentation.transactiondetails.TransactionDetailsActivity
import iq.com.amin.karbala.driver.R
import widgets.TextView2
import app.util.ViewUtils

class CommentTitleField(private val activity: TransactionDetailsActivity) : TextView2(activity, R.id.transaction_details_comment_title) {

  override fun setVisible(visible: Boolean) {
    super.setVisible(visible)
    ViewUtils.setVisible(activity.findViewById<View>(R.id.transaction_details_comment_divider), visible)
  }
}
