/*
 * AddressSync implementation whose constructor only obtains a class logger and keeps no state.
 */
package address;

import app.log.BaseLogger;

public final class StubAddressSync implements AddressSync {
    public StubAddressSync() {
        BaseLogger.forClass(StubAddressSync.class);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        throw null;
    }
}
