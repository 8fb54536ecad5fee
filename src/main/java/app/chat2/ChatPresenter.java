/*
 * Drives one chat between a sender and a recipient. handleAction keeps the draft text; on send it
 * writes the message into the shared chat state and issues the API request, with a progress
 * indicator and error logging attached. onResume subscribes to the recipient's message stream and
 * loads stored messages. Both paths feed the messages set and lastTimestamp, and publishMessages
 * then shows the set and records it as read. Two limits of 300 apply: one on the messages this
 * presenter holds, one on the messages stored for the recipient.
 */
package app.chat2;

import app.actions.IndexedAction;
import app.analytics.Analytics;
import app.cache.CacheContext;
import app.cache.CacheResponseHandler;
import app.callbacks.IndexedCallback;
import app.chatstate.ChatState;
import app.core.Clock;
import app.di.ChatModule;
import messages2.ChatSendRequest;
import app.events2.ChatEvent;
import app.events2.ChatEventMessage;
import app.processor.ProcessorContext;
import app.chat.IndexedFunction;
import app.functions.IndexedMapper;
import app.handlers.ErrorConsumer;
import app.processor.PresenterBase;
import component.ModuleComponent;
import app.key.RouteKey;
import app.messages.UserType;
import app.messages.ViewCommand;
import messages.EntityId;
import app.network.ChatApi;
import app.rx.CompletableOperator;
import app.rx.SingleOperator;
import checks.Preconditions;
import app.processor.Action;
import app.processor.Processor;
import app.processor.ProcessorContext;
import settings.Settings;
import app.storage.StoredMap;
import app.store.CacheStore;
import util.StringUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.v_2;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.p_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import query.SwitchBiFunction;

import threedsecure.ThreeDsPresenterBase;

public final class ChatPresenter extends PresenterBase {
    public final EntityId senderId;
    public CacheContext chatRepository;
    public final EntityId recipientId;
    /**
     * Messages shown for this chat, filled from stored state on resume and from the recipient's
     * stream.
     */
    public final HashSet messages = new HashSet<>();
    /**
     * Newest message timestamp seen; publishMessages saves it as the read marker.
     */
    public long lastTimestamp;
    /**
     * Draft text from the input; cleared after any send attempt that passes the blank check.
     */
    public String pendingText;

