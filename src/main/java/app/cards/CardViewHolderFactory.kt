/*
 * Singleton factory that builds a new CardViewHolder from a row view on each call.
 */
package app.cards

import android.view.View

object CardViewHolderFactory : Function1<View, CardViewHolder> {
    override fun invoke(view: View): CardViewHolder {
        return CardViewHolder(view)
    }
}
