/*
 * Base for a Dialog whose window content is an inflated frame with a content area and a button
 * row. Subclasses give the message and each button style's layout; setContentView and setActions
 * fill the frame.
 */
package app.dialogs;

import actions.DialogAction;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.clicks.DialogClickListener;
import app.session4.ButtonStyle;
import buttons.ButtonSpec;
import iq.com.amin.karbala.driver.R;
import java.util.List;

/**
 * A dialog in a frame layout (content, buttons), known to its manager while on screen; its
 * buttons' presses go to its listener.
 */
public abstract class ManagedDialog extends Dialog {
    public final DialogManager manager;
    public final DialogListener listener;
    public final View frameView;

    public ManagedDialog(Context context, int style, int layout, DialogManager manager, DialogListener listener) {
        super(context, style);
        this.manager = manager;
        this.listener = listener;
        // Inflated with no parent, so the frame root's own layout_ attributes are not applied. The
        // layout must contain dialog_content and dialog_buttons, which the methods below look up.
        this.frameView = getLayoutInflater().inflate(layout, null);
        super.setContentView(frameView);
    }

    public abstract void setMessage(String message);

    /** The layout of a button of the given style. */
    public abstract int getButtonLayout(ButtonStyle style);

    /** The view goes into the frame's content area. */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        ViewGroup content = frameView.findViewById(R.id.dialog_content);
        // Earlier content is removed first, so each call replaces what the area showed.
        content.removeAllViews();
        content.addView(view, params);
    }

    public void setActions(List<DialogAction> actions) {
        ViewGroup buttons = frameView.findViewById(R.id.dialog_buttons);
        buttons.removeAllViews();
        for (DialogAction action : actions) {
            // Each action's payload must be a ButtonSpec, or the cast throws.
            ButtonSpec spec = (ButtonSpec) action.payload;
            // Inflated against the button row to get its layout params, but not attached until
            // addView below.
            TextView button = (TextView) getLayoutInflater().inflate(getButtonLayout(spec.style), buttons, false);
            button.setText(spec.label);
            button.setOnClickListener(new DialogClickListener(this, 0, action));
            buttons.addView(button);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog is registered after super.onStart and unregistered before super.onStop, so
        // the manager lists it only while it is started.
        manager.shown(this);
    }

    @Override
    protected void onStop() {
        manager.hidden(this);
        super.onStop();
    }
}
