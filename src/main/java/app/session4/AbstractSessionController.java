/*
 * Base of a session controller that receives the server's messages, keeps the session's state and
 * republishes changes through RxJava subjects. onMessage dispatches by message id: first on a
 * fixed set, then through handlers registered by id, then on a second fixed set. Along the way it
 * updates fields such as profile, partyState, accountStatus and balance, and either calls
 * notifyChanged or emits on a subject. onLocationChanged feeds each device location to
 * locationSubject and, through locationPoster, to the server while connected. The send helpers
 * wrap requests in OutgoingMessage and post them; several cast this to OrderChannelController to
 * reach its api, so they work only in that subclass.
 */
package app.session4;

import io.reactivex.rxjava3.core.u;

import java.util.Objects;
import java.util.Optional;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import bus.MessageBus;

import app.cardlist.OrderGroupsList;

import app.handler.OrderChannelController;

import comparators.IndexedComparator;

import app.envimpl.AppEnvironment;

import controller.BaseController;
import controller.IndexedCallable;
import controller.OutgoingMessage;

import app.data.tasks.ChatState;

import env.Environment;

import errors.FormattedErrorSupplier;

import app.event.Event;

import app.core.Clock;
import geo.PartyLocationUpdate;

import app.subjects.SubjectGroup;

import helpers.LocationHelper;

import history.TransactionHistory;

import app.lists.ListUtils;

import app.log.BaseLogger;

import oe.LogLevel;

import protocol.Message;

import messages.AccountInfo;
import messages.AccountStatus;
import model.CommandRequest;
import messages.EntityId;
import messages.Location;
import model.LocationMessage;
import messages.Money;
import model.PartyLocationMessage;
import messages.ProfileDocument;
import messages.ProfileProperties;
import model.RequestOptions;
import model.ServerTextMessage;
import model.ServiceModel;
import model.SessionAuthMessage;
import messages.UpdateAccountMessage;
import messages.UpdateProfileMessage;

import parties.PartyLocation;

import app.api.UpdateTopUpPaymentOrderMessage;

import posting.LocationPoster;

import protocol.AccountStatusMessage;
import app.messages2.DriverProfile2;
import app.messages2.DriverGroup;
import protocol.PartyStateMessage;
import protocol.ServiceEventMessage;
import protocol.TransactionsMessage;
import app.messages2.WalletTransactionInfo;

import inject.Provider;

import location.LocationReporter;

import time.TimeSyncer;

import push.PushState;

import requests.PendingRequest;

import storage.KeyValueStorage;

import state.SessionState;

import app.statistics.StatisticsRepository;

import channel.MessageChannel;

import tracking.TrackingListener;
import tracking.TrackingSession;

import ui.UiHandler;

import wrappers.MessageWrapper;
import wrappers.MessageWrapperContainer;
import wrappers.WrapperIterator;

