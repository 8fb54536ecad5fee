/*
 * Runs a document settings screen. The constructor pushes back, edit and save modes to the view,
 * and createStore builds a SettingsStore from the session's module component. handleAction routes
 * view actions by the ordinal of the wrapped action type: 0 either asks the view to confirm logout
 * or closes the screen, 10 reloads through the navigator, 11 starts a documents task held in the
 * screen's subscriptions, and all other ordinals go to the parent. showDocuments refreshes the
 * list and the save button state together.
 */
package app.dispatch;

import app.handler.MultiActionHandler;

import app.presentation.ActionRunnable;

import app.ui.event.DocumentEditEvent;

import actions.ActionType;

import actions.ActionWrapper;

import app.core.Action;

import widgets.Component;

import widgets.ComponentFactory;

import settings.SettingsScreenBase;

import completables.CompletableHandler;

import routing.GroupProvider;

import routing.Settings;

import component.ModuleComponent;

import stores.SettingsStore;

import common.ScreenDeps;

import entries.DocumentEntry;

import factories.ComponentFactoryImpl;

import app.handler.OrderChannelController;

import checks.Preconditions;

import sources.DocumentSource;

import app.session4.Direction;

import java.util.Collection;

public final class CardSettingsScreen extends SettingsScreenBase {
    public final boolean confirmLogout;
    public boolean rightToLeft;

    public CardSettingsScreen(ScreenDeps id, boolean editMode, boolean logoutOnBack, boolean saveMode) {
        super(id);
        this.confirmLogout = logoutOnBack;
        sendCommand(DocumentEditEvent.SHOW_BACK_AS_CROSS, logoutOnBack);
        sendCommand(DocumentEditEvent.SET_EDIT_MODE, editMode);
        sendCommand(DocumentEditEvent.SET_SAVE_MODE, saveMode);
    }

    @Override
    public final ComponentFactory createFactory(Component componentState) {
        return new ComponentFactoryImpl(componentState, 0);
    }

    @Override
    public final Direction getDestination() {
        // An explicitly set destination always wins over the rightToLeft flag.
        Direction direction = this.destination;
        if (direction != null) {
            return direction;
        }
        return this.rightToLeft ? Direction.RIGHT_TO_LEFT : Direction.LEFT_TO_RIGHT;
    }

    @Override
    public final void handleAction(Action action) {
        int ordinal = ((ActionWrapper) action).value.ordinal();
        // Ordinal 0 is handled after this branch; 10 and 11 are the only other values handled
        // here.
        if (ordinal != 0) {
            if (ordinal == 10) {
                this.navigator.reload();
                return;
            } else if (ordinal != 11) {
                super.handleAction(action);
                return;
            } else {
                io.reactivex.rxjava3.core.a_2 documents = ((SettingsStore) this.store).documents().l(new MultiActionHandler(1, this));
                // The documents task is added to the screen's subscriptions, so it is kept with
                // the screen's other subscriptions rather than left loose.
                subscriptions.addAll(new io.reactivex.rxjava3.disposables.c_2[]{new CompletableHandler(documents, new ActionRunnable(7, this), 1).subscribe()});
                return;
            }
        }
        if (this.confirmLogout) {
            sendEvent(DocumentEditEvent.CONFIRM_LOGOUT);
        } else {
            // The flag is reset before close, so a later getDestination with no explicit
            // destination yields LEFT_TO_RIGHT.
            this.rightToLeft = false;
            close();
        }
    }

    @Override
    public final boolean isEnabledFor(String str) {
        // The key must name an entry in the store's groups; the answer is whether that entry's
        // document is marked required.
        return ((DocumentEntry) ((Settings) ((SettingsStore) this.store).source).groups.entries.get(str)).document.required;
    }

    @Override
    public final void createStore() {
        // Both sources come from the session's module component and are null-checked before the
        // store is built, so a missing source stops createStore here.
        ModuleComponent moduleComponent = (ModuleComponent) ((OrderChannelController) session()).settingsAux.component;
        DocumentSource documentSource = (DocumentSource) moduleComponent.documentSource.get();
        Preconditions.checkNotNullFromComponent(documentSource);
        GroupProvider groupProvider = (GroupProvider) moduleComponent.groupSource.get();
        Preconditions.checkNotNullFromComponent(groupProvider);
        this.store = new SettingsStore(documentSource, groupProvider);
    }

    @Override
    public final void showDocuments(Collection collection) {
        sendCommand(DocumentEditEvent.SHOW_DOCUMENTS, collection);
        // The save state is read from the store right after the documents are shown, so each list
        // refresh also refreshes the save button.
        sendCommand(DocumentEditEvent.ENABLE_SAVE, ((SettingsStore) this.store).saveEnabled(true));
    }
}
