/*
 * Extends Area with a list of points, type id 29, layering its own field 2 over whatever the
 * parent writes, reads and prints. writeTo either hands off to Area for a foreign base class or
 * writes the id and calls writeFields. writeFields writes the parent's fields first and then the
 * points.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import protocol.MessageReader;
import protocol.MessageUtil;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import text.StringSink;
import java.io.IOException;
import java.util.ArrayList;

public final class Polygon extends Area {
   public ArrayList<PointMessage> points;

   @Override
   public final void writeFields(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      // Mapping this class to null lets the parent write its fields unrestricted and lets the
      // points be written below; for any other base class only the parent writes.
      if (baseClass != null && baseClass.equals(messages.Polygon.class)) {
         baseClass = null;
      }
      super.writeFields(out, sub, baseClass);
      if (baseClass == null) {
         if (this.points != null) {
            for (PointMessage element : this.points) {
               out.writeMessage(2, sub, sub ? PointMessage.class : null, element);
            }
         }
      }
   }

   @Override
   public final boolean isValid() {
      return true;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      if (baseClass != null && !baseClass.equals(messages.Polygon.class)) {
         super.writeTo(out, sub, baseClass);
      } else {
         out.writeId(1, 29);
         this.writeFields(out, sub, baseClass);
      }
   }

   @Override
   public final boolean readField(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      // Only tag 2 is handled; each occurrence appends one point, creating the list on first use.
      switch (tag) {
         case 2:
            if (this.points == null) {
               this.points = new ArrayList();
            }

            this.points.add((PointMessage) in.readMessage(registry));
            return true;
         default:
            return false;
      }
   }

   @Override
   public final int getId() {
      return 29;
   }

   @Override
   public final void appendFields(StringSink out, PrintOptions options) {
      out.append("Polygon{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         super.appendFields(out, options);
         // A ", " separator precedes the points so they follow the parent's printed fields.
         ApiUtils.startFieldsWithSeparator(out, ", ", out, options).printList(2, "points", this.points);
         out.append("}");
      }
   }

   @Override
   public final String toString() {
      int flags = 25;
      PrinterConsumer consumer = new PrinterConsumer(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
