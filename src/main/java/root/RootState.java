/*
 * The three stored outcomes of the root check.
 */
package root;

/**
 * The stored answer of the root check: yes, no, or unknown (the check timed out).
 */
public enum RootState {
    YES,
    NO,
    UNKNOWN
}
