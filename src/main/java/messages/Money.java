/*
 * Holds an amount, a currency and an optional display string as message type 40, plus a precision
 * value kept in memory only. writeTo checks the requested type, writes the id and passes the body
 * to writeFields. writeFields throws RequiredFieldException if amount or currency is null, writes
 * those under keys 2 and 3, and writes formattedName under key 4 when it is set. mergeFrom reads
 * the same keys back. The class is not final, and writeFields is public.
 */
package messages;

import app.api.Currency;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import format.FieldPrinter;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import printing.PrintOptions;
import text.StringSink;
import app.log.BaseLogger;
import java.io.IOException;

public class Money implements Message {
   public Long amount;
   public Currency currency;
   public String formattedName;
   /**
    * The number of decimals that payment records copy with the amount; not on the wire.
    */
   public Integer precision;

   @Override
   public boolean isInitialized() {
      return this.amount != null && this.currency != null;
   }

   public void writeFields(MessageWriter writer, boolean typed, Class type) throws IOException {
      // This class maps to null so the fields get written; any other non-null type skips every
      // field here.
      if (type != null && type.equals(Money.class)) {
         type = null;
      }

      if (type == null) {
         // amount is checked first, so when both required fields are missing the exception names
         // amount.
         if (this.amount == null) {
            throw new RequiredFieldException("Money", "amount");
         } else {
            writer.writeLong(2, this.amount);
            if (this.currency == null) {
               throw new RequiredFieldException("Money", "currency");
            } else {
               // The currency goes on the wire as its integer value, which mergeFrom turns back
               // through Currency.byValue.
               writer.writeEnum(3, this.currency.value);
               if (this.formattedName != null) {
                  writer.writeString(4, this.formattedName);
               }

            }
         }
      }
   }

   @Override
   public void writeTo(MessageWriter writer, boolean typed, Class type) throws IOException {
      // The error text uses getClass, so it names the receiver's runtime class, which may be a
      // subclass.
      if (type == null || type.equals(Money.class)) {
         writer.writeId(1, 40);
         this.writeFields(writer, typed, type);
      } else {
         throw new RuntimeException(this.getClass() + " does not extends " + type);
      }
   }

   @Override
   public boolean mergeFrom(MessageReader reader, ExtensionRegistry registry, int fieldNumber) throws IOException {
      switch(fieldNumber) {
      case 2:
         this.amount = reader.readLong();
         break;
      case 3:
         // Unknown currency codes depend on Currency.byValue; a null result fails isInitialized.
         this.currency = Currency.byValue(reader.readInt());
         break;
      case 4:
         this.formattedName = reader.readString();
         break;
      default:
         return false;
      }

      return true;
   }

   @Override
   public int getId() {
      return 40;
   }

   @Override
   public void appendFields(StringSink sink, PrintOptions options) {
      sink.append("Money{");
      if (options.isLimitReached()) {
         sink.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(sink, options);
         printer.printValue(this.amount, 2, "amount*");
         printer.printValue(this.currency, 3, "currency*");
         printer.printString(4, "formattedName", this.formattedName);
         sink.append("}");
      }

   }

   @Override
   public final StringSink appendUnknownFields(StringSink sink) {
      MessageUtil.printTo(this, sink);
      return sink;
   }

   @Override
   public final void mergeUnknownFields(MessageReader reader, ExtensionRegistry registry) throws IOException {
      MessageUtil.readFrom(this, reader, registry);
   }

   @Override
   public String toString() {
      PrintableLoginRequest printer = new PrintableLoginRequest(this, 19);
      int flags = MessageUtil.flags;
      return BaseLogger.buildMessage(printer);
   }

   /**
    * Leaves formattedName and precision null.
    */
   public Money(Long amount, Currency currency) {
      this.amount = amount;
      this.currency = currency;
   }

   /**
    * Copies each of the four references directly; other must not be null.
    */
   public Money(Money other) {
      this.amount = other.amount;
      this.currency = other.currency;
      this.formattedName = other.formattedName;
      this.precision = other.precision;
   }

   /**
    * Leaves every field null, so isInitialized is false until amount and currency are set.
    */
   public Money() {
   }
}
