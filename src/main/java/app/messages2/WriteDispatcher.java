/*
 * Adapts a Message into a raw Consumer that prints it: accept casts its argument to StringSink and
 * calls the delegate's appendFields with PrintOptions.DEFAULT. The kind given at construction
 * selects a switch branch. However, every branch of accept makes that same call and every branch
 * of andThen returns Consumer's default composition, so the output depends only on the delegate.
 * DriverSession.toString hands one with kind 23 to Stringifier.stringify.
 */
package app.messages2;

import java.util.function.Consumer;
import options.DefaultPrintOptions;
import printing.PrintOptions;
import protocol.Message;
import text.StringSink;

public final class WriteDispatcher implements Consumer {
   /**
    * Any int is accepted, including values outside 0 to 28 that fall to default, and each leads to
    * the same behaviour in both methods.
    */
   public final int kind;
   /**
    * The message printed on each accept; a null delegate fails with NullPointerException at the
    * appendFields call.
    */
   public final Message delegate;

   /**
    * Stores both values without checking them.
    */
   public WriteDispatcher(Message delegate, int kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   /**
    * Each branch returns Consumer's default andThen, which runs this accept and then after on the
    * same argument; a null after makes that default throw NullPointerException.
    */
   public Consumer andThen(Consumer after) {
      switch(this.kind) {
      case 0:
         return Consumer.super.andThen(after);
      case 1:
         return Consumer.super.andThen(after);
      case 2:
         return Consumer.super.andThen(after);
      case 3:
         return Consumer.super.andThen(after);
      case 4:
         return Consumer.super.andThen(after);
      case 5:
         return Consumer.super.andThen(after);
      case 6:
         return Consumer.super.andThen(after);
      case 7:
         return Consumer.super.andThen(after);
      case 8:
         return Consumer.super.andThen(after);
      case 9:
         return Consumer.super.andThen(after);
      case 10:
         return Consumer.super.andThen(after);
      case 11:
         return Consumer.super.andThen(after);
      case 12:
         return Consumer.super.andThen(after);
      case 13:
         return Consumer.super.andThen(after);
      case 14:
         return Consumer.super.andThen(after);
      case 15:
         return Consumer.super.andThen(after);
      case 16:
         return Consumer.super.andThen(after);
      case 17:
         return Consumer.super.andThen(after);
      case 18:
         return Consumer.super.andThen(after);
      case 19:
         return Consumer.super.andThen(after);
      case 20:
         return Consumer.super.andThen(after);
      case 21:
         return Consumer.super.andThen(after);
      case 22:
         return Consumer.super.andThen(after);
      case 23:
         return Consumer.super.andThen(after);
      case 24:
         return Consumer.super.andThen(after);
      case 25:
         return Consumer.super.andThen(after);
      case 26:
         return Consumer.super.andThen(after);
      case 27:
         return Consumer.super.andThen(after);
      case 28:
         return Consumer.super.andThen(after);
      default:
         return Consumer.super.andThen(after);
      }
   }

   /**
    * Casts the argument, so anything that is not a StringSink throws ClassCastException. That same
    * sink collects all the text appendFields writes.
    */
   @Override
   public final void accept(Object value) {
      StringSink sink = (StringSink) value;
      DefaultPrintOptions options = PrintOptions.DEFAULT;
      Message target = this.delegate;
      // Each kind stands for a different message type; all of them print through appendFields.
      switch(this.kind) {
      case 0:
         target.appendFields(sink, options);
         break;
      case 1:
         target.appendFields(sink, options);
         break;
      case 2:
         target.appendFields(sink, options);
         break;
      case 3:
         target.appendFields(sink, options);
         break;
      case 4:
         target.appendFields(sink, options);
         break;
      case 5:
         target.appendFields(sink, options);
         break;
      case 6:
         target.appendFields(sink, options);
         break;
      case 7:
         target.appendFields(sink, options);
         break;
      case 8:
         target.appendFields(sink, options);
         break;
      case 9:
         target.appendFields(sink, options);
         break;
      case 10:
         target.appendFields(sink, options);
         break;
      case 11:
         target.appendFields(sink, options);
         break;
      case 12:
         target.appendFields(sink, options);
         break;
      case 13:
         target.appendFields(sink, options);
         break;
      case 14:
         target.appendFields(sink, options);
         break;
      case 15:
         target.appendFields(sink, options);
         break;
      case 16:
         target.appendFields(sink, options);
         break;
      case 17:
         target.appendFields(sink, options);
         break;
      case 18:
         target.appendFields(sink, options);
         break;
      case 19:
         target.appendFields(sink, options);
         break;
      case 20:
         target.appendFields(sink, options);
         break;
      case 21:
         target.appendFields(sink, options);
         break;
      case 22:
         target.appendFields(sink, options);
         break;
      case 23:
         target.appendFields(sink, options);
         break;
      case 24:
         target.appendFields(sink, options);
         break;
      case 25:
         target.appendFields(sink, options);
         break;
      case 26:
         target.appendFields(sink, options);
         break;
      case 27:
         target.appendFields(sink, options);
         break;
      case 28:
         target.appendFields(sink, options);
         break;
      default:
         target.appendFields(sink, options);
      }

   }
}
