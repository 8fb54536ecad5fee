package presenter;

import action.BaseAction;

/**
 * A presenter that sends events (a type and a payload) to its view until it is closed; it is a
 * screen presenter (app.handlers.BasePresenter) of its host, so a flow runs it as its child and it
 * closes its screen with finish().
 */
public abstract class EventPresenter extends app.handlers.BasePresenter {
    /** The events sent to the view. */
    public final io.reactivex.rxjava3.subjects.h_2 events = new io.reactivex.rxjava3.subjects.h_2();
    public boolean closed;

    public EventPresenter(ui.ScreenContext context) {
        super(context);
    }

    public void dispatch(Object event) {
        if (!closed) {
            events.onNext(event);
        }
    }

    public final void sendEvent(Enum type, Object payload) {
        dispatch(createEvent(type, payload));
    }

    /** The action the view gets for an event. */
    public Object createEvent(Enum type, Object payload) {
        return new BaseAction(type, payload);
    }

    public final void postEvent(Enum type) {
        sendEvent(type, null);
    }

    public void onDestroy() {
        closed = true;
        disposables.f();
    }

    /** Closing the screen ends the presenter. */
    @Override
    public void finish() {
        if (!finished) {
            super.finish();
            onDestroy();
        }
    }

    /** A call as the trace lines show it: target.method(arg, ...). */
    public static String formatCall(String target, String method, Object[] args) {
        StringBuilder sb = new StringBuilder(target).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            sb.append(i > 0 ? ", " : "").append(args[i]);
        }
        return sb.append(')').toString();
    }
}
