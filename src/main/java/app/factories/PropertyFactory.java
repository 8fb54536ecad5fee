/*
 * Maps a page (the view) to the value of one of its widget fields, with the field fixed by the id
 * given at construction. Ids 18 to 20 expect an ObvaBexConfirmationActivity and ids 21 to 23 an
 * ObvaBexActivity; passing the other kind of page fails with ClassCastException.
 */
package app.factories;

import java.util.function.Function;

import com.lanviren.taxi.android.presentation.obvabex.ObvaBexActivity;
import com.lanviren.taxi.android.presentation.obvabex.ObvaBexConfirmationActivity;

/**
 * Picks the widget of a screen property from the attached view, chosen by id: 18 to 20 the
 * deletion code page's (app.presentation.ProfileImagePresenter on ObvaBexConfirmationActivity)
 * code text, screen and confirm button; 21 to 23 the deletion page's
 * (app.presentation.ScreenViewModel on ObvaBexActivity) progress, delete and cancel buttons.
 */
public final class PropertyFactory implements Function {
    public final int id;

    public PropertyFactory(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object view) {
        // Every case reads the field's current value through getValue(); an id outside 18 to 23 is
        // a programming error and fails fast with IllegalStateException naming the id.
        switch (id) {
            case 18:
                return ((ObvaBexConfirmationActivity) view).verificationCodeText.getValue();
            case 19:
                return ((ObvaBexConfirmationActivity) view).screenWidget.getValue();
            case 20:
                return ((ObvaBexConfirmationActivity) view).confirmButton.getValue();
            case 21:
                return ((ObvaBexActivity) view).progress.getValue();
            case 22:
                return ((ObvaBexActivity) view).deleteButton.getValue();
            case 23:
                return ((ObvaBexActivity) view).cancelButton.getValue();
            default:
                throw new IllegalStateException("id " + id);
        }
    }
}
