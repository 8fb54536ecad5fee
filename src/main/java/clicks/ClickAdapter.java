/*
 * Adapts a Consumer to Android's click listener: each click passes the clicked view straight to
 * the consumer, which must accept a View.
 */
package clicks;

import android.view.View;

import java.util.function.Consumer;

/**
 * A view's click listener that hands the clicked view to a consumer (a SwitchConsumer case, a
 * lambda of the screen).
 */
public final class ClickAdapter implements View.OnClickListener {
    public final Consumer consumer;

    public ClickAdapter(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onClick(View view) {
        consumer.accept(view);
    }
}
