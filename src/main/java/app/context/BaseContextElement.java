/*
 * Lets subclasses be coroutine context elements by passing their key to the Kotlin base class.
 */
package app.context;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/**
 * Base of a coroutine context element stored under the given key.
 */
public abstract class BaseContextElement extends AbstractCoroutineContextElement {
    public BaseContextElement(CoroutineContext.Key<?> key) { super(key); }
}
