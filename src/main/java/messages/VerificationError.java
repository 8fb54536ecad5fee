/*
 * Names why a code was rejected; these constants carry no code, so ordinal() follows declaration
 * order, with UNKNOWN at 0.
 */
package messages;

/**
 * Why a code was not accepted: the request's own failures, then the server's verification results
 * (messages.VerificationResult) from CODE_DOES_NOT_MATCH on.
 */
public enum VerificationError {
    UNKNOWN,
    NETWORK,
    SERVER,
    CODE_DOES_NOT_MATCH,
    CODE_IS_EXPIRED,
    TOO_MANY_ATTEMPTS,
    CODE_NOT_FOUND,
    INVALID_IDENTITY
}
