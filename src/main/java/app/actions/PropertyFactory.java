/*
 * Maps an id to one of four widget fields of a VerificationCodeActivity. The field is read each
 * time apply runs, so a widget reassigned later is still picked up.
 */
package app.actions;

import java.util.function.Function;

import com.lanviren.taxi.android.presentation.auth.VerificationCodeActivity;

/**
 * Picks the widget of a screen property from the attached view, chosen by id: 14 to 17 the code
 * page's (app.session2.SessionPresenter) title, message, attempts line and no-code button, from
 * the VerificationCodeActivity that shows it.
 */
public final class PropertyFactory implements Function {
    public final int id;

    public PropertyFactory(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Object view) {
        // The cast happens before the id check, so a view of the wrong type fails with
        // ClassCastException even when the id is unknown.
        VerificationCodeActivity activity = (VerificationCodeActivity) view;
        switch (id) {
            case 14:
                return activity.titleView;
            case 15:
                return activity.messageView;
            case 16:
                return activity.attemptsView;
            case 17:
                return activity.noCodeButton;
            default:
                throw new IllegalStateException("id " + id);
        }
    }
}
