/*
 * Marks a payment account as the GoPay kind without adding any fields. Reading, validation and
 * field writing all defer to the parent account, and this class supplies only its id 1358, its
 * print name and its header.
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
 * Representation of a single GoPay account.<br>
 * <var>Id: 1358</var>
 */
public final class GoPayAccount extends ApiPaymentAccount {


	public GoPayAccount() {
		super();
	}

	@Override public int getId() {
		return 1358;
	}

	@Override public boolean isInitialized() {
	return super.isInitialized();
	}

	@Override public void appendFields(StringSink sink, PrintOptions opts) {
sink.append("ApiGoPayAccount{");
if (opts.isLimitReached()) {
	sink.append("..}");
	return;
}
		// After the parent's fields it appends ", " and then "}", so the text always ends in ",
		// }".
		super.appendFields(sink, opts);
		sink.append(", ");
		sink.append("}");
	}

@Override public void writeFields(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
	if (expectedClass != null) {
		final boolean isSubclassExpected = expectedClass.equals(GoPayAccount.class);
		if (isSubclassExpected) {
			expectedClass = null;
		}
	}
	super.writeFields(output, referenceWrite, expectedClass);
}

	@Override public String toString() {
		return BaseLogger.buildMessage(new MessageConsumer(this, 29));
	}

@Override public void writeTo(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
	// Any expected class other than this one hands the whole write to the parent, so header 1358
	// is written only for null or this class.
	if (expectedClass != null && !expectedClass.equals(GoPayAccount.class)) {
		super.writeTo(output, referenceWrite, expectedClass);
		return;
	}
	output.writeHeader(1, 1358);
	writeFields(output, referenceWrite, expectedClass);
}

@Override public boolean readField(MessageReader input, ExtensionRegistry in, int fieldNumber) throws IOException {
	return super.readField(input, in, fieldNumber);
}

}
