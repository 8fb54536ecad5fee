/*
 * Gives every logger a shared front end. The level methods check isLoggable, then wrap the message
 * as a MessageConsumer for a plain string or as a FormattedMessage for a format with arguments.
 * report then hands it, with the BaseLogger tag and suffix, to the abstract log method a subclass
 * implements. Two static methods read and switch on a collection-enabled setting kept in shared
 * preferences under a lock.
 */
package app.log;

import android.content.SharedPreferences;

import java.util.function.Consumer;

import t6.j_2;

import v8.o;
import v8.r_2;

import va.NavigationAction;

import ya.MessageConsumer;

public abstract class CrashReporter
{
    public static final boolean isEnabled() {
        return r8.d_2.a().a.g;
    }
    
    /**
     * Runs under the lock of core.b so the preference write and the in-memory update happen
     * together; with enabled set to TRUE, the preference is written as true and value is TRUE.
     * apply() writes to disk asynchronously, so the stored file may trail the in-memory value.
     */
    public static final void setCollectionEnabled() {
        final o core = r8.d_2.a().a;
        final Boolean enabled = Boolean.TRUE;
        final r_2 arbiter = core.b;
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.f = false;
            }
            Boolean value;
            if (enabled != null) {
                value = enabled;
            }
            else {
                final e8.h_2 app = arbiter.b;
                app.a();
                value = arbiter.a(app.a);
            }
            arbiter.g = value;
            final SharedPreferences.Editor editor = arbiter.a.edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            }
            else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            editor.apply();
            // Taken inside the lock on arbiter, so any code that also takes both locks needs the
            // same order to avoid deadlock.
            synchronized (arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.d(null);
                        arbiter.e = true;
                    }
                }
                else if (arbiter.e) {
                    arbiter.d = new j_2();
                    arbiter.e = false;
                }
            }
        }
    }
    
    /**
     * A null message yields a null consumer, so log receives no message body, only the level, tag,
     * suffix and error.
     */
    public void logWithMessage(final oe.LogLevel logLevel, final Throwable t, final String s) {
        Consumer consumer;
        if (s != null) {
            consumer = new MessageConsumer(s, 5);
        }
        else {
            consumer = null;
        }
        this.report(logLevel, t, consumer);
    }
    
    public void logFormatted(final oe.LogLevel logLevel, final Throwable t, final String s, final Object[] array) {
        this.report(logLevel, t, new FormattedMessage(s, array));
    }
    
    /**
     * Casts to BaseLogger to read tag and suffix, so every concrete logger must extend BaseLogger.
     * If log throws, the stack trace is printed and one retry at ERROR level reports the thrown
     * error with a NavigationAction message; a failure of that retry is dropped so the caller is
     * not interrupted.
     */
    public void report(final oe.LogLevel logLevel, final Throwable t, final Consumer consumer) {
        try {
            this.log(logLevel, ((BaseLogger)this).tag, ((BaseLogger)this).suffix, consumer, t);
        }
        catch (Throwable error) {
            error.printStackTrace();
            try {
                this.log(oe.LogLevel.ERROR, ((BaseLogger)this).tag, ((BaseLogger)this).suffix, new NavigationAction(7), error);
            }
            catch (Throwable ignored) {}
        }
    }
    
    /**
     * Reports an error that has no message of its own, at error level.
     */
    public final void report(final Throwable t) {
        this.report(oe.LogLevel.ERROR, t, null);
    }

    public final void debug(final String s, final Object... array) {
        if (this.isLoggable(oe.LogLevel.DEBUG)) {
            this.logFormatted(oe.LogLevel.DEBUG, null, s, array);
        }
    }
    
    public final void info(final String s, final Object... array) {
        if (this.isLoggable(oe.LogLevel.INFO)) {
            this.logFormatted(oe.LogLevel.INFO, null, s, array);
        }
    }
    
    /**
     * Overload resolution matters: error(message, throwable) picks this method and attaches the
     * throwable as the cause, whereas error(message, args...) formats the message with its
     * arguments.
     */
    public final void error(final String s, final Throwable t) {
        if (this.isLoggable(oe.LogLevel.ERROR)) {
            this.logWithMessage(oe.LogLevel.ERROR, t, s);
        }
    }
    
    public final void warn(final String s) {
        this.write(oe.LogLevel.WARN, null, s);
    }
    
    public final void warn(final String s, final Throwable t) {
        this.write(oe.LogLevel.WARN, t, s);
    }

    /**
     * Goes through the level-checked log overload with no error, so the arguments are formatted
     * only when WARN is logged.
     */
    public final void warn(final String s, final Object... array) {
        this.log(oe.LogLevel.WARN, null, s, array);
    }

    public final void warn(final Throwable t) {
        this.write(oe.LogLevel.WARN, t, null);
    }

    public final void error(final Throwable t) {
        this.write(oe.LogLevel.ERROR, t, null);
    }

    public final void log(final oe.LogLevel logLevel, final Throwable t, final String s) {
        this.write(logLevel, t, s);
    }
    
    public final void error(final String s) {
        this.write(oe.LogLevel.ERROR, null, s);
    }
    
    /**
     * Logs the message with its error at the level given, when that level is logged.
     */
    public final void write(final oe.LogLevel logLevel, final Throwable t, final String s) {
        if (this.isLoggable(logLevel)) {
            this.logWithMessage(logLevel, t, s);
        }
    }
    
    /**
     * Logs the message formatted with its arguments, with its error, at the level given when that
     * level is logged.
     */
    public final void log(final oe.LogLevel logLevel, final Throwable t, final String s, final Object... array) {
        if (this.isLoggable(logLevel)) {
            this.logFormatted(logLevel, t, s, array);
        }
    }
    
    public final void reportError(final String s, final Throwable t) {
        this.error(s, t);
    }

    public final void error(final String s, final Object... array) {
        this.log(oe.LogLevel.ERROR, null, s, array);
    }

    /**
     * Calls info with no arguments, so the message still passes through FormattedMessage with an
     * empty array, unlike BaseLogger.format, which returns such a message unchanged.
     */
    public final void i(final String s) {
        this.info(s);
    }

    public final void logError(final String s, final Throwable t) {
        this.error(s, t);
    }
    
    public abstract boolean isLoggable(final oe.LogLevel p0);
    
    public abstract void log(final oe.LogLevel p0, final String p1, final String p2, final Consumer p3, final Throwable p4);
}
