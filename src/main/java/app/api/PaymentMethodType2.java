package app.api;

/**
 * These values start at 0, unlike the other enums here; the int is the serialized value.
 */
public enum PaymentMethodType2 {

  BY_COUPON(0),

  BY_CARD(1),

  BY_NATIVE_APPLE_PAY(2),

  BY_PIX(3),

  BY_GOPAY(4),

  BY_MTN(5),

  BY_STRIPE_APPLE_PAY(6),
  ;


  private PaymentMethodType2(int value) {
    this.value = value;
    }

  /** Returns the serialized value of this enum constant. */
  public final int value;
}
