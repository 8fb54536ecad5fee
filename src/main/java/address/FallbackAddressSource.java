/*
 * Routes address requests to a primary source while enabled, and to an AndroidGeocoder fallback
 * when disabled or when no primary was given.
 */
package address;

import app.handlers.CallbackDispatcher;

import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.internal.operators.maybe.o;

import platform.AndroidGeocoder;

import app.log.BaseLogger;

import messages.PointMessage;

public final class FallbackAddressSource implements SwitchableAddressSource {
    public final BaseLogger log = BaseLogger.forClass(FallbackAddressSource.class);
    public final AddressSource primaryProcessor;
    public final AddressSource fallbackProcessor;
    /**
     * Starts true; setEnabled switches the routing between the primary and the fallback.
     */
    public boolean enabled;

    public FallbackAddressSource(AddressSource primaryProcessor, AndroidGeocoder fallbackProcessor) {
        this.primaryProcessor = primaryProcessor;
        this.fallbackProcessor = fallbackProcessor;
        this.enabled = true;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The primary's result is wrapped with a CallbackDispatcher built from this source, 3 and the
     * point, while the fallback's result is returned as is. fallbackProcessor is called without a
     * null check, so it must be set whenever the primary is skipped.
     */
    @Override
    public final i_2 request(PointMessage pointMessage) {
        if (this.enabled) {
            AddressSource primary = this.primaryProcessor;
            if (primary != null) {
                i_2 result = primary.request(pointMessage);
                CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, 3, pointMessage);
                return new o(result, callbackDispatcher, 2);
            }
        }
        return this.fallbackProcessor.request(pointMessage);
    }
}
