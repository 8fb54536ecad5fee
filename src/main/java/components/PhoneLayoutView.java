/*
 * Finds one phone-number block by id in the activity and wraps each of its parts in a widget
 * holder. Every part is looked up inside that block rather than the whole activity, so each
 * block's views stay separate. All fields are set once in the constructor.
 */
package components;

import android.app.Activity;
import android.view.ViewGroup;

import app.cards.PhoneCodeHolder;

import iq.com.amin.karbala.driver.R;

import widgets.AvatarView;
import widgets.EditTextView;
import widgets.TextView2;

/**
 * The phone number block of a screen (the layout of the id, inside the activity): the region
 * (dial code) button, the number field and the label over it, each found in the block.
 */
public final class PhoneLayoutView {
    public final PhoneCodeHolder regionButton;
    public final EditTextView numberInput;
    public final TextView2 numberLabel;
    public final AvatarView flagImage;

    public PhoneLayoutView(Activity activity, int id) {
        // The id must name a ViewGroup in the activity's current layout, or the cast throws; an id
        // not in the layout gives null to every holder below.
        ViewGroup block = (ViewGroup) activity.findViewById(id);
        // The region button is a block with the dial code's text inside (edit_phone_code_button);
        // the number field and its label are the block's own too (a screen may hold two blocks).
        this.regionButton = new PhoneCodeHolder(block);
        this.numberInput = new EditTextView(block, R.id.edit_phone_number);
        this.numberLabel = new TextView2(block, R.id.edit_phone_number_label);
        // The flag image is looked up in the same block as the number field and its label.
        this.flagImage = new AvatarView(block, R.id.edit_phone_flag);
    }
}
