/*
 * Ties a startup flow's step registry to the presenter's lifecycle. Starting unlocks the registry,
 * stopping cancels its running step, and finishing also finishes the child controller that the
 * runner holds for this presenter. The constructor reads the screen host, its environment and the
 * location settings from the arguments and the session, so all of them must be in place before the
 * presenter is built.
 */
package app.phoneverification;

import app.core.PresenterContext;
import app.envimpl.AppEnvironment;
import app.flow.FlowStep;
import app.handlers.BasePresenter;
import app.steps.StepRegistry;

import args.ScreenArgs;

import common.LocationSettingsHolder;

import controllers.ControllerProvider;

/**
 * Base of the startup flows (sign-in, registration): a presenter that runs its steps
 * (FlowStep, kept in stepRegistry in the order they run) while it is started. A subclass puts its
 * own steps in at insertIndex (before the steps that end the flow, up to endIndex). The steps
 * run their work as child controllers through runner, with the environment of the flow's screen
 * host (env), and open their pages with this controller's transition.
 */
public abstract class StartupController extends BasePresenter {
    public final AppEnvironment env;
    public final ControllerProvider runner;
    public final StepRegistry stepRegistry = new StepRegistry(this);
    public int insertIndex;
    public int endIndex;
    public LocationSettingsHolder locationSettings;
    public FlowStep profileStep;
    public FlowStep termsStep;
    public boolean hasSavedSession;
    public boolean onDismiss;
    public boolean launchPending;
    public boolean businessReady;

    public StartupController(PresenterContext context) {
        super(context);
        // The context must be a ScreenArgs; any other context fails here with a
        // ClassCastException.
        ScreenArgs args = (ScreenArgs) context;
        host = args.host();
        env = host.environment;
        runner = new ControllerProvider(args.scope(), args, env.viewListener);
        // The session must be an app.cardlist.BaseCardsPresenter, and the location settings are
        // taken from its profile module once, at construction.
        locationSettings = (LocationSettingsHolder) ((app.cardlist.BaseCardsPresenter) getOrderChannel()).profileModule.locationSettingsProvider.get();
    }

    /** The session controller (the order channel) that the flow's screen runs with. */
    public final Object getOrderChannel() {
        return session();
    }

    public final boolean isActive() {
        // True only after start and until finish.
        return started && !finished;
    }

    /** Stops the running step; the flow looks for its step again when unlocked or started. */
    public final void cancelStep() {
        stepRegistry.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        stepRegistry.setLocked(false);
    }

    @Override
    public void onStop() {
        // The running step is cancelled before the base stop runs, so no step is left working
        // while the flow is stopped.
        stepRegistry.cancel();
        super.onStop();
    }

    /**
     * The flow's page running now (its step's child controller) ends with the flow, with the
     * transition that child set.
     */
    @Override
    public void finish() {
        // The child is read before this presenter finishes and is finished after it; with no
        // child, only the presenter finishes.
        app.handlers.BaseController child = runner.context.children.get(this);
        super.finish();
        if (child != null) {
            child.finish();
        }
    }
}
