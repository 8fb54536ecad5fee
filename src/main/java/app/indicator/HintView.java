/*
 * A TextView2 for a row's hint that also keeps the kind number it was built with; the activity
 * constructor finds the page's hint inside its content view and uses kind 0.
 */
package app.indicator;

import android.view.View;

import widgets.TextView2;

/**
 * A row's hint text whose colour follows its mode (see TextView2.setStyle); kind is the number
 * the row holder gives it.
 */
public final class HintView extends TextView2 {
    public final int kind;

    /** The page's own hint (R.id.hint in its content). */
    public HintView(android.app.Activity activity) {
        this(activity.findViewById(android.R.id.content), iq.com.amin.karbala.driver.R.id.hint, 0);
    }

    public HintView(View parent, int id, int kind) {
        super(parent, id);
        this.kind = kind;
    }

    /** The hint's colour: its variant's (see TextView2.setStyle). */
    public final void setVariant(app.listener.DemoMode variant) {
        setStyle(variant);
    }
}
