/*
 * Zero-argument Kotlin factory that builds a fresh view wrapper on each invoke() for one control
 * of the card top-up screen, chosen by variant. Variant 0 gives the choose-card button
 * (PhoneCodeHolder), 1 its icon, 2 the continue button and 3 the custom amount field. Any other
 * value gives a label from createLabel. The activity and variant are fixed at construction, so one
 * instance always yields the same kind of view.
 */
package app.topup;

import com.lanviren.taxi.android.presentation.topup.TopUpActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

import widgets.AvatarView;
import widgets.ButtonView;
import widgets.EditTextView;
import widgets.TextView2;

import kotlin.jvm.internal.Lambda;

public final class TopUpViewFactory extends Lambda implements Function0 {
    public final TopUpActivity activity;
    public final int variant;

    public TopUpViewFactory(TopUpActivity topUpActivity, int variant) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.variant = variant;
        this.activity = topUpActivity;
    }

    public final TextView2 createLabel() {
        TextView2 label;
        int variant = this.variant;
        TopUpActivity topUpActivity = this.activity;
        // Variant 4 gives the fee hint, and every other variant falls through to the card title;
        // for example, variant 5 yields the title label.
        switch (variant) {
            case 4:
                label = new TextView2(topUpActivity, R.id.top_up_by_card_fee_hint);
                break;
            default:
                label = new TextView2(topUpActivity, R.id.top_up_by_card_title);
                break;
        }
        return label;
    }

    @Override
    public final Object invoke() {
        Object view;
        int variant = this.variant;
        TopUpActivity topUpActivity = this.activity;
        switch (variant) {
            case 0:
                view = new app.cards.PhoneCodeHolder(topUpActivity, R.id.top_up_by_card_choose_card_button, 1);
                break;
            case 1:
                view = new AvatarView(topUpActivity, R.id.top_up_by_card_choose_card_icon);
                break;
            case 2:
                view = new ButtonView(topUpActivity, R.id.top_up_by_card_continue_button);
                break;
            case 3:
                view = new EditTextView(topUpActivity, R.id.top_up_by_card_custom_amount);
                break;
            // Case 4 and the default case both defer to createLabel, and only createLabel tells 4
            // apart from the rest.
            case 4:
                view = createLabel();
                break;
            default:
                view = createLabel();
                break;
        }
        return view;
    }
}
