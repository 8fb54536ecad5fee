/*
 * Extends the parent top-up request with one optional field, the card CVV, carried as field 4.
 * Encoding runs writeTo, then writeFields, then the parent's writeFields, and the CVV is appended
 * last. Decoding claims field 4 in readField and passes every other number to the parent. Only
 * when the expected class is null or this class does this class write its header and the CVV.
 */
package app.api;

import app.log.BaseLogger;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.MessageReader;
import text.StringSink;
import encoding.MessageWriter;

import java.io.IOException;

/**
 * Representation of a card top up request.<br>
 * <var>Id: 1187</var>
 */
public final class CardTopUpRequest extends TopUpRequest {

	/**
	 * CVV number of the card
	 */
	public String cvv;


	public CardTopUpRequest(TopUpRequest previous) {
		super(previous);
	}
	public CardTopUpRequest() {
		super();
	}

	@Override public int getId() {
		return 1187;
	}

	/**
	 * The CVV is optional, so the parent's required-field check is the whole check.
	 */
	@Override public boolean hasRequiredFields() {
	return super.hasRequiredFields();
	}

	@Override public void appendFields(StringSink sink, PrintOptions opts) {
sink.append("ApiCardTopUpRequest{");
if (opts.isLimitReached()) {
	sink.append("..}");
	return;
}
		super.appendFields(sink, opts);
		// the CVV is masked so that it never shows up in printed output
		MessageHelper.appendSeparator(sink, ", ", sink, opts).printString(4, "cvv", cvv != null ? "***" : null);
		sink.append("}");
	}

@Override public void writeFields(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
	if (expectedClass != null) {
		// Clearing the expected class lets the parent write its own fields and lets the CVV block
		// below run; any other class leaves the CVV out.
		final boolean isSubclassExpected = expectedClass.equals(CardTopUpRequest.class);
		if (isSubclassExpected) {
			expectedClass = null;
		}
	}
	super.writeFields(output, referenceWrite, expectedClass);
	if (expectedClass == null) {
		if (cvv != null) {
output.writeString(4, cvv);
		}
	}
}

	@Override public String toString() {
		return BaseLogger.buildMessage(new MessageConsumer(this, 12));
	}

@Override public void writeTo(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
	// For any other expected class the whole write goes to the parent, so neither header 1187 nor
	// the CVV is written here.
	if (expectedClass != null && !expectedClass.equals(CardTopUpRequest.class)) {
		super.writeTo(output, referenceWrite, expectedClass);
		return;
	}
	output.writeHeader(1, 1187);
	writeFields(output, referenceWrite, expectedClass);
}

@Override public boolean readField(MessageReader input, ExtensionRegistry in, int fieldNumber) throws IOException {
	switch (fieldNumber) {
		case 4: {
			cvv = input.readString();
			break;
		}
		default: {
			return super.readField(input, in, fieldNumber);
		}
	}
return true;
}

}
