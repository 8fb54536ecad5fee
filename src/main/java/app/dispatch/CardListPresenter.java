/*
 * Shows payment cards grouped by key, handles the card list actions, and schedules a one-time
 * swipe hint. The constructor pulls the model, settings store, scheduler and navigator from the
 * cards component, and keeps the card id list supplied by the caller. Card action ordinals map as
 * follows: 0 closes, 1 marks the swipe hint as seen, 2 navigates with the id list, 3 deletes only
 * the cards of a key whose ids are in that list, and 4 deletes all cards of a key. onAttach
 * subscribes to card updates, enables adding only for a non-empty id list and shows the cached
 * cards. showCards renders them and, while the hint is unseen, starts a 750 ms timer to show it.
 */
package app.dispatch;

import com.google.android.gms.internal.measurement.l3;

import app.api.PaymentAccountDeleteResult;
import app.actions.CardsAction;
import app.actions.CardsActionEvent;
import app.cardlist.BaseCardsPresenter;
import app.cardrepo.CardsRepository;
import app.cards.CardsComponent;
import app.cards2.CardListAction;
import app.cardstore.CardStore;
import app.common.StringHelper;
import app.core.CoreComponent;
import app.demo.CommonCreditCardErrorType;
import app.di2.LazyPresenterHolder;
import app.filters.CardPredicate;
import app.functions.IndexedFunction;
import app.handler.MultiActionHandler;
import app.handlers.CallbackDispatcher;
import app.handlers.ErrorConsumer;
import app.dispatch.PresenterBase;
import app.host.PresenterHost;
import app.log.BaseLogger;
import app.navigation.ListRouteFactory;
import app.navigation.Navigator;
import app.navigation.RouteFactory;
import app.payment2.InterruptingAction;
import app.payment2.SearchCategory;
import app.preferences.ObservablePreferences;
import app.presenter.ScreenPresenter;
import app.quavivia.ObvaBexFeature;
import app.rx.SingleOperator;
import app.screen.ActionEvent;
import app.screen.ScreenView;
import app.screen.ViewContext;
import app.settings.PreferenceSettingsStore;
import app.storage.SettingsStore;
import app.theme2.DispatchFunction;
import util.StringUtils;

import cards.CardActionRunnable;
import cards.CardStateConsumer;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.e0_2;
import io.reactivex.rxjava3.internal.operators.observable.u0_2;
import io.reactivex.rxjava3.internal.operators.observable.y_2;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import query.SwitchBiFunction;

public final class CardListPresenter extends PresenterBase {
    public l3 dependencies;
    /**
     * Holds the settings store, the main scheduler and the per-category hint states used by
     * showCards.
     */
    public CommonCreditCardErrorType demoSettings;
    public ObvaBexFeature messagingRouter;
    /**
     * Given by the caller. It must be non-null for onAttach. An empty list disables adding cards
     * and makes ordinal 3 delete nothing.
     */
    public final List cardIds;
    public final androidx.emoji2.text.s_2 cardLoader;

    public CardListPresenter(PresenterHost host, List list) {
        super(host);
        CardsComponent component = ((BaseCardsPresenter) getComponent()).cardsComponent;
        dependencies = component.cardsModel();
        CoreComponent core = (CoreComponent) component.coreComponent;
        SettingsStore settingsStore = (SettingsStore) core.settingsStoreProvider.get();
        StringHelper.checkNotNull(settingsStore);
        Scheduler scheduler = core.mainScheduler();
        StringHelper.checkNotNull(scheduler);
        demoSettings = new CommonCreditCardErrorType(settingsStore, scheduler);
        messagingRouter = ((LazyPresenterHolder) component.navigationHolder).obvaBexFeature();
        cardIds = list;
        stateComparator = new SwitchBiFunction(17);
        cardLoader = new androidx.emoji2.text.s_2(this);
    }

    @Override
    public final ScreenView createView(ViewContext context) {
        return new ScreenPresenter(context, 2);
    }

