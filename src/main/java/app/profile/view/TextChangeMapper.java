/*
 * Clears the error of the input whose text changed and passes the text on as a String.
 */
package app.profile.view;

import app.handlers.ScreenPresenter;
import app.presentation.screen.Control;

import io.reactivex.rxjava3.functions.Function;

/**
 * What a text input of the user page's form gives its change event: the text typed; typing in the
 * field clears the error shown under it. field picks it: 0 the emergency phone, 1 the name, 2 the
 * phone, 3 the email.
 */
public final class TextChangeMapper implements Function {
    public final ScreenPresenter presenter;
    public final int field;

    public TextChangeMapper(ScreenPresenter presenter, int field) {
        this.presenter = presenter;
        this.field = field;
    }

    @Override
    public final Object apply(Object text) {
        // The presenter's view is read on every call, so it must be a ProfileView. With no view
        // attached, reading the input throws NullPointerException.
        ProfileView view = (ProfileView) presenter.view;
        Control input;
        switch (field) {
            case 0:
                input = view.emergencyPhoneInput;
                break;
            case 1:
                input = view.nameInput;
                break;
            case 2:
                input = view.phoneInput;
                break;
            case 3:
                input = view.emailInput;
                break;
            default:
                // An unknown field throws here, before any error is cleared. A valid field such as
                // 2 picks phoneInput instead.
                throw new IllegalStateException("field " + field);
        }
        input.setError(null);
        // String.valueOf turns a null text into the string "null".
        return String.valueOf(text);
    }
}
