/*
 * Maps measurement unit systems to integer codes and back, with fromCode returning null for any
 * code other than 1 or 2.
 */
package messages;

public enum UnitSystem {
   METRIC(
      1
   ),
   IMPERIAL(
      2
   );

   public final int code;

   private UnitSystem(int code) {
      this.code = code;
   }

   public static UnitSystem fromCode(int code) {
      switch (code) {
         case 1:
            return METRIC;
         case 2:
            return IMPERIAL;
         default:
            return null;
      }
   }
}
