/*
 * Creates an empty message instance from an index fixed at construction. The order of indices 0 to
 * 28 matches the order in MessagePrinter, so one index names the same class in both.
 */
package app.api;

import protocol.Message;
import protocol.MessageFactory;

public final class MessageFactory3 implements MessageFactory {
	/**
	 * Fixed at construction, so a factory always builds the same class.
	 */
	public final int messageType;
	public MessageFactory3(final int messageType) {
		this.messageType = messageType;
	}

	@Override
	public Message create() {
		// Each call returns a new instance; any index outside 0 to 28, negative ones included,
		// falls to the default and yields a WalletTopUpBonusEntry.
		final int type = messageType;
		switch (type) {
			case 0: return new GoPayPaymentOrder();
			case 1: return new Money();
			case 2: return new MtnAccount();
			case 3: return new ApiMtnPaymentOrder();
			case 4: return new ApiPayGateAddPaymentAccountInfo();
			case 5: return new ApiPaymentAccount();
			case 6: return new PaymentAccountDataTuple();
			case 7: return new ApiPaymentError();
			case 8: return new PaymentGatewayInfo();
			case 9: return new PaymentOrder();
			case 10: return new PixAccount();
			case 11: return new PixPaymentOrder();
			case 12: return new ApiPixTopUpRequest();
			case 13: return new SetDefaultPaymentAccountMessage();
			case 14: return new SpecialTripDiscount();
			case 15: return new SpecialTripPrice();
			case 16: return new StripeConnectLinkRequest();
			case 17: return new StripeConnectLinkResponse();
			case 18: return new TopUpRequest();
			case 19: return new ApiTripEstimation();
			case 20: return new ApiUpdateBrandMerchant();
			case 21: return new UpdatePaymentAccountsMessage();
			case 22: return new UpdateTopUpPaymentOrderMessage();
			case 23: return new ApiWalletApplePayTopUpRequest();
			case 24: return new ApiWalletCardTopUpRequest();
			case 25: return new WalletGoPayTopUpRequest();
			case 26: return new WalletMtnTopUpRequest();
			case 27: return new WalletPixTopUpRequest();
			case 28: return new WalletSettings();
			default: return new WalletTopUpBonusEntry();
		}
	}
}