public abstract class AbstractSessionController extends BaseController implements TrackingListener, MessageChannel {
    public SessionState sessionState;
    public ChatState chatState;
    /**
     * Holds the current generation of wallet transactions and archives older ones; only message
     * 265 fills it.
     */
    public final TransactionHistory transactionHistory = new TransactionHistory();
    public EntityId partyAddress;
    public TrackingSession sessionInfo;
    public PendingRequest pendingRequest;
    public Location location;
    public Message profile;
    public String sessionId;
    public Message partyInfo;
    public ProfileProperties sessionStatus;
    public AccountStatus accountStatus;
    /**
     * Only a PartyStateMessage (610) for this party is accepted; states for any other party are
     * ignored.
     */
    public EntityId connectedParty;
    public ProfileDocument profileDocument;
    public EntityId partyRef;
    public LocationHelper locationHelper;
    public Clock clock = new Clock();
    public ServiceModel serviceModel;
    public UiHandler handlerRef;
    public MessageBus messageBus;
    public AccountInfo pendingEvent;
    public final io.reactivex.rxjava3.subjects.o messageSubject = new io.reactivex.rxjava3.subjects.o();
    public final io.reactivex.rxjava3.subjects.h_2 outgoingSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.b_2 connectionSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.h_2 readySubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.b_2 locationSubject = io.reactivex.rxjava3.subjects.b_2.G();
    /**
     * Created with Boolean.FALSE; onMessage pushes TRUE when message 135 arrives.
     */
    public final io.reactivex.rxjava3.subjects.b_2 reconnectSubject = io.reactivex.rxjava3.subjects.b_2.H(Boolean.FALSE);
    public final io.reactivex.rxjava3.subjects.b_2 loadingSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.b_2 partySubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.b_2 routeSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.b_2 statusSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.h_2 stateChangeSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final HashSet trackedItems = new HashSet<>();
    /**
     * What the session's callers read of it besides: the driver's profile, settings and info that
     * the server sent, the subjects that republish the server's messages, and the session's
     * bookkeeping (wallet balance, party state, pending orders, local storage).
     */
    /** The settings the order channel keeps and sends (empty until it changes them). */
    public Message driverSettings = new app.messages2.DriverSettings();
    /** How the places of the driver's trips are named (by name, address or coordinates). */
    public final app.core.Resolver currentPosition = new app.format.DefaultResolver();
    /** The account's settings (whether a change of phone or e-mail asks for the current password). */
    public final AccountSettings settings = new AccountSettings();
    public Message driverInfo;
    public Message message;
    public EntityId driverId;
    public EntityId companyId;
    public Object activeSession;
    /**
     * Last state taken from a matching PartyStateMessage; message 135 emits it again on
     * partyStateSubject.
     */
    public Object partyState;
    /**
     * Built from the first transaction of the last 265 message after sorting, or null when that
     * message carried none.
     */
    public Money balance;
    /**
     * Supplies the StatisticsRepository in which message 31 looks up the party.
     */
    public Provider repositoryProvider;
    public KeyValueStorage localStorage;
    /** The offset of the server's clock, which the trip models and the trip stores read. */
    public TimeSyncer converter = new TimeSyncer();
    public final LocationReporter locationReporter = new LocationReporter();
    public final PushState pushState = new PushState();
    public final HashSet profileListeners = new HashSet<>();
    public final ArrayList pendingOrders = new ArrayList<>();
    public final HashMap orderCache = new HashMap<>();
    /**
     * Receives partyState on a matching 610 message, and again on 135.
     */
    public final io.reactivex.rxjava3.subjects.b_2 partyStateSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.b_2 balanceSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.b_2 profileSubject = io.reactivex.rxjava3.subjects.b_2.G();
    public final io.reactivex.rxjava3.subjects.h_2 transactionsSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 topUpSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 orderGroupsSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 serverTextSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 partyLocationSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 partyLocationUpdateSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 serviceEventSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 logoutSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 documentSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final io.reactivex.rxjava3.subjects.h_2 documentsSubject = new io.reactivex.rxjava3.subjects.h_2();
    public final Environment appContext;
    /**
     * Created with this controller as its owner; it posts locations only while that owner
     * isConnected.
     */
    public final LocationPoster locationPoster;
    public final HashMap registry;

    public AbstractSessionController(u scheduler, AppEnvironment environment) {
        super(scheduler, 1);
        this.appContext = environment;
        locationPoster = new LocationPoster(this);
        registry = new HashMap<>();
    }

