/*
 * Groups a screen's polling state: the listeners told each answer, an active flag and the
 * PollingTask. The constructor builds the task with this holder, so the task notifies this same
 * listener list.
 */
package gb;

import android.os.Handler;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * A screen's polling (va.LocationSettingsHolder.polling): the listeners told each poll's answer,
 * whether polling is on (active) and the task that runs the polls.
 */
public final class PollingHolder {
    public final ArrayList<Consumer<Boolean>> listeners = new ArrayList<>();
    public boolean active;
    public final PollingTask task;

    public PollingHolder(Handler handler, BooleanSupplier check) {
        this.task = new PollingTask(this, handler, check);
    }
}
