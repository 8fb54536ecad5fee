/*
 * On each invoke, supplies the view wrapper for one field of the add-card screen, picked by the
 * kind fixed at construction. invoke sorts kinds into groups by wrapper type and calls a helper
 * that switches on kind again to choose the resource id; a few kinds are built inline. Most kinds
 * create a new wrapper on every call, while kinds 7, 16 and 19 return a child that the activity's
 * phone layout view already holds.
 */
package app.cards;

import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;

import widgets.AvatarView;
import bindings.ButtonView;
import widgets.ContainerView;
import widgets.EditTextView;
import widgets.SwitchView;
import widgets.TextView2;

import components.PhoneLayoutView;

import kotlin.jvm.internal.Lambda;

public final class AddCardViewFactory extends Lambda implements Function0 {
  /**
   * Set once, so an instance always yields the same field; invoke lists kinds 0 to 20.
   */
  public final int kind;
  public final AddCreditCardActivity activity;

  public AddCardViewFactory(AddCreditCardActivity activity, int kind) {
    // Arity 0 matches Function0, whose invoke takes no arguments.
    super(0);
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final java.lang.Object invoke() {
    // Each case must call the helper whose own switch lists the same kind; a helper reached with
    // an unlisted kind falls to its default id.
    switch (this.kind) {
      case 0: {
        return createActionButton();
      }
      case 19: {
        return createActionButton();
      }
      case 20: {
        return createActionButton();
      }
      case 1: {
        return createTitleLabel();
      }
      case 14: {
        return createTitleLabel();
      }
      case 2: {
        return createTextInput();
      }
      case 4: {
        return createTextInput();
      }
      case 9: {
        return createTextInput();
      }
      case 11: {
        return createTextInput();
      }
      case 15: {
        return createTextInput();
      }
      case 16: {
        return createTextInput();
      }
      case 3: {
        return createCardInputField();
      }
      case 8: {
        return createCardInputField();
      }
      case 12: {
        return createCardInputField();
      }
      case 18: {
        return createCardInputField();
      }
      case 5: {
        AddCreditCardActivity activity = this.activity;
        return new PhoneCodeHolder(activity, R.id.add_card_country_button, 0);
      }
      case 6: {
        return createCountryFlag();
      }
      case 7: {
        return createCountryFlag();
      }
      case 10: {
        AddCreditCardActivity activity = this.activity;
        // Kinds 10 and 17 both wrap edit_phone_layout, one as a PhoneLayoutView and the other as a
        // plain ContainerView.
        return new PhoneLayoutView(activity, R.id.edit_phone_layout);
      }
      case 13: {
        AddCreditCardActivity activity = this.activity;
        return new SwitchView(activity, R.id.add_card_make_default_switch);
      }
      case 17: {
        AddCreditCardActivity activity = this.activity;
        return new ContainerView(activity, R.id.edit_phone_layout);
      }
      // Any kind not listed, such as 21, gets the street address input through createTextInput's
      // default.
      default:
        {
          return createTextInput();
        }
    }
  }

  /**
   * Kind 1 gives the billing address label; kind 14, or any other kind, gives the title label.
   */
  public final TextView2 createTitleLabel() {
    switch (this.kind) {
      case 1: {
        AddCreditCardActivity activity = this.activity;
        return new TextView2(activity, R.id.add_card_billing_address);
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          return new TextView2(activity, R.id.add_card_title);
        }
    }
  }

  /**
   * Kind 16 builds nothing new; it returns the number input already held by the activity's phone
   * layout view.
   */
  public final EditTextView createTextInput() {
    switch (this.kind) {
      case 2: {
        AddCreditCardActivity activity = this.activity;
        return new EditTextView(activity, R.id.add_card_cardholder_name);
      }
      case 4: {
        AddCreditCardActivity activity = this.activity;
        return new EditTextView(activity, R.id.add_card_city);
      }
      case 9: {
        AddCreditCardActivity activity = this.activity;
        return new EditTextView(activity, R.id.add_card_dni);
      }
      case 11: {
        AddCreditCardActivity activity = this.activity;
        return new EditTextView(activity, R.id.add_card_email);
      }
      case 15: {
        AddCreditCardActivity activity = this.activity;
        return new EditTextView(activity, R.id.add_card_payer_name);
      }
      case 16: {
        AddCreditCardActivity activity = this.activity;
        PhoneLayoutView phoneLayoutView = (PhoneLayoutView) activity.phoneLayoutView.getValue();
        return phoneLayoutView.numberInput;
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          return new EditTextView(activity, R.id.add_card_street_address_1);
        }
    }
  }

  /**
   * Kinds 3, 8 and 12 map to card number, CVV and expiry date; kind 18 and anything else reach the
   * postal code field.
   */
  public final CardNumberHolder createCardInputField() {
    switch (this.kind) {
      case 3: {
        AddCreditCardActivity activity = this.activity;
        return new CardNumberHolder(activity, R.id.add_card_number);
      }
      case 8: {
        AddCreditCardActivity activity = this.activity;
        return new CardNumberHolder(activity, R.id.add_card_cvv);
      }
      case 12: {
        AddCreditCardActivity activity = this.activity;
        return new CardNumberHolder(activity, R.id.add_card_expiry_date);
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          return new CardNumberHolder(activity, R.id.add_card_postal_code);
        }
    }
  }

  /**
   * Kind 6 builds the standalone country image; kind 7 and any other kind return the phone
   * layout's flag image.
   */
  public final AvatarView createCountryFlag() {
    switch (this.kind) {
      case 6: {
        AddCreditCardActivity activity = this.activity;
        return new AvatarView(activity, R.id.add_card_country_image);
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          PhoneLayoutView phoneLayoutView = (PhoneLayoutView) activity.phoneLayoutView.getValue();
          return phoneLayoutView.flagImage;
        }
    }
  }

  /**
   * Kind 0 is the add button, kind 19 is the phone layout's region button, and kind 20 or any
   * other kind is the scan button.
   */
  public final ButtonView createActionButton() {
    switch (this.kind) {
      case 0: {
        AddCreditCardActivity activity = this.activity;
        return new ButtonView(activity, R.id.add_card_add_button);
      }
      case 19: {
        AddCreditCardActivity activity = this.activity;
        PhoneLayoutView phoneLayoutView = (PhoneLayoutView) activity.phoneLayoutView.getValue();
        return phoneLayoutView.regionButton;
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          return new ButtonView(activity, R.id.add_card_scan_button);
        }
    }
  }
}
