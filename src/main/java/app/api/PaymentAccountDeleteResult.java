/*
 * Outcome codes for deleting a payment account, read and written by their numeric code.
 */
package app.api;

public enum PaymentAccountDeleteResult {
   ERROR(-1),
   OK(0),
   CARD_HAS_ACTIVE_PAYMENTS(1);

   public final int code;

   private PaymentAccountDeleteResult(int code) {
      this.code = code;
   }
}