    @Override  // app.handlers.PresenterBase
    public final void handleAction(Action action) {
        // Branches follow ChatEvent declaration order.
        int ordinal = ((ChatEvent) ((ChatEventMessage) action).type).ordinal();
        switch (ordinal) {
            case 0: {
                // Each input change overwrites the draft; nothing is sent here.
                pendingText = action.getPayloadText();
                break;
            }
            case 1: {
                Analytics.trackEvent("Chat_MessageValidationError");
                break;
            }
            case 2: {
                String text = pendingText;
                // Blank drafts stop here without clearing the input or the draft; for example "  "
                // trims to empty.
                if (text == null || !StringUtils.isNotEmpty(text.trim())) break;
                postEvent(ViewCommand.CLEAR_INPUT);
                // This limit counts the messages the presenter holds; at 300 the limit error is
                // posted instead of sending, and the draft is still discarded.
                if (messages.size() < 300) {
                    Disposable[] subscriptions = new Disposable[1];
                    CacheContext context = chatRepository;
                    EntityId recipient = recipientId;
                    EntityId sender = senderId;
                    String messageText = pendingText;
                    CacheStore store = context.store;
                    Completable sending;
                    // A chat holds at most 300 stored messages.
                    if (((Collection) ((ChatState) store.stateProvider.get()).messagesByChat.getOrDefault(recipient, Collections.emptySet()))
                            .size() < 300) {
                        // The timestamp is read from the clock when the message is built.
                        RouteKey message = new RouteKey(Long.valueOf(context.coreService.now()), messageText, recipient, sender, 3);
                        ChatState state = (ChatState) store.stateProvider.get();
                        StoredMap storedMessages = state.messageStore;
                        ((Map) storedMessages.map.computeIfAbsent(recipient, new IndexedFunction(13))).put(message.resolveId(2), message);
                        storedMessages.save(recipient);
                        state.addMessage(message);
                        // Marks the store as having a message in flight.
                        store.hasPending = true;
                        ChatApi api = store.chatApi;
                        ChatSendRequest request = new ChatSendRequest(recipient, sender, messageText);
                        // The request carries only recipient, sender and text; the handlers below
                        // receive the locally built message.
                        v_2 response = api.service.send(request);
                        IndexedMapper mapper = new IndexedMapper(11);
                        io.reactivex.rxjava3.internal.operators.single.i_2 mapped = new io.reactivex.rxjava3.internal.operators.single.i_2(response,
                                mapper, 1);
                        IndexedCallback storeCallback = new IndexedCallback(22, store);
                        SingleOperator operated = new SingleOperator(mapped, storeCallback, 1);
                        CacheResponseHandler firstHandler = new CacheResponseHandler(context, message, 0);
                        io.reactivex.rxjava3.internal.operators.single.f_2 handled = new io.reactivex.rxjava3.internal.operators.single.f_2(operated,
                                firstHandler, 2);
                        CacheResponseHandler secondHandler = new CacheResponseHandler(context, message, 1);
                        sending = new io.reactivex.rxjava3.internal.operators.single.f_2(handled, secondHandler, 0).m();
                    } else {
                        Exception e = new Exception("Chat exceed maximum length. No way to send new message");
                        // Over the stored limit no request is made, and sending is built from this
                        // exception instead.
                        sending = new io.reactivex.rxjava3.internal.operators.completable.g_2(1, e);
                    }
                    // Attaches MessageSender kind 0, which posts SHOW_PROGRESS true.
                    Completable withProgress = sending.l(new MessageSender(this, 0));
                    IndexedCallback finishCallback = new IndexedCallback(21, this);
                    Completable finished = new CompletableOperator(withProgress, finishCallback, 0);
                    IndexedAction onComplete = new IndexedAction(2);
                    // Errors go to ErrorConsumer with this presenter's logger; the disposable
                    // joins the presenter's disposables.
                    subscriptions[0] = finished.subscribe(onComplete, new ErrorConsumer(logger, 6));
                    disposables.addAll(subscriptions);
                } else {
                    postEvent(ViewCommand.SHOW_MAX_MESSAGES_LIMIT_ERROR);
                    Analytics.trackEvent("Chat_LimitReached");
                }
                pendingText = null;
                break;
            }
            case 3: {
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override  // app.handlers.PresenterBase
    public final Processor createProcessor(ProcessorContext context) {
        // Returns the ChatPresenter from app.chat, a different class with the same simple name.
        return new app.chat.ChatPresenter(context);
    }

    @Override  // app.handlers.PresenterBase
    public final void onResume() {
        super.onResume();
        Disposable[] subscriptions = new Disposable[1];
        HashMap subjects = ((ChatState) chatRepository.store.stateProvider.get()).messageSubjects;
        IndexedFunction subjectFactory = new IndexedFunction(22);
        EntityId recipient = recipientId;
        // The recipient's subject is created on first use and kept in the shared chat state;
        // MessageSender kind 1 merges each element it emits. Subscribing happens before stored
        // messages are read.
        subscriptions[0] = ((p_2) subjects.computeIfAbsent(recipient, subjectFactory)).o(new MessageSender(this, 1)).subscribe();
        disposables.addAll(subscriptions);
        Collection stored = (Collection) ((ChatState) chatRepository.store.stateProvider.get()).messagesByChat.getOrDefault(recipient, Collections.emptySet());
        messages.addAll(stored);
        for (RouteKey routeKey : (Collection<RouteKey>) stored) {
            // Example: stored timestamps 100 and 250 with lastTimestamp 0 leave 250.
            lastTimestamp = Math.max(lastTimestamp, routeKey.resolveId(1).longValue());
        }
        publishMessages();
    }

    public final void publishMessages() {
        // The whole set is mapped to a list and posted each time, not just the newest message.
        postValue(ViewCommand.SHOW_MESSAGES, StringUtils.mapToList(messages, new IndexedFunction(24)));
        CacheContext context = chatRepository;
        long lastTimestamp = this.lastTimestamp;
        ChatState state = (ChatState) context.store.stateProvider.get();
        StoredMap readTimestamps = state.readTimestampStore;
        Map readMap = readTimestamps.map;
        Long timestamp = lastTimestamp;
        EntityId recipient = recipientId;
        // The newest shown timestamp becomes the recipient's read marker and is saved.
        readMap.put(recipient, timestamp);
        readTimestamps.save(recipient);
        // Example: latest 300 with shown 250 emits true; latest 250 or null emits false.
        Long latest = (Long) state.lastTimestamps.get(recipient);
        // Signals whether the chat has messages newer than the last one shown.
        ((p_2) state.unreadSubjects.computeIfAbsent(recipient, new IndexedFunction(23))).onNext(latest != null && latest > lastTimestamp);
    }

    public ChatPresenter(ProcessorContext session, EntityId recipient, EntityId sender) {
        super(session);
        ChatModule module = ((ThreeDsPresenterBase) getComponent()).chatModule;
        CacheStore store = (CacheStore) module.cacheStoreProvider.get();
        Clock coreService = ((ModuleComponent) module.appComponent).coreService();
        // Construction fails if the module supplies no clock or no settings.
        Preconditions.checkNotNull(coreService);
        chatRepository = new CacheContext(store, coreService);
        Preconditions.checkNotNull((Settings) ((ModuleComponent) module.appComponent).settingsProvider.get());
        recipientId = recipient;
        senderId = sender;
        reducer = new SwitchBiFunction(5);
        // The recipient type is set to CUSTOMER for every chat built here.
        postValue(ViewCommand.SET_RECIPIENT_TYPE, UserType.CUSTOMER);
    }
}
