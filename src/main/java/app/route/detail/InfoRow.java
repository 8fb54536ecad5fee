/*
 * Immutable title/value row for a diffed list. Two rows count as the same item when their titles
 * are equal, and as unchanged content when their values and highlight flags both match.
 */
package app.route.detail;

import app.list.DiffableItem;

import util.StringUtils;

public final class InfoRow extends DiffableItem {

   public final boolean highlighted;
   public final String title;
   public final String value;

   /**
    * The title is not compared here, so a row whose title changes counts as a different item
    * rather than as changed content.
    */
   @Override
   public final boolean isContentSame(final DiffableItem diffableItem) {
      if (diffableItem instanceof InfoRow) {
         final InfoRow infoRow = (InfoRow) diffableItem;
         if (StringUtils.areEqual(this.value, infoRow.value) && this.highlighted == infoRow.highlighted) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean isItemSame(final DiffableItem diffableItem) {
      return diffableItem instanceof InfoRow && StringUtils.areEqual(this.title, ((InfoRow) diffableItem).title);
   }

   public InfoRow(final String title, final String value, final boolean highlighted) {
      this.title = title;
      this.value = value;
      this.highlighted = highlighted;
   }
}
