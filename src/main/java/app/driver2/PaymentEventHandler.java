/*
 * Routes reactive callbacks into a PaymentPresenter, with the id given at construction choosing
 * the branch in both accept and test. The status-driven branches replace or refresh the
 * presenter's fare result, move it to stage 3 or finish processing. Branch 4 turns a typed cost
 * into cents and stores it as the total or the extra charge, depending on the presenter's cost
 * mode. The handler keeps no state of its own, and every read and write goes to presenter fields.
 */
package app.driver2;

import messages.Money;

import app.core.MoneyUtils;

import app.messages2.AutoPricingMode;
import app.messages2.FareResult;
import app.messages2.Order;
import app.messages2.OrderStatus;

import app.trip.ScheduledTripPresenter;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import orders.OrderFilters;

import permissions.Permission;

public final class PaymentEventHandler implements Consumer, Predicate {
   public final int id;
   public final PaymentPresenter owner;

   public PaymentEventHandler(PaymentPresenter owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public void accept(Object item) {
      PaymentPresenter presenter = this.owner;
      // Ids 0, 1 and 3 ignore the item, id 2 expects a ScheduledTripPresenter, and id 4 expects a
      // Double that may be null.
      switch (this.id) {
         case 0: {
            ScheduledTripPresenter trip = presenter.scheduledTrip;
            Order order = trip.getRideSettings();
            presenter.clearErrors();
            // The fare is touched only on the review summary with autoPricing DISABLED. When no
            // currency is set, all five amounts are nulled before the payment views and totals
            // redraw.
            if (trip.getStatus() == OrderStatus.REVIEW_SUMMARY) {
               FareResult fareResult = presenter.fareResult;
               if (fareResult != null && order.autoPricing == AutoPricingMode.DISABLED) {
                  if (presenter.currency == null) {
                     fareResult.total = null;
                     fareResult.basePrice = null;
                     fareResult.extra = null;
                     fareResult.discount = null;
                     fareResult.tip = null;
                  }

                  presenter.refreshPaymentViews();
                  presenter.refreshTotals();
               }
            }

            presenter.refreshHeader();
            presenter.refreshRoute();
            presenter.refreshJob();
            break;
         }
         case 1:
            presenter.refreshPaymentViews();
            presenter.refreshJob();
            presenter.refreshFare();
            break;
         case 2: {
            ScheduledTripPresenter trip = (ScheduledTripPresenter)item;
            OrderStatus status = trip.getStatus();
            // Completed statuses end processing, payment statuses refresh the screen, and any
            // other status falls through to stage 3.
            if (OrderFilters.COMPLETED_STATUSES.contains(status)) {
               presenter.finishProcessing();
            } else if (OrderFilters.isPaymentStatus(status)) {
               presenter.refreshHeader();
               if (trip.getPriceDetails() != null) {
                  FareResult newFareResult = trip.getPriceDetails();
                  FareResult oldFareResult = presenter.fareResult;
                  Money oldExtraCharge;
                  // The old extra and total are read before the presenter's fare result is
                  // replaced, so they can be copied onto the new result if it lacks them.
                  if (oldFareResult != null) {
                     oldExtraCharge = oldFareResult.extra;
                  } else {
                     oldExtraCharge = null;
                  }

                  Money oldTotalCost = null;
                  if (oldFareResult != null) {
                     oldTotalCost = oldFareResult.total;
                  }

                  presenter.fareResult = newFareResult;
                  // keep amounts entered locally when the server result has none
                  if (oldExtraCharge != null && newFareResult.extra == null) {
                     newFareResult.extra = oldExtraCharge;
                  }

                  if (oldTotalCost != null && newFareResult.total == null) {
                     newFareResult.total = oldTotalCost;
                  }

                  presenter.refreshReceipt();
               }

               // Outside the review summary, the total cost is locked by setting
               // ALLOW_CHANGE_TOTAL_COST to false.
               if (status != OrderStatus.REVIEW_SUMMARY) {
                  presenter.refreshRoute();
                  presenter.setPermission(Permission.ALLOW_CHANGE_TOTAL_COST, Boolean.FALSE);
                  presenter.refreshJob();
               }

               presenter.refreshFare();
               presenter.onPaymentReady();
            } else {
               presenter.stage = 3;
               presenter.renderStage();
            }
            break;
         }
         case 3:
            presenter.stage = 3;
            presenter.renderStage();
            break;
         case 4: {
            Double value = (Double)item;
            // Ordinal 0 edits the total cost and ordinal 1 the extra charge; any other mode
            // ignores the value.
            switch (presenter.costMode.ordinal()) {
               case 0:
                  // A value below 0 or above 1e16 only logs a warning, but the payment views and
                  // totals still refresh afterwards.
                  if (value != null && (value < 0.0D || value > 1.0E16D)) {
                     presenter.logger.warn("Too big trip cost");
                  } else {
                     Long cost = null;
                     if (value != null) {
                        // The cost is kept in cents, so 12.34 becomes 1234.
                        cost = Math.round(value * 100.0D);
                     }

                     // A null or zero cost clears the total instead of storing zero. An existing
                     // Money is updated in place; otherwise a new one is made in the presenter's
                     // currency.
                     if (cost != null && cost != 0L) {
                        FareResult fareResult = presenter.fareResult;
                        Money totalCost = fareResult.total;
                        if (totalCost == null) {
                           fareResult.total = new Money(cost, presenter.currency);
                        } else {
                           totalCost.amount = cost;
                        }
                     } else {
                        presenter.fareResult.total = null;
                     }
                  }

                  presenter.refreshPaymentViews();
                  presenter.refreshTotals();
                  break;
               case 1:
                  // In extra mode, both the value alone and the value added to the current total
                  // must stay between 0 and 1e16. For example, an extra of -5.0 on a total of 3.0
                  // gives -2.0, so showCostError(-2.0) runs and the method returns without
                  // refreshing.
                  if (value != null && (value < 0.0D || value > 1.0E16D)) {
                     presenter.showCostError(value);
                  } else {
                     Double totalCost = MoneyUtils.toDouble(presenter.fareResult.total);
                     if (totalCost != null && value != null) {
                        double total = totalCost;
                        double val = value + total;
                        if (val < 0.0D || val > 1.0E16D) {
                           presenter.showCostError(val);
                           return;
                        }
                     }

                     // A null or zero extra clears it. Otherwise an existing Money gets the amount
                     // in cents, or MoneyUtils.toMoney builds a new one in the presenter's
                     // currency.
                     if (value != null && value != 0.0D) {
                        FareResult fareResult = presenter.fareResult;
                        Money extraCharge = fareResult.extra;
                        if (extraCharge == null) {
                           fareResult.extra = MoneyUtils.toMoney(value, presenter.currency);
                        } else {
                           extraCharge.amount = Math.round(value * 100.0D);
                        }
                     } else {
                        presenter.fareResult.extra = null;
                     }

                     presenter.refreshPaymentViews();
                     presenter.refreshTotals();
                     presenter.refreshCostViews();
                  }
                  break;
               default:
                  break;
            }
            break;
         }
         // Every id above 4 resets processing, hides progress and redraws the header and receipt.
         default:
            presenter.processing = false;
            presenter.showProgress(false);
            presenter.refreshHeader();
            presenter.refreshReceipt();
      }

   }

   @Override
   public boolean test(Object item) {
      switch (this.id) {
         case 0:
            return !this.owner.processing;
         default:
            // Every id other than 0 passes only the presenter's current trip, matched by reference
            // rather than by equals.
            return item == this.owner.scheduledTrip;
      }

   }
}
