/*
 * Carries an order update for a passenger under message id 304, with optional company, driver
 * session, accepted payment gateway ids, passenger, currency and generation. Only order is
 * required: isInitialized checks it, and writeTo throws RequiredFieldException when it is null.
 * writeTo writes each set field under its tag in ascending order. mergeField reads each tag back
 * into its field: single fields take the last value read, and tag 6 appends to a list. Tags it
 * does not know return false.
 */
package app.messages2;

import app.api.ApiUtils;
import format.FieldPrinter;
import app.log.BaseLogger;
import printing.PrintOptions;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import registry.ExtensionRegistry;
import text.StringSink;
import encoding.MessageWriter;
import messages.Company;
import app.api.Currency;
import messages.EntityId;
import java.io.IOException;

public final class UpdateOrderPassengerMessage implements Message {
  public static final int MESSAGE_ID = 304;

  /**
   * Zero is never written, so a generation of 0 and one that was never sent read back the same.
   */
  public long generation;
  /**
   * Null currency is left out when writing.
   */
  public Currency currency;

  public Order order;
  public Company company;
  public DriverSession driverSession;

  /**
   * Raw list of EntityId elements, written as repeated tag 6.
   */
  public java.util.ArrayList acceptedPaymentGatewayIds;
  public Passenger byPassenger;

  @Override
  public final boolean isInitialized() {
    // Order is the only field checked; every other field may be null or zero.
    return order != null;
  }

  @Override
  public final void writeTo(MessageWriter writer, boolean ignored, Class alsoImplemented) throws IOException {
    final boolean isMostDerived;
    if (alsoImplemented != null && !alsoImplemented.equals(UpdateOrderPassengerMessage.class))
      throw new java.lang.RuntimeException(ApiUtils.mismatchMessage(
          UpdateOrderPassengerMessage.class," does not extends ",alsoImplemented));
    writer.writeHeader(1,MESSAGE_ID);
    isMostDerived = alsoImplemented == null || alsoImplemented.equals(UpdateOrderPassengerMessage.class);
    if (isMostDerived) alsoImplemented = null;
    if (isMostDerived) {
      // The header is already written when this throws, so the writer holds a partial message.
      if (order == null) throw new RequiredFieldException("UpdateOrderPassengerMessage","order");
      writer.writeMessage(2,ignored,ignored ? Order.class : null,order);
      // Each optional message is written only when non-null and is passed its class as a hint only
      // when ignored is true.
      if (company != null) writer.writeMessage(3,ignored,ignored ? Company.class : null,company);
      if (driverSession != null) writer.writeMessage(4,ignored,ignored ? DriverSession.class : null,driverSession);
      if (acceptedPaymentGatewayIds != null)
        for (final Object x : acceptedPaymentGatewayIds)
          writer.writeMessage(6,ignored,ignored ? EntityId.class : null,(EntityId)x);
      if (byPassenger != null) writer.writeMessage(7,ignored,ignored ? Passenger.class : null,byPassenger);
      // The currency goes out as its numeric value, which Currency.byValue turns back into a
      // constant when reading.
      if (currency != null) writer.writeEnum(10,currency.value);
      // For example, a generation of 5 is written under tag 11, and a generation of 0 writes
      // nothing.
      if (generation != 0) writer.writeInt64(11,generation);
    }
  }

  @Override
  public final boolean mergeField(MessageReader reader, ExtensionRegistry ext, int tag) throws IOException {
    switch (tag) {
      // A repeated tag replaces the earlier value, so the last order read wins.
      case 2: { order = (Order)reader.readMessage(ext); break; }
      case 3: { company = (Company)reader.readMessage(ext); break; }
      case 4: { driverSession = (DriverSession)reader.readMessage(ext); break; }
      case 6: {
        if (acceptedPaymentGatewayIds == null) acceptedPaymentGatewayIds = new java.util.ArrayList();
        // Unlike the single fields, payment gateway ids accumulate across entries instead of being
        // replaced.
        acceptedPaymentGatewayIds.add((EntityId)reader.readMessage(ext));
        break;
      }
      case 7: { byPassenger = (Passenger)reader.readMessage(ext); break; }
      case 10: { currency = Currency.byValue(reader.readEnum()); break; }
      case 11: { generation = reader.readInt64(); break; }
      // An unhandled tag returns false and leaves all fields unchanged.
      default: return false;
    }
    return true;
  }

  @Override
  public final int getId() {
    return MESSAGE_ID;
  }

  @Override
  public final void appendFields(StringSink sink, PrintOptions options) {
    sink.append("UpdateOrderPassengerMessage{");
    if (options.isShort()) {
      sink.append("..");
    } else {
      FieldPrinter printer = new FieldPrinter(sink,options);
      // The star marks the required field in the printed output.
      printer.field(2,"order*",order);
      printer.field(3,"company",company);
      printer.field(4,"driverSession",driverSession);
      printer.repeatedField(6,"acceptedPaymentGatewayIds",acceptedPaymentGatewayIds);
      printer.field(7,"byPassenger",byPassenger);
      // valueField takes the value before the field number, unlike field and repeatedField.
      printer.valueField(currency,10,"currency");
      printer.valueField(generation,11,"generation");
    }
    sink.append("}");
  }

  @Override
  public final StringSink appendUnknownFields(StringSink sink) {
    MessageUtil.appendUnknownFields(this,sink); return sink;
  }

  @Override
  public final void mergeFrom(MessageReader reader, ExtensionRegistry ext) throws IOException {
    MessageUtil.mergeUnknownFields(this,reader,ext);
  }

  @Override
  public final String toString() {
    UpdateOrderPassengerToString printer = new UpdateOrderPassengerToString(this,16);
    int flags = MessageUtil.flags;
    return BaseLogger.buildMessage(printer);
  }
}
