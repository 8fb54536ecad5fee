/*
 * Payment method kinds, each with the numeric code that messages send.
 */
package app.api;

public enum PaymentMethodType {
  CASH(1),
  CREDIT_CARD(2),
  PAY_PAL(3),
  TERMINAL(4),
  THIRD_PARTY(10),
  WALLET(11),
  CORPORATE_ACCOUNT(12);

  public final int code;

  private PaymentMethodType(int code) {
    this.code = code;
  }

  /**
   * Unlisted codes such as 5 or 0 return null instead of throwing.
   */
  public static PaymentMethodType fromCode(int _code) {
    switch (_code) {
      case 1:
        return CASH;
      case 2:
        return CREDIT_CARD;
      case 3:
        return PAY_PAL;
      case 4:
        return TERMINAL;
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