    @Override
    public final void onAction(ActionEvent event) {
        ActionEvent cardsEvent = (CardsActionEvent) event;
        // Routing uses CardsAction ordinals, so reordering that enum changes which branch runs.
        int ordinal = ((CardsAction) cardsEvent.type).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                List ids = cardIds;
                CompositeDisposable subscriptions = disposables;
                if (ordinal != 2) {
                    Object payload = cardsEvent.payload;
                    if (ordinal != 3) {
                        // Ordinal 4 takes every card stored under the key, with no filtering by
                        // cardIds.
                        if (ordinal == 4) {
                            String key = (String) payload;
                            Disposable[] added = new Disposable[1];
                            l3 model = dependencies;
                            CardsRepository repository = (CardsRepository) model.y;
                            Collection cards = (Collection) ((CardStore) repository.store).cardsByKey.get(key);
                            // A key with no stored cards becomes an empty set rather than null, so
                            // the stream can still be built.
                            io.reactivex.rxjava3.core.n_2 source = io.reactivex.rxjava3.core.n_2.v(cards == null
                                    ? Collections.emptySet() : cards);
                            MultiActionHandler deleteCard = new MultiActionHandler(23, repository);
                            io.reactivex.rxjava3.core.v_2 results = new e0_2(2, source, deleteCard, false).D();
                            IndexedFunction toResult = new IndexedFunction(22);
                            io.reactivex.rxjava3.internal.operators.single.i_2 mapped = new io.reactivex.rxjava3.internal.operators.single.i_2(results,
                                    toResult, 1);
                            BaseLogger logger = (BaseLogger) model.x;
                            // Failures are logged through the model's logger with ErrorConsumer
                            // kind 12.
                            ErrorConsumer logError = new ErrorConsumer(logger, 12);
                            io.reactivex.rxjava3.core.v_2 logged = new io.reactivex.rxjava3.internal.operators.single.f_2(mapped,
                                    logError, 0).p(PaymentAccountDeleteResult.ERROR);
                            // The handler receives the key, so it can tell which group the results
                            // belong to.
                            CallbackDispatcher onResult = new CallbackDispatcher(this, 8, key);
                            io.reactivex.rxjava3.internal.operators.single.f_2 handled = new io.reactivex.rxjava3.internal.operators.single.f_2(logged,
                                    onResult, 1);
                            CardActionRunnable onFinish = new CardActionRunnable(this, 2);
                            added[0] = new SingleOperator(handled, onFinish, 3).subscribe(new CardStateConsumer(this, 3));
                            subscriptions.addAll(added);
                        }
                    } else {
                        // Ordinal 3 deletes only selected cards of the key: they must pass the id
                        // filter against cardIds and then two more predicates.
                        String key = (String) payload;
                        Disposable[] added = new Disposable[1];
                        l3 model = dependencies;
                        Collection cards = (Collection) ((CardStore) ((CardsRepository) model.y).store).cardsByKey.get(key);
                        if (cards == null) {
                            cards = Collections.emptySet();
                        }
                        Completable completable;
                        // With a null or empty id list a ready-made Completable is used instead,
                        // so nothing is filtered or deleted, but the same finishing callbacks are
                        // still attached below.
                        if (ids != null && !ids.isEmpty()) {
                            io.reactivex.rxjava3.core.n_2 source = io.reactivex.rxjava3.core.n_2.v(cards);
                            // Keeps only the cards whose ids appear in cardIds.
                            ListPredicate inIds = new ListPredicate(4, ids);
                            y_2 filtered = new y_2(source, inIds, 0);
                            com.google.firebase.messaging.n_2 secondFilter = new com.google.firebase.messaging.n_2(29);
                            y_2 filteredTwice = new y_2(filtered, secondFilter, 0);
                            CardPredicate cardPredicate = new CardPredicate(0);
                            y_2 selected = new y_2(filteredTwice, cardPredicate, 0);
                            IndexedFunction toRequest = new IndexedFunction(23);
                            io.reactivex.rxjava3.core.v_2 requests = new u0_2(selected, toRequest, 0).D();
                            IndexedFunction toBatch = new IndexedFunction(24);
                            io.reactivex.rxjava3.internal.operators.single.i_2 batch = new io.reactivex.rxjava3.internal.operators.single.i_2(requests,
                                    toBatch, 1);
                            MultiActionHandler runBatch = new MultiActionHandler(26, model);
                            Completable deletion = new io.reactivex.rxjava3.internal.operators.completable.a_2(batch,
                                    6, runBatch);
                            BaseLogger logger = (BaseLogger) model.x;
                            // Deletion errors are logged with ErrorConsumer kind 13 before the
                            // chain continues.
                            completable = deletion.j(new ErrorConsumer(logger, 13)).p();
                        } else {
                            completable = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
                        }
                        added[0] = completable.l(new CardStateConsumer(this, 2)).m(new CardActionRunnable(this, 1)).subscribe();
                        subscriptions.addAll(added);
                    }
                } else {
                    Disposable[] added = new Disposable[1];
                    ObvaBexFeature navigator = messagingRouter;
                    // Ordinal 2 navigates with a route built from the id list; the result goes to
                    // CardStateConsumer kind 0.
                    added[0] = navigator.navigate(this, new ListRouteFactory(navigator, ids, 1), new RouteFactory(navigator, 19))
                            .subscribe(new CardStateConsumer(this, 0));
                    subscriptions.addAll(added);
                }
            } else {
                // Ordinal 1 stores the string true under the hint key, so later showCards calls
                // see the hint as seen and skip it.
                PreferenceSettingsStore settingsStore = (PreferenceSettingsStore) demoSettings.settingsStore;
                String value = String.valueOf(true);
                ObservablePreferences preferences = settingsStore.preferences;
                preferences.storage.putString("DEMO_SWIPE_FOR_CARDS_LIST", value);
                // Observers of the key get the new value only if a subject is already registered
                // for it; otherwise only the storage changes.
                io.reactivex.rxjava3.core.p_2 subject = (io.reactivex.rxjava3.subjects.p_2) preferences.subjects.get("DEMO_SWIPE_FOR_CARDS_LIST");
                if (subject != null) {
                    subject.onNext(Optional.ofNullable(value));
                }
            }
        } else {
            // Ordinal 0, and any ordinal above 4, falls to no action except this close for 0.
            close();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        cardLoader.r();
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Card updates arrive through CardStateConsumer kind 1, and the subscription is kept in
        // the presenter's disposables.
        Disposable[] added = {dependencies.l().subscribe(new CardStateConsumer(this, 1))};
        disposables.addAll(added);
        // Reads cardIds directly, so a null list throws here.
        setState(CardListAction.ALLOW_ADD_CARD, !cardIds.isEmpty());
        // Shows the cached cards of every key at once, before any update arrives.
        showCards(((CardStore) ((CardsRepository) dependencies.y).store).cardsByKey.values());
        cardLoader.q();
    }

    public final void showCards(Collection cards) {
        // Each collection is mapped through DispatchFunction kind 5 into the view's items.
        ArrayList items = StringUtils.map(cards, new DispatchFunction(5, this));
        setState(CardListAction.SHOW_CARDS, items);
        CommonCreditCardErrorType hints = demoSettings;
        SearchCategory category = SearchCategory.CARDS;
        Map hintStates = (Map) hints.hintStates;
        Completable showHint = null;
        boolean hintRequested = false;
        // The swipe hint is scheduled while cards are shown and the hint has not been marked as seen;
        // a hint in state 3 is left alone, any other pending one is moved to state 2.
        if (items.size() > 0) {
            // Boolean.parseBoolean only accepts true in any letter case. A missing value or text
            // such as yes counts as unseen and requests the hint.
            String seen = ((PreferenceSettingsStore) hints.settingsStore).preferences.storage.getString("DEMO_SWIPE_FOR_CARDS_LIST");
            if (seen == null || !Boolean.parseBoolean(seen)) {
                hintRequested = true;
                InterruptingAction current = (InterruptingAction) hintStates.get(category);
                if (current == null || current.runState != 3) {
                    if (current != null) {
                        current.runState = 2;
                    }
                    // The new action is stored before the timer starts, so the map always holds
                    // the latest pending hint for the category.
                    InterruptingAction action = new InterruptingAction();
                    hintStates.put(category, action);
                    // Example: cards are shown, the flag is unseen and the current state is 1. The
                    // old action is set to 2, a fresh action is stored, and the hint fires after
                    // 750 ms on the hint scheduler.
                    showHint = Completable.timer(750L, TimeUnit.MILLISECONDS,
                            (Scheduler) hints.scheduler)
                            .c(new io.reactivex.rxjava3.internal.operators.completable.g_2(2, action));
                }
            }
        }
        // Runs when no cards are shown or the hint is seen. A pending action not in state 3 is set
        // to 2, the same downgrade the request path applies.
        if (!hintRequested && hintStates.get(category) != null) {
            InterruptingAction current = (InterruptingAction) hintStates.get(category);
            if (current.runState != 3) {
                current.runState = 2;
            }
        }
        // A subscription is made only when a new timer was built. Completion runs
        // CardActionRunnable kind 0, and errors are logged with ErrorConsumer kind 9.
        if (showHint != null) {
            Disposable[] added = new Disposable[1];
            CardActionRunnable onShown = new CardActionRunnable(this, 0);
            BaseLogger logger = this.logger;
            added[0] = showHint.subscribe(onShown, new ErrorConsumer(logger, 9));
            disposables.addAll(added);
        }
    }
}
