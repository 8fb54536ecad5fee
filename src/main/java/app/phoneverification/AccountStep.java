/*
 * A registration flow step with two behaviours, chosen by which constructor built it. The
 * one-argument constructor gives kind 0, named "AuthStep"; the two-argument constructor gives kind
 * 1, named "UserStep", and stores the controller it acts on. Kind 0 can be skipped while the
 * account store has a session or a live login subscription. When it runs, it clears the host's
 * saved-session flag and starts its deferred work. When it finishes, it closes the phone
 * verification presenter with the host's transition. Kind 1 uses its target's onDismiss flag to
 * decide skipping, and runs its work only while the host is active.
 */
package app.phoneverification;

import app.callbacks.ResultConsumer;
import app.driver.registration.RegistrationFlowController;
import app.env.DeferredSupplier;
import app.handlers.BasePresenter;
import app.session4.Transition;
import app.tasks.FailureConsumer;
import app.data.tasks.AccountStore;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AccountStep extends ChildFlowBase {
    /**
     * Fixed by the constructor: 0 or 1. Every switch here treats any value other than 0 as kind 1.
     */
    public final int kind;
    /**
     * The two-argument constructor sets this; the one-argument constructor leaves it null.
     */
    public BasePresenter target;

    public AccountStep(RegistrationFlowController ownFlow) {
        super(ownFlow);
        this.kind = 0;
    }

    @Override // app.flow.FlowStep
    public final String getName() {
        switch (this.kind) {
            case 0:
                return "AuthStep";
            default:
                return "UserStep";
        }
    }

    @Override // app.flow.FlowStep
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                PhoneVerificationPresenter presenter = (PhoneVerificationPresenter) this.target;
                if (presenter != null) {
                    // The host's transition is copied to the presenter and to its verifier.
                    // Setting rightToLeft makes the verifier's getTransition return the copied
                    // rtlDirection.
                    Transition dir = this.host.transition;
                    presenter.transition = dir;
                    CodeVerificationBase verifier = presenter.child;
                    if (verifier != null) {
                        verifier.rtlDirection = dir;
                        verifier.rightToLeft = true;
                    }
                    presenter.finish();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // app.flow.FlowStep
    public final boolean canSkip() {
        switch (this.kind) {
            case 0:
                AccountStore db = this.host.env.accountStore;
                // Skippable when a session exists, or when a login subscription is still running.
                // Returns false only when there is no session and no live subscription.
                if (db.session == null) {
                    Disposable disposable = db.loginSubscription;
                    if (disposable == null || disposable.isDisposed()) {
                        return false;
                    }
                }
                return true;
            default:
                StartupController controller = (StartupController) this.target;
                // Besides deciding, this copies the host's onDismiss flag onto the target.
                controller.launchPending = this.host.onDismiss;
                return this.host.onDismiss;
        }
    }

    @Override // app.flow.FlowStep
    public final void run() {
        switch (this.kind) {
            case 0:
                // The flag is cleared before the work starts.
                this.host.hasSavedSession = false;
                Completable signOutRx = subscribeCompletable(new DeferredSupplier(7, this), new FailureConsumer(10, this));
                // Subscribes with no callbacks of its own; failures go to the FailureConsumer
                // passed in.
                signOutRx.subscribe();
                return;
            default:
                // A detached host gets no request.
                if (isAttached()) {
                    subscribeWith(new DeferredSupplier(14, this), new FailureConsumer(17, this)).subscribe(new ResultConsumer(13, this));
                    return;
                }
                return;
        }
    }

    public AccountStep(RegistrationFlowController target, RegistrationFlowController ownFlow) {
        super(ownFlow);
        this.kind = 1;
        this.target = target;
    }
}
