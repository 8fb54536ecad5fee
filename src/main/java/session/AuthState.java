/*
 * Names the session's single ready authorization state.
 */
package session;

/**
 * The session's authorization when it becomes ready: AUTHORIZED with the kept permit.
 */
public enum AuthState {
    AUTHORIZED
}
