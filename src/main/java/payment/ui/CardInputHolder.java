/*
 * Binds the add-card form's fields to their input handlers and applies the controller's events to
 * the form. The constructor builds the PaymentViewModel, stores it as the model, then subscribes
 * each field: the card number feeds two consumers, the holder name and amount one each, and the
 * eight remaining fields each trigger a reset. onAction switches on the event type and casts the
 * payload to what that type carries. showError picks the field an error belongs to and sets a
 * required or invalid message from the host's resources.
 */
package payment.ui;

import android.content.Context;

import app.ui.event.CardEvent;
import com.lanviren.taxi.android.presentation.creditcards.AddCreditCardActivity;
import components.PhoneLayoutView;
import event.CardholderInfo;
import app.ui.event.LabeledFlag;
import app.ui.event.PostalCodeInfo;
import app.ui.event.Token;

import iq.com.amin.karbala.driver.R;

import java.util.Optional;

import of.CountryInfo;

import phone.CountryCodeEntry;
import phone.DevicePhoneService;

import properties.TextProperty;

import screen.ModelHolder;
import screen.StateHost;

import ui.ScreenState;

import validation.ValidationError;

/**
 * The add-card screen's state, made in its state host (the screen's form): it holds the form's
 * view model (PaymentViewModel) and shows in it what the controller emits (the progress, the
 * fields' errors, the message, which fields the gateways ask for, the phone's dial code); what is
 * typed is formatted (the number in groups, the expiry as MM/YY, the CVV cut to its network's
 * length) and takes the field's old error away.
 */
public final class CardInputHolder extends ModelHolder implements ScreenState {
    public final StateHost host;
    /** The longest CVV the typed number's network takes. */
    public int maxAmountLength;

    public CardInputHolder(StateHost host) {
        this.host = host;
        PaymentViewModel form = new PaymentViewModel(this);
        // The model is set before any subscription, so it is already in place when the first event
        // reaches a handler built with this holder.
        model = form;
        form.cardNumber.events.subscribe(text -> {
            // Each card number change runs kind 0 and then kind 1, in that order; a null text
            // becomes an empty Optional.
            new CardInputConsumer(this, 0).accept(Optional.ofNullable(text));
            new CardInputConsumer(this, 1).accept(Optional.ofNullable(text));
        });
        form.holderName.events.subscribe(text -> new CardInputConsumer(this, 2).accept(Optional.ofNullable(text)));
        form.amount.events.subscribe(text -> new CardInputConsumer(this, 3).accept(Optional.ofNullable(text)));
        // The array index becomes each reset's kind (currency 0, cardDetails 1, retry 2, refresh
        // 3, dismiss 4, clear 5, cvv 6, submit 7), so reordering the array changes which reset a
        // field runs.
        TextProperty[] others = {form.currency, form.cardDetails, form.retry, form.refresh, form.dismiss, form.clear,
                form.cvv, form.submit};
        for (int kind = 0; kind < others.length; kind++) {
            // One reset is made per field and reused for each of that field's events; the lambda
            // captures the reset, not the loop variable.
            ResetRunnable reset = new ResetRunnable(this, kind);
            others[kind].events.subscribe(text -> reset.run());
        }
    }

    public final StateHost getForm() {
        return host;
    }

