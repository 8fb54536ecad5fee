/*
 * Bundles lists of profiles and companies with a required publicSignUp flag under type id 130.
 * writeTo writes every profile, then every company, then the flag, with each list element as a
 * separate repeated field. mergeFrom adds one element per tag occurrence. getProfileCount gives
 * the profile count without exposing a null list.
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

public final class ProfilesAndCompanies implements Message {
   public ArrayList<ProfileAndCompany> profiles;
   public ArrayList<Company> companies;
   public Boolean publicSignUp;

   public final int getProfileCount() {
      // Treats a null list, the state before any tag 2 has been read, as zero profiles.
      return this.profiles == null ? 0 : this.profiles.size();
   }

   @Override
   public final boolean isInitialized() {
      return this.publicSignUp != null;
   }

   @Override
   public final void writeTo(MessageWriter out, boolean sub, Class baseClass) throws IOException {
      if (baseClass != null && !baseClass.equals(messages.ProfilesAndCompanies.class)) {
         throw new RuntimeException(ApiUtils.mismatchMessage(messages.ProfilesAndCompanies.class, " does not extends ", baseClass));
      } else {
         out.writeId(1, 130);
         // Always true in this branch, since baseClass is null or this class.
         if ((baseClass != null && baseClass.equals(messages.ProfilesAndCompanies.class) ? null : baseClass) == null) {
            if (this.profiles != null) {
               for (ProfileAndCompany element : this.profiles) {
                  // Elements use ProfileAndCompany as their base class only when sub is set.
                  out.writeMessage(2, sub, sub ? ProfileAndCompany.class : null, element);
               }
            }
            if (this.companies != null) {
               for (Company element : this.companies) {
                  out.writeMessage(3, sub, sub ? Company.class : null, element);
               }
            }
            // The flag is checked only after both lists are written, so a missing flag throws with
            // the lists already in the writer.
            if (this.publicSignUp == null) {
               throw new RequiredFieldException("ProfilesAndCompanies", "publicSignUp");
            }
            out.writeBool(4, this.publicSignUp);
         }
      }
   }

   @Override
   public final boolean mergeFrom(MessageReader in, ExtensionRegistry registry, int tag) throws IOException {
      switch (tag) {
         case 2:
            // Each tag 2 or 3 appends to its list, so merging into a filled object adds to it
            // rather than replacing it.
            if (this.profiles == null) {
               this.profiles = new ArrayList();
            }

            this.profiles.add((ProfileAndCompany) in.readMessage(registry));
            return true;
         case 3:
            if (this.companies == null) {
               this.companies = new ArrayList();
            }

            this.companies.add((Company) in.readMessage(registry));
            return true;
         case 4:
            // An absent tag 4 leaves publicSignUp null, which isInitialized reports as false.
            this.publicSignUp = in.readBool();
            return true;
         default:
            // Tags other than 2, 3 and 4 return false and change nothing.
            return false;
      }
   }

   @Override
   public final int getId() {
      return 130;
   }

   @Override
   public final void appendFields(StringSink out, PrintOptions options) {
      out.append("ProfilesAndCompanies{");
      if (options.isCollapsed()) {
         out.append("..}");
      } else {
         FieldPrinter printer = new FieldPrinter(out, options);
         printer.printList(2, "profiles", this.profiles);
         printer.printList(3, "companies", this.companies);
         // The asterisk marks the one field isInitialized requires.
         printer.printValue(this.publicSignUp, 4, "publicSignUp*");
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
      int flags = 21;
      MessageDispatcher consumer = new MessageDispatcher(this, flags);
      int printFlags = MessageUtil.printFlags;
      return BaseLogger.buildMessage(consumer);
   }
}
