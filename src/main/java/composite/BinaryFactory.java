/*
 * Acts as a single provider for several bindings that each need two dependencies. The id fixed at
 * construction picks which object get() builds. Each build pulls fresh values from both wrapped
 * providers and casts them to the constructor's parameter types. Nothing is cached, so two calls
 * give two distinct objects and call each wrapped provider again.
 */
package composite;

import app.dispatch2.DualStreamHub;
import app.dispatch2.FilteredStreamHub;
import app.dispatch2.LifecycleController;
import app.dispatch2.ScheduleHandler;
import app.dispatch2.ServicePair;
import app.dispatch2.StateHolder;
import app.dispatch2.StateHub;
import app.dispatch2.StreamHub;
import app.flow.AccountHolder;
import app.flow.ConfigHolder;
import app.flow.MessageRouter;
import app.flow.ProfileHolder;
import app.flow.ReceiptHolder;
import app.flow.StatusRouter;
import app.flow.TripHolder;
import app.ports.DriverStatePort;
import app.session.SessionEvents;
import app.state.ObservableState;
import app.state.SessionMapper;
import app.state.SubjectRegistry;

import inject.Provider;

import io.reactivex.rxjava3.core.u;

/**
 * The session graph's bindings made from two other bindings; id picks which. Every get() makes a
 * new instance.
 */
public final class BinaryFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int id;

    public BinaryFactory(Provider first, Provider second, int id) {
        this.first = first;
        this.second = second;
        this.id = id;
    }

    @Override
    public final Object get() {
        // Valid ids are 3 to 10. The first and second providers must follow the chosen
        // constructor's parameter order, or the casts throw ClassCastException. For example, id 7
        // builds a LifecycleController from first as a DriverStatePort and second as an
        // ObservableState.
        switch (id) {
            case 3:
                return new StreamHub((MessageRouter) first.get(), (SessionEvents) second.get());
            case 4:
                return new DualStreamHub((ProfileHolder) first.get(), (SessionEvents) second.get());
            case 5:
                return new FilteredStreamHub((StatusRouter) first.get(), (SessionEvents) second.get());
            case 6:
                return new StateHub((ConfigHolder) first.get(), (SessionEvents) second.get());
            case 7:
                return new LifecycleController((DriverStatePort) first.get(), (ObservableState) second.get());
            case 8:
                return new ServicePair((ReceiptHolder) first.get(), (SessionMapper) second.get());
            case 9:
                return new ScheduleHandler((AccountHolder) first.get(), (SubjectRegistry) second.get());
            case 10:
                return new StateHolder((TripHolder) first.get(), (u) second.get());
            default:
                // Any other id, such as 2 or 11, fails on the first get() and not at construction,
                // so a wrong id shows up only when the binding is used.
                throw new IllegalArgumentException("No binding " + id);
        }
    }
}
