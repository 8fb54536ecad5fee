/*
 * Holds a timestamp and pushes it to the view on refresh; with no view, refresh does nothing.
 */
package clock;

import java.util.function.LongConsumer;

/**
 * Shows a time; refresh redraws the last timestamp given.
 */
public class ClockPresenter {
    public long timestamp;
    public LongConsumer view;

    public void refresh() {
        if (view != null) {
            view.accept(timestamp);
        }
    }
}
