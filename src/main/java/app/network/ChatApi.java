/*
 * Carries the chat's ChatService in one final public field, fixed at construction, with no
 * behaviour around it.
 */
package app.network;

import app.remote.ChatService;

/**
 * The chat's way to the server: its service (app.remote.ChatService, the order channel's event
 * bus).
 */
public final class ChatApi {
    public final ChatService service;

    public ChatApi(ChatService service) {
        this.service = service;
    }
}
