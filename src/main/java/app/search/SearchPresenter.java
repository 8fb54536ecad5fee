/*
 * Drives the recipient search screen. Each typed query is normalized, compared with lastQuery, and
 * pushed into queryRelay only when it differs. onStart subscribes to that relay, so each new query
 * ends in a SearchResultConsumer of kind 1 that shows the recipients found. Choosing a recipient
 * runs a lookup through the RecipientRepository that initRoutes stored, and the screen closes when
 * the mapped result is true.
 */
package app.search;

import app.dispatch.BaseScreen;

import app.dispatch.MultiplexCallback;

import app.dispatch3.BiFunctionFactory;

import app.di.ServiceLocator;

import app.di2.LazyPresenterHolder;

import app.flow.SessionHolder;

import app.handler.OrderChannelController;

import app.handlers.RecipientLookup;

import app.listeners.ContentListener;

import app.messages2.DriverProfile;

import app.trip.RecipientInfo;

import app.trip.SearchType;

import app.ui.screens.ScreenController;

import checks.Preconditions;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.operators.maybe.o;

import io.reactivex.rxjava3.subjects.h_2;

import java.util.Optional;

import mvi.Action;
import app.screen.ScreenView;
import app.screen.ViewContext;

import md.MessageWriter;

import messages.EntityId;

import mj.SearchAction;
import mj.SearchActionType;

import pl.ErrorMapper;
import pl.RecipientRepository;
import pl.ResultMapper;

import util.StringUtils;

import app.core.PresenterContext;

import vi.SearchViewEvent;

public final class SearchPresenter extends BaseScreen {
    public String lastQuery;
    public RecipientRepository recipientRepository;
    public MessageWriter searchService;
    public SearchType searchType;
    public final h_2 queryRelay = new h_2();
    /**
     * Field initializers run after super(presenterContext) returns, so session() is read here once
     * the base class is built. The session's driverInfo must be a DriverProfile, or this cast
     * fails when the presenter is created.
     */
    public final EntityId currencyField = ((DriverProfile) ((OrderChannelController) session()).driverInfo).driverId;

    public SearchPresenter(PresenterContext presenterContext) {
        super(presenterContext);
        this.factory = new BiFunctionFactory(9);
    }

    @Override
    public final ScreenView createController(ViewContext controllerFactory) {
        return new ScreenController(controllerFactory, 4);
    }

    @Override
    public final void handleAction(Action action) {
        String str;
        h_2 relay;
        SearchAction searchAction = (SearchAction) action;
        // The case numbers follow the declaration order of SearchActionType, so reordering that
        // enum remaps every case.
        int ordinal = ((SearchActionType) searchAction.type).ordinal();
        Object payload = searchAction.payload;
        switch (ordinal) {
            case 0:
                finish();
                return;
            case 1:
                show(SearchViewEvent.REQUEST_SEARCH_TYPE);
                return;
            case 2:
                SearchType chosenType = (SearchType) payload;
                // Choosing the type already in use only requests focus. A new type is sent to the
                // view and also resets the query to the normalized null, which reaches the relay
                // only if lastQuery held something else.
                if (this.searchType != chosenType) {
                    this.searchType = chosenType;
                    setProperty(SearchViewEvent.SET_SEARCH_TYPE, chosenType);
                    String normalize = StringUtils.normalize(null);
                    if (!StringUtils.equalsSafe(this.lastQuery, normalize)) {
                        this.lastQuery = normalize;
                        relay = this.queryRelay;
                        Optional<String> ofNullable = Optional.ofNullable(normalize);
                        relay.onNext(ofNullable);
                    }
                }
                show(SearchViewEvent.REQUEST_INPUT_FOCUS);
                return;
            case 3:
                show(SearchViewEvent.REQUEST_INPUT_FOCUS);
                return;
            case 4:
                str = StringUtils.normalize((String) payload);
                // Edits that normalize to the text already in lastQuery emit nothing, so the
                // search runs once per distinct query.
                if (!StringUtils.equalsSafe(this.lastQuery, str)) {
                    this.lastQuery = str;
                    relay = this.queryRelay;
                    Optional<String> ofNullable = Optional.ofNullable(str);
                    relay.onNext(ofNullable);
                    return;
                }
                return;
            case 5:
                show(SearchViewEvent.REQUEST_PHONE_FROM_CONTACTS);
                return;
            case 6:
                RecipientRepository repository = this.recipientRepository;
                // The lookup for the chosen recipient and current search type runs through the
                // repository, with an ErrorMapper for failures. What reaches SearchResultConsumer
                // kind 0 must be a Boolean, and true closes the screen. The subscription is kept
                // in disposables.
                this.disposables.e(new Disposable[]{new o(repository.execute(this, new RecipientLookup(repository, (RecipientInfo) payload, this.searchType, 5), new ErrorMapper(repository, 18)), new ResultMapper(4), 1).subscribe(new SearchResultConsumer(this, 0))});
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        SearchType defaultType = SearchType.BY_PHONE_NUMBER;
        // On the first start searchType is null, so the phone-number type is set and sent to the
        // view. On later starts a vehicle-number choice is reset to phone number, followed by the
        // same query reset as in case 2.
        if (this.searchType != defaultType) {
            this.searchType = defaultType;
            setProperty(SearchViewEvent.SET_SEARCH_TYPE, defaultType);
            String normalize = StringUtils.normalize(null);
            if (!StringUtils.equalsSafe(this.lastQuery, normalize)) {
                this.lastQuery = normalize;
                this.queryRelay.onNext(Optional.ofNullable(normalize));
            }
        }
        show(SearchViewEvent.REQUEST_INPUT_FOCUS);
        Disposable[] disposableArr = new Disposable[1];
        h_2 relay = this.queryRelay;
        MultiplexCallback multiplexCallback = new MultiplexCallback(16, this);
        // Each start subscribes anew to queryRelay through MultiplexCallback(16, this). The
        // resulting list goes to SearchResultConsumer kind 1.
        disposableArr[0] = new io.reactivex.rxjava3.internal.operators.mixed.h_2(relay, multiplexCallback).subscribe(new SearchResultConsumer(this, 1));
        this.disposables.e(disposableArr);
    }

    @Override
    public final void initRoutes(ServiceLocator serviceLocator) {
        this.searchService = new MessageWriter(13, new MessageWriter(11, new SessionHolder((ContentListener) serviceLocator.apiProvider.get())));
        RecipientRepository presenter = ((LazyPresenterHolder) serviceLocator.preferences).getPresenter();
        Preconditions.checkNotNull(presenter);
        this.recipientRepository = presenter;
    }
}
