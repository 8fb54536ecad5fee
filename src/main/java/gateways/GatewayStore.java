package gateways;

import app.crypto.CryptoService;

/**
 * The crypto service that the card submissions to the payment gateways encrypt with
 * (app.security.DefaultCryptoService).
 */
public interface GatewayStore extends CryptoService {
}
