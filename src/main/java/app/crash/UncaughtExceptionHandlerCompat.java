/*
 * On Android API levels 26 and 27 only, passes an uncaught coroutine exception to the platform's
 * uncaught-exception pre-handler, which it reaches by reflection on Thread. The field _preHandler
 * holds the state between calls: it starts as this, meaning not yet looked up, and the first call
 * replaces it with the found Method or with null. Later calls reuse that cached result and do no
 * further lookup.
 */
package app.crash;

import android.os.Build;

import app.coroutines.ExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import app.context.BaseContextElement;
import app.keys.ContextKeys;

public final class UncaughtExceptionHandlerCompat extends BaseContextElement implements ExceptionHandler {

    /**
     * Has three states: this means not yet looked up, null means the lookup failed, and anything
     * else is the public static Method.
     */
    private volatile Object _preHandler = this;

    public UncaughtExceptionHandlerCompat() {
        super(ContextKeys.EXCEPTION_HANDLER);
    }

    @Override
    public void handleUncaught(CoroutineContext coroutineContext, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // The platform pre-handler is only called on API 26 and 27.
        if (!(Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28)) {
            return;
        }

        Object obj = this._preHandler;
        Method getUncaughtExceptionPreHandlerMethod = null;
        // When an earlier lookup stored null, neither branch runs and the exception goes nowhere.
        if (obj == this || (getUncaughtExceptionPreHandlerMethod = (Method) obj) != null) {
            if (obj == this) {
                // Looked up once by reflection and cached, null when missing or not public static.
                try {
                    Method getUncaughtExceptionPreHandlerCompat = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    if (Modifier.isPublic(getUncaughtExceptionPreHandlerCompat.getModifiers()) && Modifier.isStatic(getUncaughtExceptionPreHandlerCompat.getModifiers())) {
                        getUncaughtExceptionPreHandlerMethod = getUncaughtExceptionPreHandlerCompat;
                    } else {
                        getUncaughtExceptionPreHandlerMethod = null;
                    }
                } catch (Throwable e) {
                    getUncaughtExceptionPreHandlerMethod = null;
                }
                // Null is cached as well, so a failed lookup is not retried on later calls.
                _preHandler = getUncaughtExceptionPreHandlerMethod;
            }

            Object preHandler = null;
            if (getUncaughtExceptionPreHandlerMethod != null) {
                // The method is static, so the receiver is null; any exception it throws
                // propagates to the caller.
                preHandler = getUncaughtExceptionPreHandlerMethod.invoke(null, new Object[0]);
            }
            // Any result that is not an UncaughtExceptionHandler is treated as no pre-handler.
            if (!(preHandler instanceof Thread.UncaughtExceptionHandler)) {
                preHandler = null;
            }
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            if (uncaughtExceptionHandler == null) {
                return;
            }
            Thread currentThread = Thread.currentThread();

            uncaughtExceptionHandler.uncaughtException(currentThread, exception);
        }
    }
}
