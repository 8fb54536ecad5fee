/*
 * Keeps its result in one public, mutable field for the opening screen to read.
 */
package callbacks;

/**
 * A presenter that hands back a result to the screen that opened it.
 */
public class CallbackPresenter {
    public Object result;
}
