/*
 * Names the two failure causes this type allows.
 */
package requests;

/**
 * Why a code request failed: the server could not be reached, or it turned the request down.
 */
public enum RequestFailure {
    NO_CONNECTION,
    REJECTED
}
