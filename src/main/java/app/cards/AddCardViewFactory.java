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

import app.lambda.LambdaBase;

/**
 * One lazy view factory for the add-card screen; kind picks which view invoke() builds.
 */
public final class AddCardViewFactory extends LambdaBase implements Function0 {
  public final int kind;
  public final AddCreditCardActivity activity;

  public AddCardViewFactory(AddCreditCardActivity activity, int kind) {
    super(0);
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final java.lang.Object invoke() {
    // Each case sends to a helper that switches on kind again, so a case number must match in both
    // switches.
    switch (this.kind) {
      case 0: {
        ButtonView buttonView = createActionButton();
        return buttonView;
      }
      // 19 is served by createActionButton, which returns the phone layout's code button instead
      // of a new view.
      case 19: {
        ButtonView buttonView = createActionButton();
        return buttonView;
      }
      case 20: {
        ButtonView buttonView = createActionButton();
        return buttonView;
      }
      case 1: {
        TextView2 textView2 = createTitleLabel();
        return textView2;
      }
      case 14: {
        TextView2 textView2 = createTitleLabel();
        return textView2;
      }
      case 2: {
        EditTextView editTextView = createTextInput();
        return editTextView;
      }
      case 4: {
        EditTextView editTextView = createTextInput();
        return editTextView;
      }
      case 9: {
        EditTextView editTextView = createTextInput();
        return editTextView;
      }
      case 11: {
        EditTextView editTextView = createTextInput();
        return editTextView;
      }
      case 15: {
        EditTextView editTextView = createTextInput();
        return editTextView;
      }
      case 16: {
        EditTextView editTextView = createTextInput();
        return editTextView;
      }
      case 3: {
        CardNumberHolder cardNumberHolder = createCardInputField();
        return cardNumberHolder;
      }
      case 8: {
        CardNumberHolder cardNumberHolder = createCardInputField();
        return cardNumberHolder;
      }
      case 12: {
        CardNumberHolder cardNumberHolder = createCardInputField();
        return cardNumberHolder;
      }
      case 18: {
        CardNumberHolder cardNumberHolder = createCardInputField();
        return cardNumberHolder;
      }
      case 5: {
        AddCreditCardActivity activity = this.activity;
        PhoneCodeHolder phoneCodeHolder = new PhoneCodeHolder(activity, R.id.add_card_country_button, 0);
        return phoneCodeHolder;
      }
      case 6: {
        AvatarView avatarView = createCountryFlag();
        return avatarView;
      }
      case 7: {
        AvatarView avatarView = createCountryFlag();
        return avatarView;
      }
      case 10: {
        AddCreditCardActivity activity = this.activity;
        PhoneLayoutView phoneLayoutView = new PhoneLayoutView(activity, R.id.edit_phone_layout);
        return phoneLayoutView;
      }
      case 13: {
        AddCreditCardActivity activity = this.activity;
        SwitchView switchView = new SwitchView(activity, R.id.add_card_make_default_switch);
        return switchView;
      }
      case 17: {
        AddCreditCardActivity activity = this.activity;
        ContainerView containerView = new ContainerView(activity, R.id.edit_phone_layout);
        return containerView;
      }
      // An unlisted kind falls through to createTextInput, whose default is the street address
      // field.
      default:
        {
          EditTextView editTextView = createTextInput();
          return editTextView;
        }
    }
  }

  /**
   * Kind 1 gets the billing address label; any other kind, in practice 14, gets the title.
   */
  public final TextView2 createTitleLabel() {
    switch (this.kind) {
      case 1: {
        AddCreditCardActivity activity = this.activity;
        TextView2 textView2 = new TextView2(activity, R.id.add_card_billing_address);
        return textView2;
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          TextView2 textView2 = new TextView2(activity, R.id.add_card_title);
          return textView2;
        }
    }
  }

  public final EditTextView createTextInput() {
    switch (this.kind) {
      case 2: {
        AddCreditCardActivity activity = this.activity;
        EditTextView editTextView = new EditTextView(activity, R.id.add_card_cardholder_name);
        return editTextView;
      }
      case 4: {
        AddCreditCardActivity activity = this.activity;
        EditTextView editTextView = new EditTextView(activity, R.id.add_card_city);
        return editTextView;
      }
      case 9: {
        AddCreditCardActivity activity = this.activity;
        EditTextView editTextView = new EditTextView(activity, R.id.add_card_dni);
        return editTextView;
      }
      case 11: {
        AddCreditCardActivity activity = this.activity;
        EditTextView editTextView = new EditTextView(activity, R.id.add_card_email);
        return editTextView;
      }
      case 15: {
        AddCreditCardActivity activity = this.activity;
        EditTextView editTextView = new EditTextView(activity, R.id.add_card_payer_name);
        return editTextView;
      }
      // Kind 16 reuses the number field inside the phone layout rather than binding its own id, so
      // the phone layout view is created on first use.
      case 16: {
        AddCreditCardActivity activity = this.activity;
        PhoneLayoutView phoneLayoutView = (PhoneLayoutView) activity.phoneLayoutView.getValue();
        EditTextView editTextView = phoneLayoutView.numberInput;
        return editTextView;
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          EditTextView editTextView = new EditTextView(activity, R.id.add_card_street_address_1);
          return editTextView;
        }
    }
  }

  /**
   * Kind 18 and any unknown kind get the postal code field.
   */
  public final CardNumberHolder createCardInputField() {
    switch (this.kind) {
      case 3: {
        AddCreditCardActivity activity = this.activity;
        CardNumberHolder cardNumberHolder = new CardNumberHolder(activity, R.id.add_card_number);
        return cardNumberHolder;
      }
      case 8: {
        AddCreditCardActivity activity = this.activity;
        CardNumberHolder cardNumberHolder = new CardNumberHolder(activity, R.id.add_card_cvv);
        return cardNumberHolder;
      }
      case 12: {
        AddCreditCardActivity activity = this.activity;
        CardNumberHolder cardNumberHolder = new CardNumberHolder(activity, R.id.add_card_expiry_date);
        return cardNumberHolder;
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          CardNumberHolder cardNumberHolder = new CardNumberHolder(activity, R.id.add_card_postal_code);
          return cardNumberHolder;
        }
    }
  }

  /**
   * Kind 7 takes the flag from the phone layout; only kind 6 binds the country image id.
   */
  public final AvatarView createCountryFlag() {
    switch (this.kind) {
      case 6: {
        AddCreditCardActivity activity = this.activity;
        AvatarView avatarView = new AvatarView(activity, R.id.add_card_country_image);
        return avatarView;
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          PhoneLayoutView phoneLayoutView = (PhoneLayoutView) activity.phoneLayoutView.getValue();
          AvatarView avatarView = phoneLayoutView.flagImage;
          return avatarView;
        }
    }
  }

  /**
   * Kinds other than 0 and 19, in practice 20, get the scan button.
   */
  public final ButtonView createActionButton() {
    switch (this.kind) {
      case 0: {
        AddCreditCardActivity activity = this.activity;
        ButtonView buttonView = new ButtonView(activity, R.id.add_card_add_button);
        return buttonView;
      }
      case 19: {
        AddCreditCardActivity activity = this.activity;
        PhoneLayoutView phoneLayoutView = (PhoneLayoutView) activity.phoneLayoutView.getValue();
        ButtonView buttonView = phoneLayoutView.regionButton;
        return buttonView;
      }
      default:
        {
          AddCreditCardActivity activity = this.activity;
          ButtonView buttonView = new ButtonView(activity, R.id.add_card_scan_button);
          return buttonView;
        }
    }
  }
}
