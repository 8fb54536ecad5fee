/*
 * Acts as the callback that message toString methods pass to BaseLogger.buildMessage, holding the
 * message itself and its index. Indices follow the same order as MessageFactory3; for example, 13
 * is SetDefaultPaymentAccountMessage and 17 is StripeConnectLinkResponse, matching the numbers
 * their toString methods pass.
 */
package app.api;

import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

import java.util.function.Consumer;

/**
 * Prints the fields of one message of this package, chosen by its index, with the default print options.
 */
public final class MessagePrinter implements Consumer {
	/**
	 * Selects the cast and the appendFields call; it must match the target's class, or accept
	 * throws ClassCastException.
	 */
	public final int messageId;
	/**
	 * Message whose fields are printed; it is cast to the class that the index names.
	 */
	public final Message target;

	public MessagePrinter(Message target, int messageId) {
		this.messageId = messageId;
		this.target = target;
	}

	@Override
	public void accept(Object v) {
		// Print options cannot be set per call; every index prints with PrintOptions.DEFAULT.
		final PrintOptions options = PrintOptions.DEFAULT;
		final int id = messageId;
		// The argument is cast to StringSink in every branch, so accept works only when given one.
		switch (id) {
			case 0: ((GoPayPaymentOrder) target).appendFields((StringSink)v, options); break;
			case 1: ((Money) target).appendFields((StringSink)v, options); break;
			case 2: ((MtnAccount) target).appendFields((StringSink)v, options); break;
			case 3: ((ApiMtnPaymentOrder) target).appendFields((StringSink)v, options); break;
			case 4: ((ApiPayGateAddPaymentAccountInfo) target).appendFields((StringSink)v, options); break;
			case 5: ((ApiPaymentAccount) target).appendFields((StringSink)v, options); break;
			case 6: ((PaymentAccountDataTuple) target).appendFields((StringSink)v, options); break;
			case 7: ((ApiPaymentError) target).appendFields((StringSink)v, options); break;
			case 8: ((PaymentGatewayInfo) target).appendFields((StringSink)v, options); break;
			case 9: ((PaymentOrder) target).appendFields((StringSink)v, options); break;
			case 10: ((PixAccount) target).appendFields((StringSink)v, options); break;
			case 11: ((PixPaymentOrder) target).appendFields((StringSink)v, options); break;
			case 12: ((ApiPixTopUpRequest) target).appendFields((StringSink)v, options); break;
			case 13: ((SetDefaultPaymentAccountMessage) target).appendFields((StringSink)v, options); break;
			case 14: ((SpecialTripDiscount) target).appendFields((StringSink)v, options); break;
			case 15: ((SpecialTripPrice) target).appendFields((StringSink)v, options); break;
			// Index 16 writes the empty brace pair itself instead of calling appendFields, because
			// that message has no fields; the limit check in that method is not applied here.
			case 16: { final StringSink sink = ((StringSink)v); sink.append("ApiStripeConnectLinkRequest{"); sink.append("}"); } break;
			case 17: ((StripeConnectLinkResponse) target).appendFields((StringSink)v, options); break;
			case 18: ((TopUpRequest) target).appendFields((StringSink)v, options); break;
			case 19: ((ApiTripEstimation) target).appendFields((StringSink)v, options); break;
			case 20: ((ApiUpdateBrandMerchant) target).appendFields((StringSink)v, options); break;
			case 21: ((UpdatePaymentAccountsMessage) target).appendFields((StringSink)v, options); break;
			case 22: ((UpdateTopUpPaymentOrderMessage) target).appendFields((StringSink)v, options); break;
			case 23: ((ApiWalletApplePayTopUpRequest) target).appendFields((StringSink)v, options); break;
			case 24: ((ApiWalletCardTopUpRequest) target).appendFields((StringSink)v, options); break;
			case 25: ((WalletGoPayTopUpRequest) target).appendFields((StringSink)v, options); break;
			case 26: ((WalletMtnTopUpRequest) target).appendFields((StringSink)v, options); break;
			case 27: ((WalletPixTopUpRequest) target).appendFields((StringSink)v, options); break;
			case 28: ((WalletSettings) target).appendFields((StringSink)v, options); break;
			// Any index other than 0 to 28 is treated as a WalletTopUpBonusEntry.
			default: ((WalletTopUpBonusEntry) target).appendFields((StringSink)v, options); break;
		}
	}
}