    /**
     * A null location is still stored, so the field clears, but nothing is emitted or posted.
     */
    @Override
    public final void onLocationChanged(Location location) {
        this.location = location;
        if (location != null) {
            this.locationSubject.onNext(location);
        }
        LocationPoster poster = this.locationPoster;
        if (location != null) {
            // Only newer locations are sent to the server
            if (poster.lastPostedTime == 0L || location.time > poster.lastPostedTime) {
                // lastLocation is set before the connection check, so a location that arrives
                // while disconnected is recorded but not sent. With lastPostedTime 1000, a
                // location at time 1000 is skipped and one at 1001 passes; lastPostedTime 0 lets
                // any location through.
                poster.lastLocation = location;
                poster.log.write(LogLevel.TRACE, null, "Post location");
                LocationMessage locationMessage = new LocationMessage(location);
                AbstractSessionController owner = poster.owner;
                if (owner.isConnected()) {
                    owner.post(new OutgoingMessage(locationMessage));
                }
            }
        }
    }

    @Override
    public final void onItemsChanged(List list) {
        list.isEmpty();
    }

    @Override
    public final void onPreFilteredStateChanged(AbstractList list, boolean filtered) {
        Object[] args = {filtered};
        this.log.debug("onPreFilteredStateChanged({});", args);
    }

    @Override
    public final void onMainForkChanged(AbstractList list) {
        this.log.write(LogLevel.TRACE, null, "onMainForkChanged()");
    }

    /**
     * Builds two completables, one running a PosterAction over locationPoster and one from an
     * IndexedCallable on this controller, and returns a single completable made from both.
     */
    @Override
    public final io.reactivex.rxjava3.core.a_2 onStart() {
        io.reactivex.rxjava3.core.f_2[] sources = new io.reactivex.rxjava3.core.f_2[2];
        LocationPoster poster = this.locationPoster;
        PosterAction posterAction = new PosterAction(poster, 0);
        sources[0] = new io.reactivex.rxjava3.internal.operators.completable.g_2(2, posterAction);
        sources[1] = io.reactivex.rxjava3.core.a_2.o(new IndexedCallable(this, 1));
        return new io.reactivex.rxjava3.internal.operators.completable.e_2(sources, 1);
    }

    /**
     * Wraps an ErrorAction holding this controller and the error into the returned completable.
     */
    @Override
    public final io.reactivex.rxjava3.core.a_2 onFailure(Throwable error) {
        return io.reactivex.rxjava3.core.a_2.o(new ErrorAction(this, 0, error));
    }

