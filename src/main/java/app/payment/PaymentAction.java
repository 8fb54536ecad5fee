/*
 * Lists the five payment actions that a PaymentActionEvent pairs with a result.
 */
package app.payment;

public enum PaymentAction
{
  EXIT,
  CHANGE_PAYMENT_ACCOUNT,
  CHANGE_VALUE,
  CONTINUE,
  SET_CVV
}
