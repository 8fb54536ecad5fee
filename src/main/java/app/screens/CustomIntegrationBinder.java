/*
 * Handles ReadyListener callbacks for the custom integration screen. Only onReady has an effect:
 * it stores the reported State in the activity's readyState field. The message, enabled, value and
 * visibility callbacks leave the screen unchanged.
 */
package app.screens;

import com.lanviren.taxi.android.presentation.view.CustomIntegrationActivity;

import app.api.State;
import app.listener.ReadyListener;

public final class CustomIntegrationBinder implements ReadyListener {
    public final CustomIntegrationActivity activity;

    public CustomIntegrationBinder(CustomIntegrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady(State state) {
        // Each call replaces the earlier state, so the activity keeps only the latest one.
        activity.readyState = state;
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setValue(Object value) {
        // Only the value's type is checked
        String s = (String) value;
    }

    @Override
    public final void setVisible(boolean visible) {
    }

}
