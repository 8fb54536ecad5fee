package app.crypto;

/**
 * Encrypts the card data the app sends to a payment gateway.
 */
public interface CryptoService {
}
