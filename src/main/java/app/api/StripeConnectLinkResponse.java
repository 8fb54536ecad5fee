/*
 * Returns a Stripe Connect URL as one optional string in field 1. writeTo emits header 1378 and
 * writes the URL only when it is set. readField stores field 1 and returns false for any other
 * number. Printing goes through MessagePrinter index 17.
 */
package app.api;

import app.log.BaseLogger;
import format.FieldPrinter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import text.StringSink;
import encoding.MessageWriter;

import java.io.IOException;

/**
 * Response value pointing to the stripe connect URL<br>
 * <var>Id: 1378</var>
 */
public final class StripeConnectLinkResponse implements Message {
	/**
	 * Stripe Connect URL
	 */
	public String connectUrl;

	@Override public int getId() {
		return 1378;
	}

	/**
	 * The URL is optional, so even a response without one counts as initialized.
	 */
	@Override public boolean isInitialized() {
		return true;
	}

	@Override public void appendFields(StringSink sink, PrintOptions opts) {
sink.append("ApiStripeConnectLinkResponse{");
if (opts.isLimitReached()) {
	sink.append("..}");
	return;
}
final FieldPrinter printer = new FieldPrinter(sink, opts);
// Printed under the name stripeConnectUrl, not under the field's Java name.
printer.printString(1, "stripeConnectUrl", connectUrl);
		sink.append("}");
	}

	@Override public StringSink encodeUnknownFields(StringSink sink) {
		MessageUtil.appendTo(this, sink);
		return sink;
	}

	@Override public void mergeFrom(MessageReader message, ExtensionRegistry extensionRegistry) throws IOException {
		MessageUtil.mergeFrom(this, message, extensionRegistry);
	}

	@Override public String toString() {
		return BaseLogger.buildMessage(new MessagePrinter(this, 17));
	}

	@Override public void writeTo(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
		// Any other expected class throws before the header is written.
		if (expectedClass != null && !expectedClass.equals(StripeConnectLinkResponse.class)) {
			throw new RuntimeException(MessageHelper.join(StripeConnectLinkResponse.class, " does not extends ", expectedClass));
		}
		output.writeHeader(1, 1378);
		// Only null or this class reaches here, so the block below always runs.
		if (expectedClass != null) {
			final boolean isSubclassExpected = expectedClass.equals(StripeConnectLinkResponse.class);
			if (isSubclassExpected) {
				expectedClass = null;
			}
		}
		if (expectedClass == null) {
			// A null URL writes nothing, and readField sets connectUrl only when field 1 arrives.
			if (connectUrl != null) {
output.writeString(1, connectUrl);
			}
		}
	}

	@Override public boolean readField(MessageReader input, ExtensionRegistry in, int fieldNumber) throws IOException {
		switch (fieldNumber) {
			case 1: {
				// A repeated field 1 overwrites the earlier URL.
				connectUrl = input.readString();
				break;
			}
			default: {
				return false;
			}
		}
	return true;
	}

}
