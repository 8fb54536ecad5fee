package app.auth.ui;

import java.util.function.Consumer;

import app.api.State;

import app.listener.ReadyListener;

/**
 * Accepts every ReadyListener call and keeps only the consumer handed to onReady; message, value,
 * enabled and visible settings have no effect.
 */
public final class NoOpFormField implements ReadyListener {
    public Consumer listener;

    @Override // app.listener.ReadyListener
    public final void onReady(State succeeded) {
        this.listener = succeeded;
    }

    @Override // app.listener.ReadyListener
    public final void setMessage(String value) {
    }

    @Override // app.listener.ReadyListener
    public final void setValue(Object value) {
        // The cast throws ClassCastException when a non-String value is passed, even though the
        // result is not kept.
        String text = (String) value;
    }

    @Override
    public final void setEnabled(boolean z) {
    }

    @Override
    public final void setVisible(boolean z) {
    }
}
