/*
 * Controls the empty-cards placeholder. Enabled state and visibility go to the placeholder panel,
 * and setValue writes a string into its text view. setText is a no-op, so text must be supplied
 * through setValue.
 */
package app.cards

import android.widget.TextView
import com.lanviren.taxi.android.presentation.creditcards.CreditCardsActivity
import iq.com.amin.karbala.driver.R
import widgets.ContainerView as PanelView
import app.listener.ViewControl as EnabledVisibleListener
import app.listener.ValueView as ValueListener

class CardsEmptyView(activity: CreditCardsActivity) : EnabledVisibleListener, ValueListener {
    val placeholder: PanelView = PanelView(activity, R.id.cards_empty_placeholder)
    val textView: TextView = activity.findViewById(R.id.cards_empty_placeholder_text)

    override fun setText(s: String?) {}

    override fun setEnabled(enabled: Boolean) {
        this.placeholder.setEnabled(enabled)
    }

    override fun setValue(obj: Any?) {
        // A non-String value makes the cast throw, and null leaves the text empty.
        this.textView.text = obj as String?
    }

    override fun setVisible(visible: Boolean) {
        this.placeholder.setVisible(visible)
    }
}
