/*
 * Serves the phone screen as both a Consumer and a CompletableOnSubscribe, choosing its work by
 * kind. As a consumer, kinds 1 and 2 feed a new country or number into the presenter, and every
 * other kind treats the value as an error. As a completable source, it sends the field's current
 * country again for kind 1 and the national number for every other kind, then calls emitter.a().
 */
package app.phoneverification;

import app.ui.event.PhoneEvent;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import phone.PhoneCountry;
import phoneactions.PhoneAction;
import phoneactions.PhoneActionType;

/**
 * The app's merged consumers of the phone screen, chosen by kind: 0 and 3 a failed request or
 * sign-in (logged, progress off, error 10 shown); 1 a country chosen for the phone field (as a
 * completable: the field's country shown again); 2 the number the phone verifier found, taken as
 * if entered (as a completable: the field's national number shown again).
 */
public final class PresenterConsumer implements Consumer, CompletableOnSubscribe {
    public final PhoneVerificationPresenter presenter;
    public final int kind;

    public PresenterConsumer(PhoneVerificationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 1:
                // The country is stored before SET_PHONE_CODE goes out, so later reads of
                // phoneHelper.country match what the screen shows.
                presenter.phoneHelper.country = (PhoneCountry) value;
                presenter.sendEvent(PhoneEvent.SET_PHONE_CODE, value);
                return;
            case 2:
                // Handed to onAction, wrapped as an INTERNATIONAL_NUMBER_CHANGED action, rather
                // than stored directly.
                presenter.onAction(new PhoneAction(PhoneActionType.INTERNATIONAL_NUMBER_CHANGED, value));
                return;
            default:
                // Any kind but 1 and 2 lands here, and the value must be a Throwable or the cast
                // throws ClassCastException.
                presenter.logger.error("Error on phone verification", (Throwable) value);
                presenter.setSendingCode(false);
                presenter.showVerificationError();
        }
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.b_2 emitter) {
        if (kind == 1) {
            presenter.sendEvent(PhoneEvent.SET_PHONE_CODE, presenter.phoneHelper.country);
        } else {
            presenter.sendEvent(PhoneEvent.SET_NATIONAL_NUMBER, presenter.phoneHelper.nationalNumber);
        }
        emitter.a();
    }
}
