/*
 * A request with no fields: its wire form is only header 1356, and its printed form is empty
 * braces.
 */
package app.api;

import app.log.BaseLogger;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import text.StringSink;
import encoding.MessageWriter;

import java.io.IOException;

/**
 * Request for a Stripe Connect link<br>
 * <var>Id: 1356</var>
 */
public final class StripeConnectLinkRequest implements Message {

	public StripeConnectLinkRequest() {
	}

	@Override public int getId() {
		return 1356;
	}

	/**
	 * Nothing is required, so the message always counts as initialized.
	 */
	@Override public boolean isInitialized() {
		return true;
	}

	@Override public void appendFields(StringSink sink, PrintOptions opts) {
sink.append("ApiStripeConnectLinkRequest{");
if (opts.isLimitReached()) {
	sink.append("..}");
	return;
}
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
		return BaseLogger.buildMessage(new MessagePrinter(this, 16));
	}

	@Override public void writeTo(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
		// Any expected class other than this one throws before the header is written.
		if (expectedClass != null && !expectedClass.equals(StripeConnectLinkRequest.class)) {
			throw new RuntimeException(MessageHelper.join(StripeConnectLinkRequest.class, " does not extends ", expectedClass));
		}
		// No field block follows, because there are no fields to write after the header.
		output.writeHeader(1, 1356);
	}

	/**
	 * Every field number returns false, so any incoming field is left to the caller; this method
	 * reads nothing and declares no IOException.
	 */
	@Override public boolean readField(MessageReader input, ExtensionRegistry in, int fieldNumber) {
		switch (fieldNumber) {
			default: {
				return false;
			}
		}
	}

}
