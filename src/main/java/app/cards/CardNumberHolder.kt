/*
 * Wraps an edit-text field so that a value entered before any callback exists is kept and handed
 * to the callback once one is attached.
 */
package app.cards

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity
import app.view.EditTextView
import java.util.function.Consumer as State
import java.util.function.Consumer

class CardNumberHolder(activity: AddCreditCardActivity, id: Int) : EditTextView(activity, id) {
    var consumer: Consumer<String?>? = null
    var hasPendingValue: Boolean = false
    var pendingValue: String? = null

    override fun setCallback(state: State<String?>?) {
        this.callback = state
        this.consumer = state
        // setInputValue always sets this flag, so attaching a callback later replays the most
        // recent value even if an earlier consumer already received it.
        if (this.hasPendingValue) {
            this.hasPendingValue = false
            if (state != null) {
                state.accept(this.pendingValue)
            }
        }
    }

    fun setInputValue(value: String) {
        this.hasPendingValue = true
        this.pendingValue = value
        setValue(value)
        this.consumer?.accept(value)
    }
}