    /**
     * Dispatches in three stages. Ids 265, 405, 610, 408 and 409 are handled directly. Any other
     * id goes to the handler registered for it, and a handler returning true consumes the message.
     * Otherwise ids 31, 128, 918, 1140, 129, 135, 173, 144 and 145 are handled, and anything left
     * is unhandled. Handled and unhandled messages get different completables; an unhandled one
     * also logs an error and carries its text in a FormattedErrorSupplier.
     */
    @Override
    public final io.reactivex.rxjava3.core.a_2 onMessage(Message message) {
        // The cast makes onMessage work only on an OrderChannelController; any other subclass
        // fails here with a ClassCastException.
        OrderChannelController controller = (OrderChannelController) this;
        int id = message.getId();
        int handled;
        handling: {
            // First stage: these five ids never reach the registered handlers.
            if (id != 265) {
                if (id != 405) {
                    io.reactivex.rxjava3.subjects.b_2 partyStateSubject = controller.partyStateSubject;
                    if (id != 610) {
                        if (id != 408) {
                            if (id != 409) {
                                // A registered handler may consume the message first
                                Function function = (Function) controller.getHandlers().handlersById.get(message.getId());
                                // With no handler, or one that returns false, the second fixed set
                                // is tried; a handler returning true skips it and counts as
                                // handled.
                                if (function != null ? !((Boolean) function.apply(message)).booleanValue() : true) {
                                    int messageId = message.getId();
                                    BaseLogger log = controller.log;
                                    // Second stage, reached only when no registered handler
                                    // consumed the message.
                                    if (messageId != 31) {
                                        if (messageId != 128) {
                                            if (messageId != 918) {
                                                if (messageId != 1140) {
                                                    int otherId = message.getId();
                                                    if (otherId != 129) {
                                                        if (otherId != 135) {
                                                            if (otherId != 173) {
                                                                if (otherId != 144) {
                                                                    if (otherId != 145) {
                                                                        // No stage matched, so the message is reported as
                                                                        // unhandled below.
                                                                        handled = 0;
                                                                        break handling;
                                                                    }
                                                                    controller.updateProfileDocument((ProfileDocument) message);
                                                                } else {
                                                                    // 144: the new properties replace sessionStatus, and
                                                                    // partySubject gets the details wrapped in an
                                                                    // Optional, which is empty when they are null.
                                                                    UpdateProfileMessage profileUpdate = (UpdateProfileMessage) message;
                                                                    controller.sessionStatus = profileUpdate.properties;
                                                                    controller.notifyChanged();
                                                                    Optional details = Optional.ofNullable(profileUpdate.details);
                                                                    controller.partySubject.onNext(details);
                                                                }
                                                            } else {
                                                                controller.pendingEvent = ((UpdateAccountMessage) message).account;
                                                                controller.notifyChanged();
                                                            }
                                                        } else {
                                                            // 135: the current partyState is emitted again, and
                                                            // reconnectSubject then receives TRUE.
                                                            partyStateSubject.onNext(controller.partyState);
                                                            for (MessageWrapperContainer container : Collections.<MessageWrapperContainer>emptyList()) {
                                                                Iterator iterator = container.iterator();
                                                                while (true) {
                                                                    WrapperIterator wrappers = (WrapperIterator) iterator;
                                                                    if (!wrappers.hasMore) {
                                                                        break;
                                                                    }
                                                                    if (!((MessageWrapper) wrappers.next()).isReady()) {
                                                                        throw new RuntimeException("\u0410fter SessionReadyMessage MessageWrapperContainer["
                                                                                + container.getClass().getSimpleName()
                                                                                + "] is not ready!");
                                                                    }
                                                                }
                                                            }
                                                            controller.reconnectSubject.onNext(Boolean.TRUE);
                                                        }
                                                    } else {
                                                        SessionAuthMessage authMessage = (SessionAuthMessage) message;
                                                        // 129: the authorized flag is always applied, but
                                                        // only an authorized answer changes the state and
                                                        // hands its token to chatState when one exists.
                                                        controller.setAuthorized(authMessage.authorized);
                                                        if (authMessage.authorized) {
                                                            String token = authMessage.token;
                                                            controller.setState(4);
                                                            ChatState chat = controller.chatState;
                                                            if (chat != null) {
                                                                chat.setToken(token);
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    UpdateTopUpPaymentOrderMessage topUpOrder = (UpdateTopUpPaymentOrderMessage) message;
                                                    controller.topUpSubject.onNext(topUpOrder);
                                                }
                                            } else {
                                                // 918: the groups message is wrapped in an
                                                // OrderGroupsList before it is emitted.
                                                DriverGroup groupsMessage = (DriverGroup) message;
                                                OrderGroupsList orderGroups = new OrderGroupsList(groupsMessage);
                                                controller.orderGroupsSubject.onNext(orderGroups);
                                            }
                                        } else {
                                            String text = ((ServerTextMessage) message).text;
                                            log.info("Server text is received: {}", text);
                                            controller.serverTextSubject.onNext(text);
                                        }
                                    } else {
                                        // 31: the location is always emitted on
                                        // partyLocationSubject. Only a party found in the
                                        // repository gets its stored profile's location updated
                                        // and a PartyLocationUpdate emitted; an unknown party just
                                        // logs a warning.
                                        PartyLocationMessage partyLocationMessage = (PartyLocationMessage) message;
                                        EntityId party = partyLocationMessage.party;
                                        Location partyLocation = partyLocationMessage.location;
                                        PartyLocation partyLocationEvent = new PartyLocation(party, partyLocation);
                                        controller.partyLocationSubject.onNext(partyLocationEvent);
                                        MessageWrapper wrapper = ((SubjectGroup) ((StatisticsRepository) controller.repositoryProvider.get()).source.group).parties.find(party);
                                        int known;
                                        if (wrapper != null) {
                                            ((DriverProfile2) wrapper.data).location = partyLocation;
                                            known = 1;
                                        } else {
                                            known = 0;
                                        }
                                        if (known != 0) {
                                            PartyLocationUpdate locationUpdate = new PartyLocationUpdate(party, partyLocation);
                                            controller.partyLocationUpdateSubject.onNext(locationUpdate);
                                        } else {
                                            log.warn("Received a location=" + partyLocation + " for unknown party=" + party + ".");
                                        }
                                    }
                                }
                            } else {
                                ServiceEventMessage serviceEvent = (ServiceEventMessage) message;
                                controller.serviceEventSubject.onNext(serviceEvent);
                            }
                        } else {
                            controller.accountStatus = ((AccountStatusMessage) message).status;
                            controller.notifyChanged();
                        }
                    } else {
                        PartyStateMessage partyStateMessage = (PartyStateMessage) message;
                        // Objects.equals also matches when both ids are null; a state for another
                        // party changes nothing.
                        if (Objects.equals(controller.connectedParty, partyStateMessage.party)) {
                            partyStateSubject.onNext(controller.partyState = partyStateMessage.state);
                        }
                    }
                } else {
                    controller.profile = (DriverProfile2) message;
                    controller.notifyChanged();
                }
            } else {
                List transactions = ((TransactionsMessage) message).transactions;
                List current = controller.getTransactions();
                // A null list is rejected only while a history exists; with no history, a null
                // list simply clears the balance below.
                if (current != null && transactions == null) {
                    throw new RuntimeException("received null transactions when current generation == "
                            + ((WalletTransactionInfo) current.get(0)).generation + "current transactions ==" + current);
                }
                if (ListUtils.isNotEmpty(transactions)) {
                    TransactionHistory history = controller.transactionHistory;
                    if (transactions != null) {
                        // Reversing IndexedComparator(13) puts at index 0 the element that
                        // comparator orders highest; that element's generation and balance are the
                        // ones used.
                        Collections.sort(transactions, Collections.reverseOrder(new IndexedComparator(13)));
                    }
                    List previous = (List) history.current;
                    // Worked case: a history [t3, t2] of generation 5 plus incoming [t5, t4] of
                    // generation 5 gives [t5, t4, t3, t2]. Incoming of generation 6 instead
                    // archives [t3, t2] and becomes the history. Only the incoming list is emitted
                    // on transactionsSubject.
                    if (previous != null) {
                        // Same generation: prepend, otherwise archive the old generation
                        if (((WalletTransactionInfo) previous.get(0)).generation.longValue() == ((WalletTransactionInfo) transactions.get(0)).generation.longValue()) {
                            ((List) history.current).addAll(0, transactions);
                        } else {
                            history.archive((List) history.current);
                            history.current = transactions;
                        }
                    } else {
                        history.current = transactions;
                    }
                    controller.transactionsSubject.onNext(transactions);
                }
                // The balance and its currency come from the first incoming transaction, and an
                // empty list sets it to null. balanceSubject is sent an Optional either way, so
                // every 265 message updates it.
                if (ListUtils.isNotEmpty(transactions)) {
                    WalletTransactionInfo latest = (WalletTransactionInfo) transactions.get(0);
                    controller.balance = new Money(latest.balance, latest.currency);
                } else {
                    controller.balance = null;
                }
                Optional balance = Optional.ofNullable(controller.balance);
                controller.balanceSubject.onNext(balance);
            }
            handled = 1;
        }
        // Logged for every unhandled id, including ones a registered handler saw and declined.
        if (handled == 0) {
            String text = "Unhandled message received: " + message;
            this.log.error(text);
        }
        io.reactivex.rxjava3.core.a_2 result;
        if (handled != 0) {
            result = io.reactivex.rxjava3.internal.operators.completable.i_2.t;
        } else {
            String text = "Unhandled message received: {}" + message;
            Object[] args = new Object[0];
            int ignored = androidx.fragment.app.q_2.x;
            FormattedErrorSupplier errorSupplier = new FormattedErrorSupplier(text, 0, args);
            result = new io.reactivex.rxjava3.internal.operators.completable.h_2(errorSupplier, 1);
        }
        return result;
    }

    /**
     * Emits one Event.INSTANCE on outgoingSubject per update call.
     */
    @Override
    public final void onUpdate() {
        Event event = Event.INSTANCE;
        outgoingSubject.onNext(event);
    }

    /**
     * Wraps the command name, options and extra text in a CommandRequest, sends it through send,
     * and passes the result through one more operator before returning it.
     */
    public final io.reactivex.rxjava3.core.i_2 sendRequest(String name, RequestOptions options, String extra) {
        CommandRequest request = new CommandRequest(name);
        request.options = options;
        request.extra = extra;
        return send(request).p(new com.google.firebase.messaging.n_2(4));
    }

    /**
     * The wallet transactions of the current generation; null before any arrived.
     */
    public final List getTransactions() {
        return (List) transactionHistory.current;
    }

    /**
     * Sends a message to the server; the completable completes once it is out.
     */
    public final io.reactivex.rxjava3.core.a_2 sendMessage(Message message) {
        return io.reactivex.rxjava3.core.a_2.o(() -> post(new OutgoingMessage(message)));
    }

    /**
     * Asks for a code for a phone or e-mail by the channel (136, answered by an
     * AuthenticationPasswordResponse, 137); code is the reCAPTCHA token when there is one.
     */
    public final io.reactivex.rxjava3.core.i_2 sendMessage(String address, messages.CodeChannel channel, String code) {
        // Only SERVER_MISSED_CALL and SERVER_SMS map to a delivery method; any other channel
        // leaves request.channel null. The address goes into the phone field whatever kind it is.
        messages.AuthResetPasswordRequest request = new messages.AuthResetPasswordRequest();
        request.phone = address;
        request.channel = channel == messages.CodeChannel.SERVER_MISSED_CALL ? messages.CodeDeliveryMethod.SERVER_MISSED_CALL
                : channel == messages.CodeChannel.SERVER_SMS ? messages.CodeDeliveryMethod.SERVER_SMS : null;
        request.reCaptchaToken = code;
        return ((OrderChannelController) this).api.request(request, 137);
    }

    /**
     * Sends an account request and gives the server's answer: the identity check (180) is answered
     * by 184, a change (174) or merge (182) of the phone or e-mail by 183.
     */
    public final io.reactivex.rxjava3.core.v_2 execute(Message request) {
        // Every id other than 180 waits for 183, not only 174 and 182.
        int answerId = request.getId() == 180 ? 184 : 183;
        return io.reactivex.rxjava3.core.Single.c(((OrderChannelController) this).api.request(request, answerId));
    }

    /**
     * Posts at once with no connection check, unlike location posting, and returns nothing to wait
     * on.
     */
    public final void sendEvent(Object event) {
        post(new OutgoingMessage(event));
    }

    /**
     * Sends a request and succeeds with it once it is out; the server's answer arrives as a
     * message of its own.
     */
    public final io.reactivex.rxjava3.core.v_2 sendRequest(Object request) {
        post(new OutgoingMessage(request));
        return io.reactivex.rxjava3.core.Single.just(request);
    }

    /**
     * Called by onMessage after it stores a new profile, accountStatus, sessionStatus or
     * pendingEvent.
     */
    public abstract void notifyChanged();

    /** The session's connection states (ConnectionState), each change once. */
    public abstract io.reactivex.rxjava3.core.Observable observeState();

    public abstract void onMessageReceived(Message message);

    public abstract void updateItems(ArrayList items);
}
