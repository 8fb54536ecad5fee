/*
 * Holds the price of a special trip together with a limited flag and the included distance and
 * time, and all four are required. writeTo emits header 1235 and then fields 1 to 4 in order as
 * long, boolean, long and long. readField reads them back by number and returns false for any
 * other number. Printing goes through MessagePrinter index 15.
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
 * Price of a special trip together with the distance and time it includes.<br>
 * <var>Id: 1235</var>
 */
public final class SpecialTripPrice implements Message {
	/**
	 * Cost of the special trip
	 */
	public Long specialCost;
	/**
	 * Whether the included distance and time are limited
	 */
	public Boolean limited;
	/**
	 * Distance included in the price
	 */
	public Long includedDistance;
	/**
	 * Time included in the price
	 */
	public Long includedTime;

	@Override public int getId() {
		return 1235;
	}

	/**
	 * All four values must be set; one missing value, such as includedTime, makes the message
	 * uninitialized even when the rest are present.
	 */
	@Override public boolean isInitialized() {
		return specialCost != null
				&& limited != null
				&& includedDistance != null
				&& includedTime != null;
	}

	public SpecialTripPrice() {
	}

	@Override public void appendFields(StringSink sink, PrintOptions opts) {
sink.append("ApiSpecialTripPrice{");
if (opts.isLimitReached()) {
	sink.append("..}");
	return;
}
final FieldPrinter printer = new FieldPrinter(sink, opts);
printer.printValue(specialCost, 1, "specialCost*");
// The Java field is named limited, but it is printed and reported as isLimited.
printer.printValue(limited, 2, "isLimited*");
printer.printValue(includedDistance, 3, "includedDistance*");
printer.printValue(includedTime, 4, "includedTime*");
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
		return BaseLogger.buildMessage(new MessagePrinter(this, 15));
	}

	@Override public void writeTo(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(SpecialTripPrice.class)) {
			throw new RuntimeException(MessageHelper.join(SpecialTripPrice.class, " does not extends ", expectedClass));
		}
		output.writeHeader(1, 1235);
		// Only null or this class reaches here, so the class is always cleared and the fields are
		// always written.
		if (expectedClass != null) {
			final boolean isSubclassExpected = expectedClass.equals(SpecialTripPrice.class);
			if (isSubclassExpected) {
				expectedClass = null;
			}
		}
		if (expectedClass == null) {
			// Each field is checked right before it is written, so an exception can leave earlier
			// fields, such as the cost, already in the output.
			if (specialCost == null) {
				throw new RequiredFieldException("ApiSpecialTripPrice", "specialCost");
			}
			output.writeLong(1, specialCost);
			if (limited == null) {
				throw new RequiredFieldException("ApiSpecialTripPrice", "isLimited");
			}
			// The boxed values unbox here; the null checks above keep unboxing from throwing.
			output.writeBoolean(2, limited);
			if (includedDistance == null) {
				throw new RequiredFieldException("ApiSpecialTripPrice", "includedDistance");
			}
			output.writeLong(3, includedDistance);
			if (includedTime == null) {
				throw new RequiredFieldException("ApiSpecialTripPrice", "includedTime");
			}
			output.writeLong(4, includedTime);
		}
	}

	@Override public boolean readField(MessageReader input, ExtensionRegistry in, int fieldNumber) throws IOException {
		switch (fieldNumber) {
			case 1: {
				specialCost = input.readLong();
				break;
			}
			case 2: {
				// Each case overwrites its field, so a repeated field number keeps the last value
				// read.
				limited = input.readBoolean();
				break;
			}
			case 3: {
				includedDistance = input.readLong();
				break;
			}
			case 4: {
				includedTime = input.readLong();
				break;
			}
			default: {
				return false;
			}
		}
	return true;
	}

}
