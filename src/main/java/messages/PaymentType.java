/*
 * Lists payment methods with the integer codes used on the wire, and converts a code back to its
 * constant.
 */
package messages;

public enum PaymentType {
   CASH(
      1
   ),
   CREDIT_CARD(
      2
   ),
   PAY_PAL(
      3
   ),
   TERMINAL(
      4
   ),
   THIRD_PARTY(
      10
   ),
   WALLET(
      11
   ),
   CORPORATE_ACCOUNT(
      12
   );

   public final int code;

   private PaymentType(int code) {
      this.code = code;
   }

   /**
    * Codes 1 to 4 and 10 to 12 map to constants; anything else, such as 5 or 0, returns null, so
    * the result can be null.
    */
   public static PaymentType fromCode(int code) {
      switch (code) {
         case 1:
            return CASH;
         case 2:
            return CREDIT_CARD;
         case 3:
            return PAY_PAL;
         case 4:
            return TERMINAL;
         default:
            switch (code) {
               case 10:
                  return THIRD_PARTY;
               case 11:
                  return WALLET;
               case 12:
                  return CORPORATE_ACCOUNT;
               default:
                  return null;
            }
      }
   }
}
