/*
 * Keeps each chat's messages twice: messageStore maps a chat key to a map from message id to
 * message, and every save of a chat rebuilds that chat's entry in messagesByChat. receive,
 * storeResult and addMessage write to these, track each chat's newest time, and push the message
 * to the chat's subject in messageSubjects when one is registered.
 */
package app.chatstate;

import app.key.RouteKey;
import app.messages2.RouteSummary;
import app.storage.StoredMap;

import io.reactivex.rxjava3.subjects.p_2;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import messages.TimePUID;
import messages2.ChatMessage;

/**
 * The chats of the session (the chat's store, app.store.CacheStore): beside the session's chat
 * token (its base), each chat's messages (RouteKey) by the chat's key (the message's start: the
 * order whose passenger the driver writes with), stored by their id (messageStore, resolveId(2)) and
 * as the set the chat shows (messagesByChat, made again from the store when a chat is saved); the
 * newest message's time of each chat, the time each chat was read up to, and the subjects that the
 * open chats follow: its new messages, and whether it has unread ones.
 */
public class ChatState extends app.data.tasks.ChatState {
    public final StoredMap messageStore = new StoredMap();
    public final HashMap messagesByChat = new HashMap();
    public final StoredMap readTimestampStore = new StoredMap();
    public final HashMap lastTimestamps = new HashMap();
    public final HashMap messageSubjects = new HashMap();
    public final HashMap unreadSubjects = new HashMap();

    public ChatState() {
        // Rebuilding on each save keeps messagesByChat in step with the store only for chats that
        // are saved; a change made without a save, such as removeEntry's, shows up at that chat's
        // next save.
        messageStore.saves.subscribe(chat -> {
            Map messages = (Map) messageStore.map.get(chat);
            // The set keeps the inner map's iteration order; a chat with no stored map gets an
            // empty set.
            messagesByChat.put(chat, messages == null ? new LinkedHashSet() : new LinkedHashSet(messages.values()));
        });
    }

    /** A message of a chat (stored before): it is its chat's newest, and the open chat shows it. */
    public void addMessage(RouteKey message) {
        Long time = message.resolveId(1);
        Long last = (Long) lastTimestamps.get(message.start);
        // Keeps the maximum: with 100 stored, a message at 90 leaves 100 and a message at 120
        // stores 120. The open chat is told in either case.
        if (last == null || time > last) {
            lastTimestamps.put(message.start, time);
        }
        onEntryReplaced(message);
    }

    /** A message the server handed on (a passenger's): stored in its chat and added. */
    public void receive(ChatMessage received) {
        RouteSummary route = new RouteSummary();
        route.id = received.id;
        route.label = received.text;
        route.start = received.chat;
        route.end = received.party;
        route.owner = received.author;
        // The party the message goes to is the driver: the driver's own messages are kind 2.
        RouteKey message = new RouteKey(route, received.party);
        ((Map) messageStore.map.computeIfAbsent(message.start, chat -> new HashMap())).put(message.resolveId(2), message);
        // Saved before addMessage, so messagesByChat already holds the message when the open chat
        // is told.
        messageStore.save(message.start);
        addMessage(message);
    }

    /** A sent message leaves the store under the id it had while it was being sent. */
    public void removeEntry(RouteKey message) {
        Map messages = (Map) messageStore.map.get(message.start);
        if (messages != null) {
            messages.remove(message.resolveId(2));
        }
    }

    /** A sent message takes the id the server gave it and is stored under it, as sent (state 1). */
    public void storeResult(RouteKey message, TimePUID id) {
        message.key.ref = id;
        // Unlike receive, this path does not update the chat's newest time in lastTimestamps.
        message.state = 1;
        ((Map) messageStore.map.computeIfAbsent(message.start, chat -> new HashMap())).put(message.resolveId(2), message);
        messageStore.save(message.start);
        onEntryReplaced(message);
    }

    /** The open chat of the message's chat shows it as it is now. */
    public void onEntryReplaced(RouteKey message) {
        // Subjects exist only for chats registered in messageSubjects; when there is none, nothing
        // is emitted.
        p_2 subject = (p_2) messageSubjects.get(message.start);
        if (subject != null) {
            subject.onNext(message);
        }
    }
}
