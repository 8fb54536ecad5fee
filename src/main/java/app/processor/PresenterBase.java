/*
 * Connects a presenter to at most one processor at a time. postValue stores the reducer's event
 * for its type and forwards it, while postEvent only forwards. attachProcessor replays the stored
 * events, then queues the processor's actions so that handleAction never runs inside itself.
 */
package app.processor;

import handlers.ControllerBase;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.BiFunction;

/**
 * Base of the presenters whose screen is shown by a processor (createProcessor): what the presenter
 * posts (postValue, kept and shown again to a processor attached later; postEvent, once) becomes an
 * event made by its reducer and goes to the processor, and the processor's actions come back
 * through handleAction, one after the other. The presenter is a controller of the screen host (its component is the
 * session controller).
 */
public abstract class PresenterBase extends ControllerBase {
    /**
     * reducer is null until a subclass sets it, and postValue always calls it, so posting before
     * it is set throws NullPointerException.
     */
    public BiFunction reducer;
    /** The processor that shows this presenter, while its screen is shown; else null. */
    public Processor processor;
    public Disposable processorActions;
    /** The processor's actions not handled yet: one is handled at a time, in the order they came. */
    public final java.util.ArrayDeque<Action> pendingActions = new java.util.ArrayDeque<>();
    public boolean handling;

    public PresenterBase(ProcessorContext context) {
        super(context);
    }

    public abstract Processor createProcessor(ProcessorContext context);

    public void handleAction(Action action) {
    }

    /** The processor shows what was posted so far and sends its actions here from now on. */
    public final void attachProcessor(Processor processor) {
        this.processor = processor;
        // Only the latest event of each type is replayed, because postValue replaces the stored
        // one. Events from postEvent are not kept, so a processor attached later never sees them.
        for (Object event : properties.values()) {
            processor.handleAction((action.Action) event);
        }
        processorActions = processor.createEventStream().subscribe(action -> {
            // An action that handling another one brings about (a reset of the composer while a
            // message is sent) waits until that one is handled.
            pendingActions.add((Action) action);
            // Trace: action A arrives, handling becomes true and A is handled. If handling A emits
            // B, B is queued and that inner call returns here. The loop then polls B after A.
            if (handling) {
                return;
            }
            handling = true;
            for (Action next; (next = pendingActions.poll()) != null; ) {
                handleAction(next);
            }
            handling = false;
        });
    }

    public final void detachProcessor() {
        if (processorActions != null) {
            processorActions.dispose();
        }
        // Posts made after this are stored but not forwarded; the next attachProcessor replays
        // them.
        processor = null;
    }

    public final void postValue(Object type, Object value) {
        action.Action event = (action.Action) reducer.apply(type, value);
        properties.put(type, event);
        if (processor != null) {
            processor.handleAction(event);
        }
    }

    public final void postEvent(Object type) {
        if (processor != null) {
            processor.handleAction((action.Action) reducer.apply(type, null));
        }
    }
}
