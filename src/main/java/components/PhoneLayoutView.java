package components;

import android.app.Activity;
import android.view.ViewGroup;

import app.cards.PhoneCodeHolder;

import iq.com.amin.karbala.driver.R;

import widgets.EditTextView;
import widgets.TextView2;

/**
 * The phone number block of a screen (the layout of the id, inside the activity): the region (dial code) button, the
 * number field and the label over it.
 */
public final class PhoneLayoutView {
    public final PhoneCodeHolder regionButton;
    public final EditTextView numberInput;
    public final TextView2 numberLabel;

    public PhoneLayoutView(Activity activity, int id) {
        // The region button is a block with the dial code's text inside (edit_phone_code_button).
        this.regionButton = new PhoneCodeHolder((ViewGroup) activity.findViewById(id));
        this.numberInput = new EditTextView(activity, R.id.edit_phone_number);
        this.numberLabel = new TextView2(activity, R.id.edit_phone_number_label);
    }
}
