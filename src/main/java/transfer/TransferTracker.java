/*
 * Tracks a host's active orders and archived orders in two separate sets. The output stream is
 * null until it is assigned.
 */
package transfer;

import streams.EncryptedOutputStream;

/**
 * Follows the orders of its host while they are transferred, with the stream that their data goes
 * out on.
 */
public final class TransferTracker {
    public final TransferHost host;
    public EncryptedOutputStream outputStream;
    public final OrderSet activeOrders = new OrderSet();
    public final OrderSet archivedOrders = new OrderSet();

    public TransferTracker(TransferHost host) {
        this.host = host;
    }
}
