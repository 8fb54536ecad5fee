package payments;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * Makes the child controller that lets the driver pick among the profile's payment channels
 * (kind 0). That screen is not in this build, so none is made and the request completes empty.
 */
public final class ChannelsRequest implements Supplier {
    public final WalletService service;
    public final ArrayList channels;
    public final int kind;

    public ChannelsRequest(WalletService service, ArrayList channels, int kind) {
        this.service = service;
        this.channels = channels;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return null;
    }
}
