/*
 * Keeps the chat token; it is null until setToken replaces it.
 */
package app.data.tasks;

/**
 * The chat's side of the session: the token that the authorized session hands it.
 */
public class ChatState {
    public String token;

    public void setToken(String token) {
        this.token = token;
    }
}
