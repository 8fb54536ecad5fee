/*
 * Builds one part of the identity code screen, picked by kind when invoke runs: a photo view, the
 * code edit field, a label, a click handler around an IdentityCodeCallback, or by default a hint
 * view. Labels come from createLabel, which reads kind again to choose the view id, so both
 * switches must change together.
 */
package app.screens;

import com.lanviren.taxi.android.presentation.view.IdentityCodeActivity;

import iq.com.amin.karbala.driver.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.indicator.HintView;
import components.PhotoView;
import handlers.ClickHandler;
import widgets.EditTextView;
import widgets.TextView2;

public final class IdentityCodeFactory extends Lambda implements Function0 {
    public final int kind;
    public final IdentityCodeActivity activity;

    public IdentityCodeFactory(IdentityCodeActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    // kind selects which view of the identity code screen is created
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new PhotoView(this.activity);
            case 1:
                return new EditTextView(this.activity, R.id.identity_code_edit);
            case 2:
                return this.createLabel();
            case 3:
                // Each call wraps a new IdentityCodeCallback, bound to the same activity with kind
                // 1.
                return new ClickHandler(new IdentityCodeCallback(this.activity, 1));
            case 4:
                return this.createLabel();
            default:
                return new HintView(this.activity);
        }
    }

    /**
     * Example: kind 2 yields the hint label; kind 4, or any other kind, yields the message label.
     */
    public final TextView2 createLabel() {
        if (kind == 2) {
            return new TextView2(this.activity, R.id.identity_code_hint);
        } else {
            return new TextView2(this.activity, R.id.identity_code_message);
        }
    }
}
