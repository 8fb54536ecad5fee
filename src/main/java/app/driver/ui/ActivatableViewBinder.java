/*
 * Keeps one view's activated state in step with the toggle's checked value, while a second view,
 * the target, takes the clicks and shares that view's visibility. bind stores the state and gives
 * the target a click listener. updateView then copies checked into the view, and setVisible shows
 * or hides both views together.
 */
package app.driver.ui;

import android.app.Activity;
import android.view.View;

import binding.BaseToggleView;
import app.dialog2.SwitchConsumer;
import clicks.ClickAdapter;
import base.BaseState;

/**
 * Binds a click target that is separate from the view whose activated state it shows. The variant
 * only picks the callback code passed to SwitchConsumer, 20 for variant 0 and 21 for any other
 * value.
 */
public final class ActivatableViewBinder extends BaseToggleView {
    public final View target;
    public final int variant;

    public ActivatableViewBinder(Activity activity, int resId, View textView, int variant) {
        super(activity, resId);
        this.variant = variant;
        this.target = textView;
    }

    @Override
    public final void bind(BaseState state) {
        switch (variant) {
            case 0:
                this.state = state;
                // Each bind call replaces the target's earlier click listener, so binding again
                // leaves only one listener on it.
                target.setOnClickListener(new ClickAdapter(new SwitchConsumer(20, this)));
                return;
            default:
                this.state = state;
                target.setOnClickListener(new ClickAdapter(new SwitchConsumer(21, this)));
                return;
        }
    }

    @Override
    public final void updateView() {
        switch (variant) {
            case 0:
                // The view shows the activated state rather than a checked or selected state, and
                // both variants do the same here.
                view.setActivated(checked);
                return;
            default:
                view.setActivated(checked);
                return;
        }
    }

    @Override
    public final void setVisible(boolean visible) {
        switch (variant) {
            case 0:
                super.setVisible(visible);
                // The target uses GONE rather than INVISIBLE, so when hidden it gives up its
                // layout space. The base class handles the main view.
                target.setVisibility(visible ? View.VISIBLE : View.GONE);
                return;
            default:
                super.setVisible(visible);
                target.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
