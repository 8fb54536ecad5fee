/*
 * Button holder that shows a value in a child text view. That view is chosen at construction by
 * kind, and both setText and setValue write to it.
 */
package app.cards

import android.view.ViewGroup
import android.widget.TextView
import iq.com.amin.karbala.driver.R
import bindings.ButtonView
import xg.BaseToolbarActivity as AppActivity

class PhoneCodeHolder: ButtonView {
    val kind: Int
    val textView: TextView

    constructor(appActivity: AppActivity, id: Int, kind: Int): super(appActivity, id) {
        this.kind = kind
        // Kind 1 uses top_up_by_card_card_number. Every other kind, including 0, looks up
        // add_card_country_text and casts targetView to ViewGroup first.
        this.textView = if (kind != 1) {
            (targetView as ViewGroup).findViewById(R.id.add_card_country_text)
        } else {
            targetView.findViewById(R.id.top_up_by_card_card_number)
        }
    }

    /**
     * This constructor always uses kind 2 with the edit-phone button and its country-code text
     * view.
     */
    constructor(parent: ViewGroup): super(parent, R.id.edit_phone_code_button) {
        this.kind = 2
        this.textView = targetView.findViewById(R.id.edit_phone_country_code_text)
    }

    override fun setText(s: String?) {
        this.textView.text = s
    }

    override fun setValue(obj: Any?) {
        // A value that is not a String or null makes the cast throw.
        setText(obj as String?)
    }
}
