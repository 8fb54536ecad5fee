package transfer;

/**
 * The controller whose orders a transfer tracker follows.
 */
public interface TransferHost {
}
