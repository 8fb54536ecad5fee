/*
 * Drives a documents settings screen on PresenterBase and leaves the store, the widget factory,
 * the exit direction and the document display to subclasses. On the first attach it creates the
 * store and then the factory; on every attach it shows the store's entries. A changed field's text
 * is written into its document, and the entries are shown again.
 */
package settings;

import java.util.Collection;

import actions.ActionType;
import actions.ActionWrapper;

import app.core.Action;
import app.core.KeyValueEntry;
import app.dispatch.PresenterBase;
import app.docviews.DocumentsScreenView;
import app.handler.OrderChannelController;
import app.handlers.BasePresenter;
import app.screen.ActionEvent;
import app.screen.ScreenView;
import app.screen.ViewContext;
import app.session4.Direction;
import app.session4.Transition;

import common.ScreenDeps;

import component.ModuleComponent;

import entries.DocumentEntry;

import routing.Settings;

import stores.SettingsStore;

import widgets.Component;
import widgets.ComponentFactory;

/**
 * Base of the documents settings screens: the store is made by createStore and the widget factory
 * by createFactory when the screen is first attached, the documents are shown on each attach, the
 * screen's actions come to handleAction, and it leaves in the direction getDestination gives.
 */
public abstract class SettingsScreenBase extends PresenterBase {
    /**
     * This stays null until the first onAttach; createStore must fill it with a SettingsStore,
     * because onAttach casts it straight afterwards.
     */
    public Object store;
    public ComponentFactory componentFactory;
    /** An exit direction set explicitly, which getDestination gives before its own choice. */
    public Direction destination;
    /** What reloads the screen: the presenter itself. */
    public final BasePresenter navigator = this;

    public SettingsScreenBase(ScreenDeps deps) {
        super(deps);
        stateComparator = ActionEvent::new;
        // Its commands (sendCommand) are made into actions as its state is.
        factory = stateComparator;
    }

    public abstract ComponentFactory createFactory(Component componentState);

    public abstract Direction getDestination();

    public abstract boolean isEnabledFor(String key);

    public abstract void createStore();

    public abstract void showDocuments(Collection documents);

    @Override
    public final Transition getTransition() {
        // Each Direction name must match a Transition constant, or valueOf throws
        // IllegalArgumentException; a null direction throws NullPointerException.
        return Transition.valueOf(getDestination().name());
    }

    @Override
    public final ScreenView createView(ViewContext context) {
        return new DocumentsScreenView(context, 0);
    }

    @Override
    public final void onAction(ActionEvent event) {
        handleAction((Action) event);
    }

    /**
     * The actions the subclass leaves to its base: a changed field (FIELD_CHANGED, its document's
     * code and text) becomes its document's value (no text, no value) and the documents are shown
     * again, with save judged anew; the others change nothing here.
     */
    public void handleAction(Action action) {
        // The action must be an ActionWrapper, and its enum value is matched by identity.
        if (((ActionWrapper) action).value == ActionType.FIELD_CHANGED) {
            KeyValueEntry field = (KeyValueEntry) action.payload;
            // An empty or null text is stored as null, so "" gives null and "A1" gives "A1", under
            // the document that the field's key names.
            String text = (String) field.value;
            ((DocumentEntry) ((Settings) ((SettingsStore) store).source).groups.entries.get(field.key)).value =
                    text == null || text.isEmpty() ? null : text;
            showDocuments(((SettingsStore) store).entries());
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The store and the factory are made only once, store first; later attaches reuse them.
        if (store == null) {
            createStore();
            // The session must be an OrderChannelController whose settingsAux component is a
            // ModuleComponent, or these casts fail.
            componentFactory = createFactory(((ModuleComponent) ((OrderChannelController) session()).settingsAux.component).componentState());
        }
        // This runs on every attach, including the first, so a re-attached view is filled again.
        showDocuments(((SettingsStore) store).entries());
    }
}
