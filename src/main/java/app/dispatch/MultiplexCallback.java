package app.dispatch;

import address.AddressResolver;

import app.animation.LocationCallback;

import app.session4.AbstractSessionController;
import app.state.SubjectRegistry;
import app.wallet.TopUpPresenter;
import app.wallet.WalletPresenter;
import app.websocket.ConnectThread;

import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.a_2;
import io.reactivex.rxjava3.core.b_2;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.c_2;

import java.util.function.Consumer;

import tracking.LocationUpdate;

/**
 * The app's merged lambdas of this name; the number picks the case. Only the cases of the callers
 * in the build are here.
 */
public final class MultiplexCallback implements LocationCallback, CompletableOnSubscribe, Function, Predicate, c_2, Consumer<Object> {

    public final int kind;
    public final Object target;

    public MultiplexCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(b_2 emitter) {
        switch (kind) {
            case 5: {
                // ConnectThread's connect task: the thread keeps the emitter and completes it once
                // it has started connecting.
                ConnectThread thread = (ConnectThread) target;
                thread.connection = emitter;
                thread.start();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 14:
                // WalletPresenter's profile signal: the driver profile the session now holds.
                return ((AbstractSessionController) ((WalletPresenter) target).session()).profile;
            case 15:
                // TopUpPresenter's profile signal: the driver profile the session now holds.
                return ((AbstractSessionController) ((TopUpPresenter) target).getSession()).profile;
            case 17:
                // CreditInfoPresenter's wallet menu listener: a tapped entry is the list's input,
                // which the presenter's events already map to SELECT_ITEM; the tap passes on.
                return value;
            case 3: {
                // OfferManager's session events: a new session drops the offers of the last one
                // (the offer store's entries and the pending offers).
                app.dispatch2.OfferManager manager = (app.dispatch2.OfferManager) target;
                return a_2.o(() -> {
                    ((app.subjects.SubjectHub) manager.sources).node.onDone();
                    manager.pendingByGroup.clear();
                    manager.pendingByRecord.clear();
                });
            }
            case 4: {
                // ScheduleHandler's loading signals from the order channel go to its registry.
                SubjectRegistry registry = (SubjectRegistry) target;
                return a_2.o(() -> registry.changes.onNext(value));
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public final boolean test(Object value) {
        switch (kind) {
            case 0:
                // AddressResolver's failed lookup ends quietly (empty) once capture has stopped;
                // while capturing, the error goes on to be logged.
                return !((AddressResolver) target).captureEnabled;
            case 8:
                // DriverLauncherPlugin's new offers: an offer brings the app to the front only
                // while none of its screens is shown (the screen host's navigator, the router's
                // environment).
                return !((j$.util.Optional) ((app.host.AppScreenHost) ((common.LocationSettingsHolder) target).environment)
                        .navigator.shownActivity.I()).isPresent();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (kind) {
            case 4:
                // OrderPipelineFunction's zip of the order's last state on its trip with the
                // trip's location report: the report, once both are known.
                return second;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 15:
                // VehicleInfoBinder's options spinner: the checked options go to the consumer that
                // onReady handed over.
                ((Consumer) target).accept(value);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /**
     * A map layer's location scheduler (OrderRouteController's); no caller in the build passes a
     * number for it yet.
     */
    @Override
    public final void onLocation(LocationUpdate update) {
        switch (kind) {
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
