/*
 * A holder whose isReady is true exactly when data is non-null.
 */
package wrappers;

/**
 * Wraps a message of the session's data; ready once its data is there.
 */
public class MessageWrapper {
    public Object data;

    public boolean isReady() {
        return data != null;
    }
}
