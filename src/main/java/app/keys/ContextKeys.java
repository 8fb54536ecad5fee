/*
 * Holds the coroutine context key for the ExceptionHandler element.
 */
package app.keys;

import app.coroutines.ExceptionHandler;
import kotlin.coroutines.CoroutineContext;

/**
 * Keys of the coroutine context elements.
 */
public final class ContextKeys {
    /**
     * The key is an anonymous singleton, so elements must be stored and fetched with this exact
     * object.
     */
    public static final CoroutineContext.Key<ExceptionHandler> EXCEPTION_HANDLER = new CoroutineContext.Key<ExceptionHandler>() {};
}
