/*
 * Supplies one element of the sign-in status screen, chosen by kind in invoke: the demo image
 * holder, the image container, a text view, a button, a progress view or a switch. Text views and
 * buttons come from helper methods that switch on kind again to pick the view id. When a kind is
 * added or renumbered, invoke and the helpers must change together, or the element falls to the
 * helper's default id.
 */
package app.screens;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lanviren.taxi.android.presentation.view.SignInStatusActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import components.ProgressView;
import widgets.ButtonView;
import widgets.SwitchView;
import widgets.TextView2;

public final class SignInViewFactory extends Lambda implements Function0 {
    public final int kind;
    public final SignInStatusActivity activity;

    public SignInViewFactory(SignInStatusActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    // kind selects which view of the sign-in screen is created
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 returns the listener that fills the image container, not a view.
                return new DemoImageHolder(activity);
            case 1:
                // Returns the raw ViewGroup found in the activity's current layout, not a wrapper.
                return (ViewGroup) activity.findViewById(R.id.sign_in_image_container);
            case 2:
                return createTextView();
            case 3:
                return createButton();
            case 4:
                return new ProgressView(activity, R.id.sign_in_progress);
            case 5:
                return createTextView();
            case 6:
                return createButton();
            case 7:
                return createTextView();
            case 8:
                return new SwitchView(activity, R.id.sign_in_switch);
            default:
                return createTextView();
        }
    }

    /**
     * Only kinds 3 and 6 reach this method: kind 3 gives the primary button and kind 6 the
     * secondary one.
     */
    public final ButtonView createButton() {
        switch (kind) {
            case 3:
                return new ButtonView(activity, R.id.sign_in_primary_button);
            default:
                return new ButtonView(activity, R.id.sign_in_secondary_button);
        }
    }

    /**
     * Kinds 2, 5 and 7 map to the message, reconnect and error title views; kind 9, and any kind
     * invoke does not list, falls to the switch label.
     */
    public final TextView2 createTextView() {
        switch (kind) {
            case 2:
                // Text views wrap a TextView that is already looked up in the layout, while the
                // buttons are built from an id.
                return new TextView2((TextView) activity.findViewById(R.id.sign_in_message));
            case 7:
                return new TextView2((TextView) activity.findViewById(R.id.sign_in_error_title));
            case 5:
                return new TextView2((TextView) activity.findViewById(R.id.sign_in_reconnect));
            default:
                return new TextView2((TextView) activity.findViewById(R.id.sign_in_switch_label));
        }
    }
}
