/*
 * Common base for flow managers. It holds a logger for each class, a host set from outside, a
 * finished flag, and a helper that formats traced calls.
 */
package managers;

import app.log.BaseLogger;

import handlers.ScreenHost;

/**
 * What runs a part of the app's flow (a presenter, a controller): its logger, the host it runs in
 * (whose navigation opens its pages), and whether it has finished. Its page calls are traced as
 * "Manager.method(arguments)".
 */
public abstract class BaseManager {
    /**
     * getClass() gives the concrete subclass, so each manager logs under its own class.
     */
    public final BaseLogger logger = BaseLogger.forClass(getClass());
    public ScreenHost host;
    public boolean finished;

    public void finish() {
        // Only sets the flag; the host and logger stay as they are.
        finished = true;
    }

    /**
     * The payment items of the order this manager runs, read again (the trip flow keeps them);
     * a manager that runs no order has none.
     */
    public java.util.ArrayList loadPaymentItems() {
        // Returns a new empty list on each call, which callers may modify.
        return new java.util.ArrayList();
    }

    public static String formatCall(String owner, String method, Object... args) {
        StringBuilder sb = new StringBuilder(owner).append('.').append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            // A separator goes before every argument but the first. For example,
            // formatCall("ChildManager", "showPage", 1, null) gives "ChildManager.showPage(1,
            // null)", and no arguments give "ChildManager.showPage()".
            sb.append(i == 0 ? "" : ", ").append(args[i]);
        }
        return sb.append(')').toString();
    }
}
