/*
 * A coroutine context element that receives uncaught exceptions; its handler may throw
 * ReflectiveOperationException.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element that is handed the exceptions no coroutine caught.
 */
public interface ExceptionHandler extends CoroutineContext.Element {
    void handleUncaught(CoroutineContext context, Throwable exception) throws ReflectiveOperationException;
}
