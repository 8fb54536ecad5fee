/*
 * Payment gateway kinds, each carrying a numeric code independent of its ordinal: PAYU has ordinal
 * 3 but code 4, and codes 3 and 10 are unused.
 */
package app.api;

public enum PaymentGatewayType {
  PAY_GATE(0),
  BRAINTREE(1),
  STRIPE(2),
  PAYU(4),
  PAYURU(5),
  HYPERPAY(6),
  MERCADO_PAGO(7),
  OBSOLETE_PAYFORT_START(8),
  CHECKOUT_COM(9),
  BEPAID(11),
  WHOOSH(13),
  FLOCASH(12),
  MOCK(14),
  CREDIMAX(15),
  SMPAY(16),
  FIRST_ATLANTIC_COMMERCE(17),
  OMANNET(18),
  ZOOZ(19),
  SMART_PAY(20);

  public final int code;

  private PaymentGatewayType(int code) {
    this.code = code;
  }
}
