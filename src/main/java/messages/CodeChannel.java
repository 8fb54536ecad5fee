/*
 * Plain constants with no wire code; only name and ordinal tell them apart.
 */
package messages;

/**
 * How the server delivers a verification code.
 */
public enum CodeChannel {
    SERVER_SMS,
    SERVER_MISSED_CALL,
    EMAIL
}
