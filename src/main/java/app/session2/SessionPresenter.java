package app.session2;

import app.actions.PropertyFactory;
import ui.EditableProperty;
import widgets.ContentComponent;
import widgets.DialogComponent;
import ui.ScreenContext;
import properties.TextProperty;
import screen.BaseScreenModel;

import com.lanviren.taxi.android.presentation.auth.VerificationCodeActivity;

import fc.CodeField;

/**
 * The code page's screen model (app.session2.VerificationPresenter's view), shown in a
 * VerificationCodeActivity: its title, message, attempts line and no-code button, each built from
 * a PropertyFactory whose number selects the property, and its back button, code field and bottom
 * sheet.
 */
public final class SessionPresenter extends BaseScreenModel {
    public final EditableProperty titleField;
    public final TextProperty messageField;
    public final EditableProperty errorField;
    public final ContentComponent noCodeButton;
    public final ContentComponent backButton;
    public final CodeField codeField;
    public final DialogComponent bottomSheet;

    public SessionPresenter(ScreenContext ctx) {
        super(ctx);
        // Factory numbers 14 to 17 belong to the four fields in declaration order; moving them
        // reassigns behaviour.
        PropertyFactory titleFinder = new PropertyFactory(14);
        this.titleField = createEditable(titleFinder);

        PropertyFactory messageFinder = new PropertyFactory(15);
        TextProperty property = new TextProperty(this, messageFinder);
        this.messageField = property;

        PropertyFactory errorFinder = new PropertyFactory(16);
        this.errorField = createEditable(errorFinder);

        PropertyFactory noCodeFinder = new PropertyFactory(17);
        this.noCodeButton = createEvent(noCodeFinder);

        // The back button, the code field and the bottom sheet (a dialog over the page) the code
        // page's presenter shows and binds, held by the activity.
        this.backButton = new ContentComponent(this, view -> ((VerificationCodeActivity) view).backButton);
        this.codeField = new CodeField(this, view -> ((VerificationCodeActivity) view).codeInput);
        this.bottomSheet = new DialogComponent(this, view -> ((VerificationCodeActivity) view).bottomSheet);
    }

}
