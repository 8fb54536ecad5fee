/*
 * Holds a discount for a special trip as both a fixed amount and a percentage, and both are
 * required. writeTo emits header 1236, then the amount as a long in field 1 and the percentage as
 * a double in field 2. readField fills them back one field per call. Printing goes through
 * MessagePrinter index 14.
 */
package app.api;

import app.log.BaseLogger;
import format.FieldPrinter;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import text.StringSink;
import encoding.MessageWriter;

import java.io.IOException;

/**
 * Representation of a discount applied to a special trip.<br>
 * <var>Id: 1236</var>
 */
public final class SpecialTripDiscount implements Message {
	/**
	 * Monetary discount amount that is applied to the trip price
	 */
	public Long discountAmount;
	/**
	 * Percentage discount that is applied to the trip price
	 */
	public Double discountPercent;

	@Override public int getId() {
		return 1236;
	}

	/**
	 * Both values must be present; a discount given only as a percentage must still set the
	 * amount, for example amount 0 with percent 10.0.
	 */
	@Override public boolean isInitialized() {
		return discountAmount != null
				&& discountPercent != null;
	}

	public SpecialTripDiscount() {
	}

	@Override public void appendFields(StringSink sink, PrintOptions opts) {
sink.append("ApiSpecialTripDiscount{");
if (opts.isLimitReached()) {
	sink.append("..}");
	return;
}
final FieldPrinter printer = new FieldPrinter(sink, opts);
printer.printValue(discountAmount, 1, "discountAmount*");
printer.printValue(discountPercent, 2, "discountPercent*");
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
		return BaseLogger.buildMessage(new MessagePrinter(this, 14));
	}

	@Override public void writeTo(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(SpecialTripDiscount.class)) {
			throw new RuntimeException(MessageHelper.join(SpecialTripDiscount.class, " does not extends ", expectedClass));
		}
		output.writeHeader(1, 1236);
		// After the check above the class is null or this one, so it is always cleared and both
		// fields are always written.
		if (expectedClass != null) {
			final boolean isSubclassExpected = expectedClass.equals(SpecialTripDiscount.class);
			if (isSubclassExpected) {
				expectedClass = null;
			}
		}
		if (expectedClass == null) {
			// Each field is checked just before it is written, so a missing percent throws after
			// the header and the amount are already written.
			if (discountAmount == null) {
				throw new RequiredFieldException("ApiSpecialTripDiscount", "discountAmount");
			}
			output.writeLong(1, discountAmount);
			if (discountPercent == null) {
				throw new RequiredFieldException("ApiSpecialTripDiscount", "discountPercent");
			}
			output.writeDouble(2, discountPercent);
		}
	}

	@Override public boolean readField(MessageReader input, ExtensionRegistry in, int fieldNumber) throws IOException {
		switch (fieldNumber) {
			case 1: {
				// A field read a second time overwrites the earlier value; unknown numbers return
				// false below, for the caller to handle.
				discountAmount = input.readLong();
				break;
			}
			case 2: {
				discountPercent = input.readDouble();
				break;
			}
			default: {
				return false;
			}
		}
	return true;
	}

}
