/*
 * Turns a row view into a PaymentItemHolder, for use wherever a view-to-holder function is
 * expected.
 */
package app.driver.ui

import android.view.View

internal object DetailsItemHolderCreator : Function1<View, PaymentItemHolder> {

    override fun invoke(itemView: View) = PaymentItemHolder(itemView)
}
