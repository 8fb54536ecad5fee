/*
 * Builds a screen's event from a type and a value, and kind picks how. Kind 17 translates a
 * TermsAction into a PhoneActionType and wraps it with the value in a PhoneAction. Every other
 * kind, 20 and 21 included, wraps the type and value unchanged in a BaseAction.
 */
package app.handlers;

import action.BaseAction;

import bc.TermsAction;

import phoneactions.PhoneAction;
import phoneactions.PhoneActionType;
import java.util.function.BiFunction;

/**
 * The app's merged event factories of MultiScreenPresenter's screens; the number picks the screen
 * (17 phone sign-in, 20 feedback, 21 feedback topics), each making its event of its type and value.
 */
public final class ScreenEventMapper implements BiFunction {
    public final int kind;

    public ScreenEventMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object type, Object value) {
        switch (kind) {
            case 17:
                // The phone sign-in screen's events become the phone presenter's actions.
                return new PhoneAction(phoneAction((TermsAction) type), value);
            default:
                // Every kind other than 17, listed or not, ends here.
                return new BaseAction(type, value);
        }
    }

    static PhoneActionType phoneAction(TermsAction type) {
        // A null type throws NullPointerException at the switch.
        switch (type) {
            case EXIT:
                return PhoneActionType.BACK_CLICKED;
            case NATIONAL_NUMBER_CHANGED:
                return PhoneActionType.NATIONAL_NUMBER_CHANGED;
            case INTERNATIONAL_NUMBER_CHANGED:
                return PhoneActionType.INTERNATIONAL_NUMBER_CHANGED;
            case AGREE_WITH_TERMS:
                // Agreeing with the terms is what allows a code request.
                return PhoneActionType.CAN_REQUEST_CODE_CHANGED;
            case SHOW_TERMS:
                return PhoneActionType.TERMS_CLICKED;
            case REQUEST_CODE:
                return PhoneActionType.REQUEST_CODE_CLICKED;
            case SHOW_COMPANY_INFO:
                return PhoneActionType.SITE_CLICKED;
            // Any TermsAction constant not listed above maps to PHONE_HINT_CLICKED.
            default:
                return PhoneActionType.PHONE_HINT_CLICKED;
        }
    }
}
