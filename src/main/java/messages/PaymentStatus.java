/*
 * Enumerates payment states with fixed numeric values; the values are not contiguous and jump from
 * 3 to 10.
 */
package messages;

public enum PaymentStatus {
   PAID(1),
   PROCESSING(2),
   REJECTED(3),
   OBSOLETE_NO_FUNDS(10),
   AUTHORIZED(11),
   AUTHORIZED_VOIDED(12),
   REFUNDED(13),
   PROCESSING_3DS(14),
   VALIDATING_3DS(15);

   public final int value;

   private PaymentStatus(int value) {
      this.value = value;
   }
}
