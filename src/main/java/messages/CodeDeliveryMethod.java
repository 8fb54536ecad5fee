/*
 * Lists three ways a code is delivered, each with a fixed numeric value.
 */
package messages;

public enum CodeDeliveryMethod {
   FIREBASE_SMS(1),
   SERVER_SMS(2),
   SERVER_MISSED_CALL(3);

   public final int value;

   private CodeDeliveryMethod(int value) {
      this.value = value;
   }
}
