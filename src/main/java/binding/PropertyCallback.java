/*
 * Selects a screen property's widget from the attached view by a fixed id; the view must be a
 * SignInStatusActivity.
 */
package binding;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import java.util.function.Function;

/**
 * Picks the widget of a screen property from the attached view, chosen by id.
 */
public final class PropertyCallback implements Function {
    public final int id;

    public PropertyCallback(int id) {
        this.id = id;
    }

    /**
     * Ids 4 to 13 read the launcher's widgets from a SignInStatusActivity, one per LauncherState
     * property.
     */
    @Override
    public final Object apply(Object view) {
        // A view of any other type throws ClassCastException for every id.
        SignInStatusActivity activity = (SignInStatusActivity) view;
        switch (id) {
            case 4:
                // Only the exit button is returned as the field itself; the other ids read the
                // widget out of its holder through getValue.
                return activity.exitButton;
            case 5:
                return activity.errorTitle.getValue();
            case 6:
                return activity.message.getValue();
            case 7:
                return activity.reconnectText.getValue();
            case 8:
                return activity.modeImage.getValue();
            case 9:
                return activity.progress.getValue();
            case 10:
                return activity.updateSwitch.getValue();
            case 11:
                return activity.switchLabel.getValue();
            case 12:
                return activity.primaryButton.getValue();
            default:
                // Every id not matched above, 13 as well as any unknown one, lands here.
                return activity.secondaryButton.getValue();
        }
    }
}
