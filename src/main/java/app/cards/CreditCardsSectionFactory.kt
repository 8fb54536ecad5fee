/*
 * Builds one part of the credit cards screen, chosen by kind. Kind 0 gives the card list section
 * backed by a new CardsAdapterFactory, kind 1 gives the empty placeholder, and any other kind
 * gives the title text.
 */
package app.cards

import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity
import iq.com.amin.karbala.driver.R
import app.adapters.CardsAdapterFactory
import widgets.TextView2
import lists.ListSection

class CreditCardsSectionFactory(val activity: CreditCardsActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> {
                // A fresh adapter factory is created on each invoke, so repeated calls share no
                // adapter state.
                val adapterFactory = CardsAdapterFactory()
                ListSection(this.activity, R.id.cards_recycler, adapterFactory, null, true, null, 104)
            }
            1 -> {
                CardsEmptyView(this.activity)
            }
            else -> {
                TextView2(this.activity, R.id.cards_title)
            }
        }
    }
}
