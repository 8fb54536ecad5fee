/*
 * Logs a received error through a logger at a severity chosen by the kind number fixed at
 * construction: kinds 9 and 16 go to log at INFO and DEBUG, kinds 0, 1, 3, 18 and any unlisted
 * value go to warn, and every other listed kind goes to error. Each branch casts the argument to
 * Throwable, so a value of another type fails with ClassCastException before anything is logged.
 */
package app.handlers;

import app.diagnostics.AppLog;
import app.log.BaseLogger;
import oe.LogLevel;
import app.wallet.TopUpPresenter;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.regex.Pattern;

public final class ErrorConsumer implements Consumer {
    /**
     * Read once per accept call and never reassigned, so one instance always logs at the same
     * severity.
     */
    public final int kind;
    public final BaseLogger handler;

    public ErrorConsumer(BaseLogger logger, int kind) {
        this.kind = kind;
        this.handler = logger;
    }

    @Override
    public final void accept(Object err) {
        int kind = this.kind;
        BaseLogger handler = this.handler;

        switch (kind) {
            case 2:
                Throwable e = (Throwable) err;
                handler.error(e);
                break;

            case 0:
            case 1:
            case 3:
            case 18: { // 0x12
                e = (Throwable) err;
                handler.warn(e);
                break;
            }

            case 4:
            case 5:
            case 6:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 17:
            case 19: {
                e = (Throwable) err;
                handler.error(e);
                break;
            }

            case 7:
                e = (Throwable) err;
                // The shared logger is only read; the error goes to this consumer's logger.
                BaseLogger sharedLogger = AppLog.logger;
                handler.error(e);
                break;

            case 9:
                e = (Throwable) err;
                handler.log(LogLevel.INFO, e, null);
                break;

            case 15:
                e = (Throwable) err;
                Pattern cvvPattern = TopUpPresenter.CVV_PATTERN;
                handler.error(e);
                break;

            case 16:
                e = (Throwable) err;
                handler.log(LogLevel.DEBUG, e, null);
                break;

            // Any kind not matched above, such as 20 or -1, lands here and is handled exactly like
            // 0, 1, 3 and 18.
            default:
                e = (Throwable) err;
                handler.warn(e);
                break;
        }
    }
}
