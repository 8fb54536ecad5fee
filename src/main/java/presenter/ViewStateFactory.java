package presenter;

import action.BaseAction;

import app.ui.event.PhoneAction;
import app.ui.event.PhoneEvent;

import java.util.function.BiFunction;

/**
 * The app's merged view action factories, chosen by kind: each makes the action a screen presenter
 * sends its view (sendEvent's type and payload) in the type that view reads; 14 is the phone
 * screen's (MultiScreenPresenter type 0 reads PhoneAction).
 */
public final class ViewStateFactory implements BiFunction<Object, Object, Object> {
    public final int kind;

    public ViewStateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object type, Object payload) {
        switch (kind) {
            case 14:
                return new PhoneAction((PhoneEvent) type, payload);
            default:
                return new BaseAction(type, payload);
        }
    }
}
