package app.dispatch2;

import java.util.Optional;

import protocol.ServiceEventMessage;

/**
 * Callback for StateHub: id 0 publishes the tabs controller as a present Optional, and any other
 * id publishes an empty Optional.
 */
public final class OptionalRelayC implements io.reactivex.rxjava3.functions.f_2 {
    // Selects which of the bundled callbacks runs.
    public final int id;
    public final StateHub value;

    public OptionalRelayC(StateHub stateHub, int i) {
        this.id = i;
        this.value = stateHub;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                ServiceEventMessage controller = (ServiceEventMessage) obj;
                StateHub stateHub = this.value;
                stateHub.subject.onNext(Optional.of(controller));
                return;
            default:
                // Any event from the session hub resets the value to empty.
                StateHub owner = this.value;
                owner.subject.onNext(Optional.empty());
                return;
        }
    }
}