    /**
     * One of the controller's events (CardEventMessage: its CardEvent and payload).
     */
    public final void onAction(action.BaseAction action) {
        PaymentViewModel form = (PaymentViewModel) model;
        Object value = action.payload;
        // Each case casts the payload to the type its event carries, so a payload of another type
        // throws a ClassCastException.
        switch ((CardEvent) action.type) {
            case SHOW_FULL_TITLE:
                form.visible.setVisible((Boolean) value);
                break;
            case SHOW_PROGRESS:
                form.status.setValue((Boolean) value);
                break;
            case NOTIFY_USER:
                showError((ValidationError) value);
                break;
            case SET_CARD_DATA:
                form.cardNumber.setValue(((Token) value).value);
                break;
            case SHOW_POSTAL_CODE: {
                PostalCodeInfo info = (PostalCodeInfo) value;
                form.cvv.setVisible(info.visible);
                form.cvv.setValue(info.value);
                break;
            }
            case SHOW_CARDHOLDER_INFO: {
                CardholderInfo info = (CardholderInfo) value;
                // The gateway's flags map onto fields: countryRequired shows both error and
                // validity, and each other flag shows one field.
                form.clear.setVisible(info.nameRequired);
                form.currency.setVisible(info.emailRequired);
                form.refresh.setVisible(info.documentRequired);
                form.error.setVisible(info.countryRequired);
                form.validity.setVisible(info.countryRequired);
                form.retry.setVisible(info.cityRequired);
                form.submit.setVisible(info.streetRequired);
                form.dismiss.setVisible(info.payerNameRequired);
                form.cardDetails.setVisible(info.phoneRequired);
                break;
            }
            case ALLOW_ADD_CARD:
                form.details.setEnabled((Boolean) value);
                break;
            case DISABLE_INPUT: {
                // The payload means disable, so true turns all eleven input fields off and false
                // turns them back on.
                boolean enabled = !(Boolean) value;
                for (TextProperty input : new TextProperty[] {form.cardNumber, form.holderName, form.amount, form.currency,
                        form.cardDetails, form.retry, form.refresh, form.dismiss, form.clear, form.cvv, form.submit}) {
                    input.setEnabled(enabled);
                }
                break;
            }
            case SET_PHONE_CODE: {
                // The phone block's dial code (its region button, AddCardViewFactory 19): the
                // country's flag and dialling code, as the profile's phones show it.
                AddCreditCardActivity page = (AddCreditCardActivity) host;
                // The payload is either a CountryInfo used as is, or a CountryCodeEntry whose code
                // is looked up through DevicePhoneService on the host page, which must be an
                // AddCreditCardActivity.
                CountryInfo country = value instanceof CountryInfo ? (CountryInfo) value
                        : new DevicePhoneService(page).country(((CountryCodeEntry) value).code);
                ((PhoneLayoutView) page.phoneLayoutView.getValue()).regionButton.setValue(country.displayName());
                break;
            }
            case SHOW_MESSAGE: {
                LabeledFlag message = (LabeledFlag) value;
                form.filter.setValue(message.label);
                // A null label hides the message field, and any other label shows it.
                form.filter.setVisible(message.label != null);
                break;
            }
            // Events not listed here leave the form unchanged.
            default:
                break;
        }
    }

    /** The error at the field it is about: required when the field is empty, else not valid. */
    public final void showError(ValidationError error) {
        PaymentViewModel form = (PaymentViewModel) model;
        TextProperty field;
        // Each REQUIRED and INVALID pair lands on one field; for example, CVV_INVALID lands on
        // amount and EMAIL_REQUIRED on currency. Any error not listed lands on cardDetails.
        switch (error) {
            case NUMBER_REQUIRED:
            case NUMBER_INVALID:
                field = form.cardNumber;
                break;
            case EXPIRE_DATE_REQUIRED:
            case EXPIRE_DATE_INVALID:
                field = form.holderName;
                break;
            case CVV_REQUIRED:
            case CVV_INVALID:
                field = form.amount;
                break;
            case POSTAL_CODE_REQUIRED:
            case POSTAL_CODE_INVALID:
                field = form.cvv;
                break;
            case NAME_REQUIRED:
                field = form.clear;
                break;
            case EMAIL_REQUIRED:
            case EMAIL_INVALID:
                field = form.currency;
                break;
            case DNI_REQUIRED:
                field = form.refresh;
                break;
            case CITY_REQUIRED:
                field = form.retry;
                break;
            case STREET_ADDRESS_1_REQUIRED:
                field = form.submit;
                break;
            case PAYER_NAME_REQUIRED:
                field = form.dismiss;
                break;
            default:
                field = form.cardDetails;
                break;
        }
        // The kind of message comes from the constant's name: NUMBER_REQUIRED gives the required
        // text and NUMBER_INVALID the invalid one. The host must be a Context for the string
        // lookup.
        boolean required = error.name().contains("REQUIRED");
        field.setError(((Context) host).getString(required ? R.string.add_card_field_required : R.string.add_card_field_invalid));
    }
}
