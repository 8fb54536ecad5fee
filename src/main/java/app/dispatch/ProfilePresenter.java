/*
 * Serves two screens, chosen by mode: mode 0 is the driver profile screen, with item navigation,
 * logout confirmation and the logout flow; any other mode is the settings list. The fields state
 * and viewHost change meaning with the mode. In mode 0, inject replaces viewHost with the logout
 * handler, and state holds the running logout subscription. In the settings mode, state holds the
 * restrictions source and viewHost stays the controller. Both screens subscribe to the
 * controller's profileSubject through ActionConsumer and render items through loadItems, mode 0 by
 * setState and the settings screen by dispatchEvent.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.actions.LogoutStep;
import app.actions.PresenterAction;
import app.common.StringHelper;
import app.core.CoreComponent;
import app.di.ServiceLocator;
import app.di2.LazyPresenterHolder;
import app.events.ProfileAction;
import app.events.ProfileActionEvent;
import app.events.SettingsAction;
import app.events.SettingsActionEvent;
import app.handler.OrderChannelController;
import app.handlers.BoundFunction;
import app.host.PresenterHost;
import app.lambdas.RouteFunctions;
import app.session4.ResultMapper;
import messages.AccountInfo;
import app.messages2.ConnectionState;
import app.messages2.DriverProfile2;
import app.navigation.FlagRouteFactory;
import app.navigation.RouteBuilder;
import app.navigation.RouteFactory;
import app.quavivia.ObvaBexFeature;
import app.quavivia.ObvaBexNavigator;
import app.quavivia.ObvaBexSupplier;
import app.restrictions.RestrictionsManager;
import app.screen.ActionEvent;
import app.screen.ScreenView;
import app.screen.ViewContext;
import app.settingsitems.SettingsItem;
import app.storage.RestrictionsSource;
import app.ui.screens.ProfileItem;
import app.ui.screens.ScreenController;
import app.viewstate.ProfileStateKey;
import app.viewstate.SettingsItemsEvent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import query.SwitchBiFunction;

public final class ProfilePresenter extends InjectablePresenter {
    /**
     * Assigned in inject; every navigation in onAction depends on it.
     */
    public ObvaBexFeature useCases;
    /**
     * Holds a Disposable in mode 0 and a RestrictionsSource in other modes; onDetach and loadItems
     * rely on that split.
     */
    public Object state;
    // Mode 0 shows the profile screen, any other mode the settings screen.
    public final int mode2;
    /**
     * Copied from the profile's subscriptionEnabled. It is passed into the routes for profile
     * items 1 to 3 and decides whether subscription details are listed.
     */
    public boolean canEdit;
    /**
     * Starts as the component and is replaced by the logout handler in inject for mode 0; the
     * settings screen casts it back to the controller to read profileSubject.
     */
    public Object viewHost = (OrderChannelController) getComponent();

    public ProfilePresenter(PresenterHost host, int mode) {
        super(host);
        this.mode2 = mode;
        // Only mode 1 skips this: it takes canEdit from each profile and loads its items in
        // onAttach.
        if (mode != 1) {
            // loadItems can run here before inject; a null state is read as no restrictions, so
            // the background restrictions entry is left out.
            canEdit = ((DriverProfile2) ((OrderChannelController) getComponent()).profile).subscriptionEnabled;
            stateComparator = new SwitchBiFunction(22);
            loadItems();
        }
    }

    @Override
    public final ScreenView createView(ViewContext context) {
        // Mode 0 builds the profile view; every other mode builds variant 17.
        switch (mode2) {
            case 0:
                return new ScreenController(context, 0);
            default:
                return new ScreenController(context, 17);
        }
    }

    @Override
    public final void onAction(ActionEvent event) {
        // Events are cast to the mode's own event type, so sending a settings event to the profile
        // screen throws ClassCastException.
        int mode = mode2;
        CompositeDisposable subscriptions = this.disposables;
        switch (mode) {
            case 0:
                {
                    ActionEvent profileEvent = (ProfileActionEvent) event;
                    int ordinal = ((ProfileAction) profileEvent.type).ordinal();
                    // Profile action ordinals map as follows: 0 closes, 1 asks for logout
                    // confirmation, 2 logs out, 3 opens an item.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    // Items 1 to 3 pass canEdit with a distinct index to
                                    // FlagRouteFactory, item 0 passes the account info, and item 4
                                    // needs no argument.
                                    int item = ((ProfileItem) profileEvent.payload).ordinal();
                                    if (item != 0) {
                                        if (item != 1) {
                                            if (item != 2) {
                                                if (item != 3) {
                                                    if (item == 4) {
                                                        Disposable[] added = new Disposable[1];
                                                        ObvaBexFeature navigator = useCases;
                                                        added[0] = navigator.navigate(this, new ObvaBexSupplier(navigator, 0), new ObvaBexNavigator(navigator, 0))
                                                                .subscribe();
                                                        subscriptions.addAll(added);
                                                    }
                                                } else {
                                                    Disposable[] added = new Disposable[1];
                                                    ObvaBexFeature navigator = useCases;
                                                    boolean canEdit = this.canEdit;
                                                    added[0] = navigator.navigate(this, new FlagRouteFactory(navigator, canEdit, 0), new RouteBuilder(navigator, 22))
                                                            .subscribe();
                                                    subscriptions.addAll(added);
                                                }
                                            } else {
                                                Disposable[] added = new Disposable[1];
                                                ObvaBexFeature navigator = useCases;
                                                boolean canEdit = this.canEdit;
                                                added[0] = navigator.navigate(this, new FlagRouteFactory(navigator, canEdit, 2), new RouteFactory(navigator, 4))
                                                        .subscribe();
                                                subscriptions.addAll(added);
                                            }
                                        } else {
                                            Disposable[] added = new Disposable[1];
                                            ObvaBexFeature navigator = useCases;
                                            boolean canEdit = this.canEdit;
                                            added[0] = navigator.navigate(this, new FlagRouteFactory(navigator, canEdit, 1), new RouteBuilder(navigator, 24)).subscribe();
                                            subscriptions.addAll(added);
                                        }
                                    } else {
                                        Disposable[] added = new Disposable[1];
                                        ObvaBexFeature navigator = useCases;
                                        // Read at click time, so the route gets whatever pending
                                        // account info the controller holds then.
                                        AccountInfo accountInfo = ((OrderChannelController) getComponent()).pendingEvent;
                                        added[0] = navigator.navigate(this, new BoundFunction(navigator, 23, accountInfo), new RouteFactory(navigator, 7)).subscribe();
                                        subscriptions.addAll(added);
                                    }
                                }
                            } else if (((OrderChannelController) getComponent()).status == ConnectionState.OFFLINE) {
                                messenger.showNetworkError();
                            } else {
                                Disposable running = (Disposable) this.state;
                                // Only one logout runs at a time. Example: a second tap while the
                                // first is still running is ignored, and once it finishes or is
                                // disposed, a new one may start.
                                if (running == null || running.isDisposed()) {
                                    setState(ProfileStateKey.SHOW_PROGRESS, Boolean.TRUE);
                                    // This cast requires inject to have run in mode 0, replacing
                                    // the controller with the logout handler.
                                    androidx.emoji2.text.s_2 logoutHandler = (androidx.emoji2.text.s_2) viewHost;
                                    io.reactivex.rxjava3.core.i_2 steps = logoutHandler.o(false, new LogoutStep(2), new LogoutStep(3),
                                            new ResultMapper(28), new LogoutStep(4));
                                    SessionFunction next = new SessionFunction(logoutHandler, 1);
                                    // Success goes to PresenterAction kind 9; failure goes to
                                    // ActionConsumer kind 1, whose default branch shows the
                                    // network error. The subscription is kept in state so that
                                    // onDetach can dispose it.
                                    this.state = new io.reactivex.rxjava3.internal.operators.completable.a_2(steps, 5, next)
                                            .subscribe(new PresenterAction(9, this), new ActionConsumer(this, 1));
                                }
                            }
                        } else {
                            // This only requests confirmation; the logout itself starts on ordinal
                            // 2.
                            sendCommand(ProfileStateKey.REQUEST_CONFIRM_LOGOUT);
                        }
                    } else {
                        close();
                    }
                    return;
                }
            default:
                {
                    ActionEvent settingsEvent = (SettingsActionEvent) event;
                    // Settings action ordinals map as follows: 0 opens an item, 1 closes, and any
                    // other ordinal is ignored.
                    int ordinal = ((SettingsAction) settingsEvent.type).ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            close();
                        }
                    } else {
                        // Each of the items 0 to 3 navigates with its own RouteFunctions code and
                        // route builder; other items do nothing.
                        int item = ((SettingsItem) settingsEvent.payload).ordinal();
                        if (item != 0) {
                            if (item != 1) {
                                if (item != 2) {
                                    if (item == 3) {
                                        Disposable[] added = new Disposable[1];
                                        ObvaBexFeature navigator = useCases;
                                        added[0] = navigator.navigate(this, RouteFunctions.create(navigator, navigator, 13), new RouteBuilder(navigator, 26)).subscribe();
                                        subscriptions.addAll(added);
                                    }
                                } else {
                                    Disposable[] added = new Disposable[1];
                                    ObvaBexFeature navigator = useCases;
                                    added[0] = navigator.navigate(this, RouteFunctions.create(navigator, navigator, 21), new RouteFactory(navigator, 8)).subscribe();
                                    subscriptions.addAll(added);
                                }
                            } else {
                                Disposable[] added = new Disposable[1];
                                ObvaBexFeature navigator = useCases;
                                added[0] = navigator.navigate(this, RouteFunctions.create(navigator, navigator, 14), new RouteBuilder(navigator, 27)).subscribe();
                                subscriptions.addAll(added);
                            }
                        } else {
                            Disposable[] added = new Disposable[1];
                            ObvaBexFeature navigator = useCases;
                            added[0] = navigator.navigate(this, RouteFunctions.create(navigator, navigator, 12), new RouteBuilder(navigator, 25)).subscribe();
                            subscriptions.addAll(added);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void onDetach() {
        switch (mode2) {
            case 0:
                super.onDetach();
                // Only mode 0 disposes state, because in the settings mode it holds the
                // restrictions source, not a Disposable.
                StringHelper.dispose((Disposable) state);
                return;
            default:
                super.onDetach();
                return;
        }
    }

    @Override
    public final void onAttach() {
        int mode = mode2;
        CompositeDisposable subscriptions = this.disposables;
        switch (mode) {
            case 0:
                super.onAttach();
                // Each profile emission shows the company name from the controller's current
                // profile.
                subscriptions.addAll(((OrderChannelController) getComponent()).profileSubject.subscribe(new ActionConsumer(this, 0)));
                return;
            default:
                super.onAttach();
                // The settings screen reloads its items on attach and whenever the profile
                // changes, so the list reflects the current subscription and restrictions.
                subscriptions.addAll(((OrderChannelController) viewHost).profileSubject.subscribe(new ActionConsumer(this, 2)));
                loadItems();
                return;
        }
    }

    @Override
    public final void inject(ServiceLocator locator) {
        switch (mode2) {
            case 0:
                {
                    ObvaBexFeature navigator = ((LazyPresenterHolder) locator.preferences).getPresenter();
                    StringHelper.checkNotNull(navigator);
                    useCases = navigator;
                    // From here on viewHost is the logout handler rather than the controller.
                    viewHost = locator.createMapHelper();
                    return;
                }
            default:
                {
                    ObvaBexFeature navigator = ((LazyPresenterHolder) locator.preferences).getPresenter();
                    StringHelper.checkNotNull(navigator);
                    useCases = navigator;
                    // loadItems reads this to decide whether background restrictions are listed.
                    state = (RestrictionsSource) ((CoreComponent) locator.component).restrictionsProvider.get();
                    return;
                }
        }
    }

    public final void loadItems() {
        switch (mode2) {
            case 0:
                {
                    // The profile screen always lists these five items in this fixed order,
                    // whatever the profile holds.
                    List items = Arrays.asList(new ProfileItem[]{ProfileItem.USER_INFO, ProfileItem.WORK_PROFILE, ProfileItem.VEHICLE_INFO,
                            ProfileItem.DOCUMENTS, ProfileItem.DELETE_ACCOUNT});
                    setState(ProfileStateKey.SHOW_PROFILE_ITEMS, items);
                    return;
                }
            default:
                {
                    ArrayList items = new ArrayList<>();
                    // Subscription details only appear when the driver profile allowed editing.
                    if (canEdit) {
                        items.add(SettingsItem.SUBSCRIPTION_DETAILS);
                    }
                    items.add(SettingsItem.CHANNELS);
                    RestrictionsSource restrictions = (RestrictionsSource) this.state;
                    // Example: canEdit is true and the restrictions hold two entries, giving
                    // subscription details, channels and background restrictions. canEdit is false
                    // with no restrictions, giving only channels.
                    if (restrictions != null && ((RestrictionsManager) restrictions).restrictions.size() > 0) {
                        items.add(SettingsItem.BACKGROUND_RESTRICTIONS);
                    }
                    // The settings list is sent as an event, unlike the profile list, which is set
                    // as state.
                    dispatchEvent(new SettingsItemsEvent(items));
                    return;
                }
        }
    }
}
