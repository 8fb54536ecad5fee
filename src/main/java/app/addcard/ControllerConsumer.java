/*
 * Routes each request result of the add-card screen to the shared AddCreditCardController by kind.
 * Cases 2 and 3 first clear the controller's subscription, which marks the submission as finished.
 * Case 4 and any unknown kind build a fresh FormConfig from the gateways' info. Every case except
 * 2 and 3 ends by re-checking whether add-card may be enabled.
 */
package app.addcard;

import app.api.ApiPayGateAddPaymentAccountInfo;
import app.order.AccountInfoState;
import app.ui.event.CardEvent;

import card.FormConfig;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

import phonecode.CountryCode;

/**
 * What the add-card screen's requests give back: case 0 the country picked, 1 the phone code
 * picked, 2 the card results of a submission, 3 its failure, 4 the gateways' add-card info, from
 * which the form's required fields are made (a field is required when any gateway requires it).
 */
public final class ControllerConsumer implements Consumer {
    public final AddCreditCardController controller;
    public final int kind;

    public ControllerConsumer(AddCreditCardController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        AddCreditCardController c = controller;
        switch (kind) {
            case 0:
                c.countryCode = (CountryCode) value;
                c.showCardholderInfo();
                c.updateAddCardEnabled();
                return;
            case 1:
                c.phoneCode = (CountryCode) value;
                // The phone code is stored on the controller and also emitted, so the screen can
                // show it.
                c.emit(CardEvent.SET_PHONE_CODE, value);
                c.updateAddCardEnabled();
                return;
            case 2:
                c.subscription = null;
                c.onPaymentsUpdated((List) value);
                return;
            case 3:
                c.subscription = null;
                c.setWorking(false);
                c.messageSuccess = false;
                // Working is switched off first, and then a failure message with no detail (false,
                // null, null) is built and shown with messageSuccess false.
                c.message = c.resolveErrorText(false, null, null);
                c.showMessage();
                return;
            // Any unhandled kind falls into this branch, so its value must be an AccountInfoState.
            default: {
                FormConfig config = new FormConfig();
                for (Object info : ((AccountInfoState) value).infoById.values()) {
                    // Infos that are not PayGate ones are skipped and add no requirements.
                    if (info instanceof ApiPayGateAddPaymentAccountInfo) {
                        ApiPayGateAddPaymentAccountInfo gate = (ApiPayGateAddPaymentAccountInfo) info;
                        // Each flag is ORed across gateways, and Boolean.TRUE.equals treats null
                        // as false. For example, gateways with nameRequired null and true give
                        // true, while null and false give false.
                        config.nameRequired |= Boolean.TRUE.equals(gate.nameRequired);
                        config.emailRequired |= Boolean.TRUE.equals(gate.emailRequired);
                        config.documentRequired |= Boolean.TRUE.equals(gate.dniRequired);
                        config.postalCodeRequired |= Boolean.TRUE.equals(gate.postalCodeRequired);
                        config.countryRequired |= Boolean.TRUE.equals(gate.countryRequired);
                        config.cityRequired |= Boolean.TRUE.equals(gate.cityRequired);
                        config.streetRequired |= Boolean.TRUE.equals(gate.streetAddress1Required);
                        config.payerNameRequired |= Boolean.TRUE.equals(gate.payerNameRequired);
                        config.phoneRequired |= Boolean.TRUE.equals(gate.phoneNumberRequired);
                    }
                }
                // The new config replaces the old one whole, so a requirement that every gateway
                // drops is cleared.
                c.formConfig = config;
                c.showPostalCode();
                c.showCardholderInfo();
                c.updateAddCardEnabled();
                // an add-card tap that came before the gateways were known is sent now
                c.submitWhenReady();
                return;
            }
        }
    }
}
