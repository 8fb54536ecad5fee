package payment.ui;

/**
 * The add-card screen as its view model sees it.
 */
public interface AddCreditCardView {
}
