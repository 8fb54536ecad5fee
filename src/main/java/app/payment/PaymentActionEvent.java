/*
 * Pairs a PaymentAction with a result object by handing both to ActionResult.
 */
package app.payment;

import app.result.ActionResult;

public final class PaymentActionEvent extends ActionResult
{
  public PaymentActionEvent(PaymentAction action, Object result)
  {
    super(action, result);
  }
}
