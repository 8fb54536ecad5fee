/*
 * Enumerates two failure reasons, authorization and permission, with no codes attached.
 */
package messages;

public enum  FailureReason {
    AUTHORIZATION_FAILURE, PERMISSION_FAILURE;
}
