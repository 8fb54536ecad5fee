/*
 * Stateless factory that wraps an item view in a TransactionFieldHolder; CREATOR is one shared
 * instance.
 */
package app.transactiondetails

import android.view.View

class HolderFactory : Function1<View, TransactionFieldHolder> {
    public override fun invoke(view: View): TransactionFieldHolder {
        return TransactionFieldHolder(view)
    }

    companion object {

        val CREATOR: HolderFactory = HolderFactory()
    }
}
