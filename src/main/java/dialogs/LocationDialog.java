/*
 * A dialog presenter on the current screen: handle receives the button pressed, passes the
 * location issues to the callback only for the primary button, and then closes the dialog in every
 * case.
 */
package dialogs;

import java.util.Set;

import app.core.AppServices;
import app.events.EventMapper;
import app.events.EventSource;
import app.presentation.PresenterBase;
import app.session4.ButtonStyle;
import app.session4.DialogButton;
import app.session4.Listener;

import common.DialogCallback;

import locale.LocalizedStrings;

/**
 * The location features dialog a screen shows (its current screen while shown): the location
 * issues to turn on, in the screen's texts. Its turn-on button (the primary one) has the screen ask
 * for them; any answer closes it.
 */
public final class LocationDialog extends PresenterBase {
    public final Set issues;
    public final DialogCallback callback;
    public final LocalizedStrings strings;

    public LocationDialog(AppServices services, Set issues, DialogCallback callback, LocalizedStrings strings) {
        // The base class receives the screen from the services, and the dialog is shown on that
        // screen.
        super(services.screen);
        this.issues = issues;
        this.callback = callback;
        this.strings = strings;
    }

    /** The dialog is shown by its screen's page, which sends its answer to handle. */
    @Override
    public EventMapper createEventMapper(EventSource source) {
        return null;
    }

    public final void handle(DialogButton button, Listener listener) {
        if (button.style == ButtonStyle.PRIMARY) {
            // The whole issue set goes to the callback at once, before the dialog closes.
            callback.accept(issues);
        }
        // close runs for every button style, so any button other than the primary one dismisses
        // the dialog without calling back.
        close();
    }
}
