/*
 * Adapts a Kotlin no-argument function to a click listener; every click invokes it once and drops
 * its return value.
 */
package app.click;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A click listener that runs the given callback on each click (app.dispatch4.MapUtils
 * setOnClickCallback).
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    private final Function0 onClick;

    public ClickListenerAdapter(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        onClick.invoke();
    }
}
