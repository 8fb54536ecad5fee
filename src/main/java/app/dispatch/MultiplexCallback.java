/*
 * One callback object serves many unrelated RxJava roles: the constructor's kind picks the branch,
 * and target is cast to whatever that branch needs. Kind numbers are scoped per method, so 5 means
 * the connect thread in subscribe, the event bus in apply and a tab filter in test. A kind
 * therefore only means something together with the interface the caller uses. A kind with no
 * branch in the called method throws IllegalStateException at the first call, not at construction.
 * For kind 12, menuItems builds the side menu.
 */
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

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.listener.DemoMode;
import app.messages2.DriverProfile;

import io.reactivex.rxjava3.core.n_2;

import java.util.Optional;

import locale.LocalizedStrings;

import profile.LevelItem;
import profile.StyledItem;
import profile.UserItem;

import tracking.LocationUpdate;

/**
 * The app's merged lambdas of this name; the number picks the case. Only the cases of the callers
 * in the build are here.
 */
public final class MultiplexCallback implements LocationCallback, CompletableOnSubscribe, Function, Predicate, c_2, Consumer<Object> {

    /**
     * Picks the branch in every method and is never checked against the interface in use, so a
     * mismatch shows up only as an exception or a failed cast on first use.
     */
    public final int kind;
    /**
     * The owner of the callback, cast per branch: a presenter, thread, bus, registry, consumer or
     * tab state.
     */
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
                // The emitter is stored before start, so the thread already holds it when it runs.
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
            case 0: {
                // SideMenuPresenter's menu state: while a trip runs, nothing to warn of; otherwise
                // whether the driver lacks a required document (the menu's documents cache).
                if ((Boolean) value) {
                    // The trip flag wins: while it is true, the documents cache is not consulted
                    // at all.
                    return n_2.just(Boolean.FALSE);
                }
                // The lambda negates each cached value, so a cached true produces false.
                return ((n_2) ((SideMenuPresenter) target).listCache.b).x(all -> !(Boolean) all);
            }
            case 12:
                // The value must be the array of the menu's combined latest values, which
                // menuItems reads by position.
                return menuItems((SideMenuPresenter) target, (Object[]) value);
            case 14:
                // WalletPresenter's profile signal: the driver profile the session now holds.
                return ((AbstractSessionController) ((WalletPresenter) target).session()).profile;
            case 15:
                // TopUpPresenter's profile signal: the driver profile the session now holds.
                return ((AbstractSessionController) ((TopUpPresenter) target).getSession()).profile;
            case 16: {
                // SearchPresenter's query: the recipients the search service finds for it (none
                // for a blank query), the driver itself left out.
                app.search.SearchPresenter search = (app.search.SearchPresenter) target;
                Optional query = (Optional) value;
                // Only presence is tested: an empty Optional gives one empty list without calling
                // the service, while any present string, blank or not, is searched.
                if (!query.isPresent()) {
                    return io.reactivex.rxjava3.core.ObservableSource.single(io.reactivex.rxjava3.core.ObservableSource.just(new ArrayList()));
                }
                return io.reactivex.rxjava3.core.ObservableSource.single(io.reactivex.rxjava3.core.ObservableSource.map(
                        search.searchService.find((String) query.get(), search.searchType), found -> {
                            List recipients = new ArrayList();
                            for (Object recipient : (List) found) {
                                // Objects.equals also drops a recipient whose entityId and
                                // currencyField are both null; for example, results with entityIds
                                // A and B and a currencyField of A leave only B.
                                if (!java.util.Objects.equals(((app.trip.RecipientInfo) recipient).entityId, search.currencyField)) {
                                    recipients.add(recipient);
                                }
                            }
                            return recipients;
                        }));
            }
            case 17:
                // CreditInfoPresenter's wallet menu listener: a tapped entry is the list's input,
                // which the presenter's events already map to SELECT_ITEM; the tap passes on.
                return value;
            case 3: {
                // OfferManager's session events: a new session drops the offers of the last one
                // (the offer store's entries and the pending offers).
                app.dispatch2.OfferManager manager = (app.dispatch2.OfferManager) target;
                // The three resets sit in one lambda handed to a_2.o and run in the order shown:
                // the offer store first, then the group map, then the record map.
                return a_2.o(() -> {
                    ((app.subjects.SubjectHub) manager.sources).node.onDone();
                    manager.pendingByGroup.clear();
                    manager.pendingByRecord.clear();
                });
            }
            // Optional.ofNullable turns missing settings into an empty Optional instead of a null
            // value.
            case 5:
                // DualStreamHub's second view of the order channel's settings changes: the driver's
                // settings the bus's channel now holds (empty while none are loaded).
                return Optional.ofNullable((app.messages2.DriverSettings) ((app.bus.EventBus) target).controller.driverSettings);
            case 4: {
                // ScheduleHandler's loading signals from the order channel go to its registry.
                SubjectRegistry registry = (SubjectRegistry) target;
                // Each loading signal is forwarded unchanged to registry.changes inside the
                // lambda.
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
            // Because the match uses Objects.equals, a null paymentRef matches only updates whose
            // paymentOrderId is also null.
            case 9:
                // TopUpPresenter's payment updates: only those of the payment order its top-up
                // made (paymentRef).
                return java.util.Objects.equals(((app.api.UpdateTopUpPaymentOrderMessage) value).paymentOrder.paymentOrderId,
                        ((TopUpPresenter) target).paymentRef);
            case 5:
                // FilteredStreamHub.streamOf's jobs of one tab: those whose state is the tab's.
                return app.driver.ui.ScheduledJobsTabsHolder.stateOf((app.messages2.OrderDetails) value) == target;
            case 8:
                // DriverLauncherPlugin's new offers: an offer brings the app to the front only
                // while none of its screens is shown (the screen host's navigator, the router's
                // environment).
                return !((java.util.Optional) ((app.host.AppScreenHost) ((common.LocationSettingsHolder) target).environment)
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
        // No kind has a branch here, so every call throws IllegalStateException whatever the kind.
        switch (kind) {
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /**
     * SideMenuPresenter's items from its six latest values: the documents warning, whether the
     * ladder hint is new, the driver, the wallet balance's text, the ladder level's text and the
     * refresh. The get-in-touch and feedback items close the list; the update item is there only
     * where the menu's screen holds the recommendation service.
     */
    static List menuItems(SideMenuPresenter presenter, Object[] values) {
        LocalizedStrings strings = presenter.getStrings();
        // Only indexes 0 to 4 are read, so the array must hold at least five values; any later
        // index is not read here.
        boolean documentsMissing = (Boolean) values[0];
        // Stored on the presenter as a side effect of building the list, so the flag is refreshed
        // on every rebuild.
        presenter.onboardingShown = (Boolean) values[1];
        Optional driver = (Optional) values[2];
        Optional balance = (Optional) values[3];
        Optional level = (Optional) values[4];
        // Without a driver, both currentUserId and the shown name become null.
        presenter.currentUserId = driver.isPresent() ? ((DriverProfile) driver.get()).id : null;
        String name = driver.isPresent() ? ((DriverProfile) driver.get()).overriddenFullName : null;
        List items = new ArrayList();
        items.add(new UserItem(SideMenuItem.PROFILE, strings.sideMenuProfile(), name));
        if (documentsMissing) {
            // The warning row reuses the PROFILE id of the user row above it.
            items.add(new StyledItem(SideMenuItem.PROFILE, "IC_SMALL_WARNING", strings.sideMenuDocumentsMissing(), null, DemoMode.ERROR, true));
        }
        // An absent level or balance leaves its text null rather than empty.
        items.add(new LevelItem(SideMenuItem.LADDER, strings.sideMenuLadder(), (String) level.orElse(null)));
        items.add(new StyledItem(SideMenuItem.CREDIT, "IC_WALLET_SMALL", strings.sideMenuCredit(), (String) balance.orElse(null), DemoMode.NORMAL, false));
        items.add(new StyledItem(SideMenuItem.RECENT_JOBS, "IC_MY_ORDERS", strings.sideMenuRecentJobs()));
        items.add(new StyledItem(SideMenuItem.SETTINGS, "IC_SETTINGS", strings.sideMenuSettings()));
        items.add(new StyledItem(SideMenuItem.FEEDBACK, "IC_APP_FEEDBACK", strings.sideMenuFeedback()));
        items.add(new StyledItem(SideMenuItem.GET_IN_TOUCH, "IC_MESSAGE", strings.sideMenuGetInTouch()));
        // With a missing document and a screen host the list has nine rows; with neither it has
        // seven.
        if (presenter.screenHost != null) {
            items.add(new StyledItem(SideMenuItem.UPDATE_AVAILABLE, "IC_UPDATE", strings.sideMenuUpdateAvailable()));
        }
        return items;
    }
}
