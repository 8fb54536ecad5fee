/*
 * Single method: send takes a ChatSendRequest and returns a v_2 that carries the answer.
 */
package app.remote;

import io.reactivex.rxjava3.core.v_2;

import messages2.ChatSendRequest;

/**
 * Sends a chat message; the single gives the server's answer (messages2.ChatSendResponse).
 */
public interface ChatService {
    v_2 send(ChatSendRequest request);
}
