/*
 * Builds one widget of the send-credit screen, chosen by kind, each time it is invoked. The text
 * widgets wrap views that are found by id in the activity. The amount input, the note input and
 * the send button are built from the activity and an id. Every invoke makes a new wrapper.
 */
package tl;

import android.widget.TextView;

import com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import widgets.ButtonView;
import widgets.EditTextView;
import widgets.MoneyInputView;
import widgets.TextView2;

/**
 * Makes one widget of the send-credit screen on first use, chosen by kind: 0 the title, 1 and 2
 * the recipient's name and phone, 3 the balance, 4 the amount, 5 the note, 6 the error and 7 the
 * send button.
 */
public final class SendCreditViewFactory extends Lambda implements Function0 {
    public final DriverSendCreditActivity activity;
    public final int kind;

    public SendCreditViewFactory(DriverSendCreditActivity activity, int kind) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return text(R.id.credit_transfer_title);
            case 1:
                return text(R.id.credit_transfer_recipient_name);
            case 2:
                return text(R.id.credit_transfer_recipient_phone);
            case 3:
                return text(R.id.credit_transfer_balance);
            case 4:
                return new MoneyInputView(activity, R.id.credit_transfer_amount);
            case 5:
                return new EditTextView(activity, R.id.credit_transfer_note);
            case 6:
                return text(R.id.credit_transfer_error);
            // Every kind outside 0 to 6, not only 7, gives the send button.
            default:
                return new ButtonView(activity, R.id.credit_transfer_send);
        }
    }

    public final TextView2 text(int id) {
        // The id must be in the activity's current layout; otherwise findViewById returns null,
        // and that null is wrapped.
        return new TextView2((TextView) activity.findViewById(id));
    }
}
