/*
 * Consumer attached to a phone code request whose kind selects a side effect on the owning
 * PhoneVerificationPresenter. Kind 0 marks it as sending, kind 1 logs the received Throwable, kind
 * 2 shows a verification error, and any other kind records an analytics event for the request
 * type.
 */
package app.phoneverification;

import app.analytics.Analytics;
import phone.PhoneCountry;
import of.CountryInfo;
import presenter.PhoneCodeRequestHandler;
import tracking.CodeRequestParams;
import types.RequestTypes;

public final class CodeRequestLogger implements io.reactivex.rxjava3.functions.f_2 {

    public final PhoneCodeRequestHandler handler;
    public final int kind;

    public CodeRequestLogger(PhoneCodeRequestHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                PhoneVerificationPresenter pView = (PhoneVerificationPresenter) handler.owner;
                pView.setSendingCode(true);
                break;
            case 1:
                // Only kind 1 reads value, and it expects a Throwable.
                Throwable error = (Throwable) value;
                PhoneVerificationPresenter cView = (PhoneVerificationPresenter) handler.owner;
                cView.logger.error("Error on sendCodeRequest", error);
                break;
            case 2:
                ((PhoneVerificationPresenter) handler.owner).showVerificationError();
                break;
            default:
                PhoneVerificationPresenter view = (PhoneVerificationPresenter) handler.owner;
                PhoneCountry phoneCode = view.phoneHelper.country;
                // With no selected country, the event carries a null country code.
                String countryCode = phoneCode != null ? ((CountryInfo) phoneCode).code : null;
                int requestType = view.codeRequest.getType();
                // Type 1 records the SMS request event and type 2 the missed-call one; other types
                // record nothing.
                if (RequestTypes.isSame(requestType, 1)) {
                    Analytics.trackEventWithProperties("Phone_SMSCodeRequest", new CodeRequestParams(countryCode, 1));
                } else if (RequestTypes.isSame(requestType, 2)) {
                    Analytics.trackEventWithProperties("MissedCall_Requested", new CodeRequestParams(countryCode, 0));
                }
                break;
        }
    }
}
