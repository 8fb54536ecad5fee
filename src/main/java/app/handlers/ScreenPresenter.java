/*
 * Base of form presenters built from a RouterDelegate. The constructor reads the host, the icons
 * and the distance preferences, then calls createView last. Because this runs inside the base
 * constructor, a subclass's createView runs before the subclass's own fields are set. onStart
 * hands the presenter to the delegate and routes the form's events to it. onStop ends that routing
 * through the base and then tells the delegate.
 */
package app.handlers;

import app.form.FormView;
import app.handler.OrderChannelController;
import app.presentation.contract.RouterDelegate;

import io.reactivex.rxjava3.core.n_2;

import locale.LocalizedStrings;

import mvi.Action;

/**
 * A form's presenter: a controller made with its route (RouterDelegate), which gives the screen
 * host it runs in. Its form (view, made by createView as it is made) holds the models of the page's
 * fields, which the page shows and fills. While it is started, the form's events
 * (createEventStream) go to the route, which shows what they lead to through onAction. It is given
 * the host's icons, and as preferences the session's distance formats (the texts of the driver's
 * locale).
 */
public abstract class ScreenPresenter extends BasePresenter {
    public final RouterDelegate delegate;
    public final FormView view;
    public final Object icons;
    public final Object preferences;

    public ScreenPresenter(RouterDelegate delegate) {
        // The delegate's host becomes the screen context; it must also be a ScreenArgs, as the
        // cast two lines below requires.
        super(delegate.host());
        this.delegate = delegate;
        host = ((args.ScreenArgs) context).host();
        icons = delegate.host().getIconProvider();
        // The session must be an OrderChannelController, or the cast throws ClassCastException.
        preferences = ((OrderChannelController) session()).distanceProvider;
        // createView must not rely on fields of the subclass, since they are not yet initialized
        // here.
        view = createView();
    }

    public final LocalizedStrings strings() {
        return delegate.host().getLocalized();
    }

    public abstract FormView createView();

    public abstract n_2 createEventStream();

    public abstract void onAction(Action action);

    /** The route shows the form what it holds, then takes the form's events until stopped. */
    @Override
    public void onStart() {
        super.onStart();
        delegate.onStart(this);
        // Each event goes to the delegate with this presenter. The subscription is added to
        // subscriptions, so the base onStop disposes it.
        subscriptions.add(createEventStream().subscribe(event -> delegate.onEvent(this, event)));
    }

    @Override
    public void onStop() {
        // The base stop disposes the event subscription before the delegate is told, so no form
        // event reaches the route after its onStop.
        super.onStop();
        delegate.onStop(this);
    }
}
