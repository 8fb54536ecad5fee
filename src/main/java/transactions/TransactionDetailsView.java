package transactions;

/**
 * The transaction details screen as its view model sees it.
 */
public interface TransactionDetailsView {
}
