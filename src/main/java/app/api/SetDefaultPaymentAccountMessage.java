/*
 * Carries one required entity id, in field 2, naming the payment account to make the default.
 * writeTo sends header 1109 and then the id as a nested message, and it throws if the id is
 * missing. readField fills the id from field 2 and returns false for any other number. toString
 * prints through MessagePrinter index 13.
 */
package app.api;

import app.log.BaseLogger;
import format.FieldPrinter;
import messages.EntityId;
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
 * SetDefaultPaymentAccountMessage<br>
 * <var>Id: 1109</var>
 */
public final class SetDefaultPaymentAccountMessage implements Message {

	/**
	 * Required; printed and reported under the name paymentAccountId, and no field 1 is used.
	 */
	public EntityId paymentAccount;


	public SetDefaultPaymentAccountMessage(EntityId paymentAccount) {
		this.paymentAccount = paymentAccount;
	}

	public SetDefaultPaymentAccountMessage() {
	}

	@Override public int getId() {
		return 1109;
	}

	@Override public boolean isInitialized() {
		return paymentAccount != null;
	}

	@Override public void appendFields(StringSink sink, PrintOptions opts) {
sink.append("ApiSetDefaultPaymentAccountMessage{");
if (opts.isLimitReached()) {
	sink.append("..}");
	return;
}
final FieldPrinter printer = new FieldPrinter(sink, opts);
// The trailing star in the printed name marks a required field, as it does in the other messages
// here.
printer.printMessage(2, "paymentAccountId*", paymentAccount);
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
		return BaseLogger.buildMessage(new MessagePrinter(this, 13));
	}

	@Override public void writeTo(MessageWriter output, boolean referenceWrite, Class expectedClass) throws IOException {
		if (expectedClass != null && !expectedClass.equals(SetDefaultPaymentAccountMessage.class)) {
			throw new RuntimeException(MessageHelper.join(SetDefaultPaymentAccountMessage.class, " does not extends ", expectedClass));
		}
		output.writeHeader(1, 1109);
		// Only null or this class can reach this point, so the class is always cleared and the id
		// is always written.
		if (expectedClass != null) {
			final boolean isSubclassExpected = expectedClass.equals(SetDefaultPaymentAccountMessage.class);
			if (isSubclassExpected) {
				expectedClass = null;
			}
		}
		if (expectedClass == null) {
			// The header is already written when a missing id throws.
			if (paymentAccount == null) {
				throw new RequiredFieldException("ApiSetDefaultPaymentAccountMessage", "paymentAccountId");
			}
			// In reference mode the id is written with EntityId as the expected class.
			output.writeMessage(2, referenceWrite, referenceWrite ? EntityId.class : null, paymentAccount);
		}
	}

	@Override public boolean readField(MessageReader input, ExtensionRegistry in, int fieldNumber) throws IOException {
		switch (fieldNumber) {
			case 2: {
				paymentAccount = (EntityId) input.readMessage(in);
				break;
			}
			default: {
				return false;
			}
		}
	return true;
	}

}
