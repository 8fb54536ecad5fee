/*
 * Describes a region, type id 785, as one required include area minus any number of exclude areas,
 * each an Area message. writeTo validates and writes the include area, then each exclude area.
 * mergeFrom reads them back by tag, and appendFields prints the include area as a nested message
 * and the exclusions as a list.
 */
package messages;

import app.api.ApiUtils;
import app.log.BaseLogger;
import format.FieldPrinter;
import protocol.Message;
import protocol.MessageReader;
import protocol.MessageUtil;
import protocol.RequiredFieldException;
import printing.PrintOptions;
import registry.ExtensionRegistry;
import encoding.MessageWriter;
import text.StringSink;
import java.io.IOException;
import java.util.ArrayList;

public final class Region implements Message {
   public Area includeArea;
   public ArrayList<Area> excludeAreas;

   @Override
   public final boolean isInitialized() {
      return this.includeArea != null;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      if (baseClass != null && !baseClass.equals(messages.Region.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(messages.Region.class, " does not extends ", baseClass));
      } else {
         out.writeId(1, 785);
         // Always passes here, because the outer test already rejected any other base class.
         if ((baseClass != null && baseClass.equals(messages.Region.class) ? null : baseClass) == null) {
            if (this.includeArea == null) {
               throw new RequiredFieldException("Region", "includeArea");
            }
            // The base class argument is null regardless of sub, unlike the element writes in
            // other messages, which pass their element class when sub is set.
            out.writeMessage(2, sub, null, this.includeArea);
            if (this.excludeAreas != null) {
               for (Area element : this.excludeAreas) {
                  out.writeMessage(3, sub, null, element);
               }
            }
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      switch (tag) {
         case 2:
            // The decoded message is cast to Area; a second tag 2 replaces the first include area.
            this.includeArea = (Area) in.readMessage(registry);
            return true;
         case 3:
            // The exclusion list is created on first use and grows by one per tag 3.
            if (this.excludeAreas == null) {
               this.excludeAreas = new ArrayList();
            }

            this.excludeAreas.add((Area) in.readMessage(registry));
            return true;
         default:
            return false;
      }
   }

   @Override
   public final int getId() {
      return 785;
   }

   @Override
   public final void appendFields(StringSink out, PrintOptions options) {
      out.append("Region{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(out, options);
         // includeArea is printed as a nested message and starred because isInitialized requires
         // it.
         printer.printMessage(2, "includeArea*", this.includeArea);
         printer.printList(3, "excludeAreas", this.excludeAreas);
         out.append("}");
      }
   }

   @Override
   public final StringSink appendUnknownFields(StringSink sb) {
      MessageUtil.printTo(this, sb);
      return sb;
   }

   @Override
   public final void mergeUnknownFields(MessageReader in, ExtensionRegistry registry) throws IOException {
      MessageUtil.readFrom(this, in, registry);
   }

   @Override
   public final String toString() {
      int flags = 26;
      PrinterConsumer consumer = new PrinterConsumer(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
