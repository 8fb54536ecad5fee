/*
 * Base for flow steps that run under a StartupController host. It reaches the host's environment
 * for the account store and view listener, and reports whether the host is active. It also runs
 * work through the host's runner. subscribeCompletable wraps the result of subscribeWith, and
 * logChild writes trace messages through the host's logger.
 */
package app.phoneverification;

import app.flow.FlowStep;
import managers.BaseManager;
import app.log.BaseLogger;
import oe.LogLevel;
import app.session4.CompletionFunction;
import app.session4.ViewListener;
import app.data.tasks.AccountStore;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.i_2;
import java.util.function.Consumer;
import java.util.function.Supplier;

public abstract class ChildFlowBase extends FlowStep {
    public final StartupController host;
    public final BaseLogger logger;

    public ChildFlowBase(StartupController startupController) {
        // The logger is made for the concrete subclass, not for this base class.
        this.logger = BaseLogger.forClass(getClass());
        this.host = startupController;
    }

    @Override // app.flow.FlowStep
    public final void abort() {
        // Aborting a step cancels it at the host.
        this.host.cancelStep();
    }

    public final boolean isAttached() {
        return this.host.isActive();
    }

    public final AccountStore getDb() {
        return this.host.env.accountStore;
    }

    public final ViewListener getConfig() {
        return this.host.env.viewListener;
    }

    /** The page this step's host runs now. */
    public final ChildPage getProgress() {
        return new ChildPage(this.host);
    }

    public final i_2 subscribeWith(final Supplier supplier, final Consumer consumer) {
        StartupController ancestor = this.host;
        // The host passes itself to its runner along with the work and the error consumer.
        return ancestor.runner.run(ancestor, supplier, consumer);
    }

    public final Completable subscribeCompletable(Supplier body, Consumer errorHandler) {
        i_2 source = subscribeWith(body, errorHandler);
        CompletionFunction mapper = new CompletionFunction(9);
        return new io.reactivex.rxjava3.internal.operators.completable.a_2(source, 5, mapper);
    }

    public final void logChild(String str, Object... args) {
        StartupController screenHandler = this.host;
        // The message is built by BaseManager.formatCall with "ChildManager" as the name, then
        // logged at TRACE level without a throwable.
        final String fullMessage = BaseManager.formatCall("ChildManager", str, args);
        screenHandler.logger.log(LogLevel.TRACE, null, fullMessage);
    }
}
