/*
 * Immutable value for one listed stop: its label, address, type entry and a note that may be null.
 */
package app.route.detail;

import app.core.KeyValueEntry;

public final class StopEntry {

   public final String note;
   public final KeyValueEntry type;
   public final String address;
   public final String label;

   public StopEntry(final String label, final String address, final KeyValueEntry type, final String note) {
      this.label = label;
      this.address = address;
      this.type = type;
      this.note = note;
   }
}
