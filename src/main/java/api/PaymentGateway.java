package api;

/**
 * A payment gateway a card is submitted to: the add-card info the server sent for it
 * (app.api.ApiAddPaymentAccountInfo).
 */
public interface PaymentGateway {
}
