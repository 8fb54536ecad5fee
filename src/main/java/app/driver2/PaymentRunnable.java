/*
 * Runs one presenter action per id as an RxJava Action. Id 0 moves the presenter to stage 1 and
 * redraws it, ids 1 and 2 hide progress, and any other id clears processing and finishes.
 */
package app.driver2;

import io.reactivex.rxjava3.functions.Action;

public final class PaymentRunnable implements Action {
   public final int id;
   public final PaymentPresenter target;

   public PaymentRunnable(PaymentPresenter target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void run() {
      PaymentPresenter presenter = this.target;
      switch (this.id) {
         case 0:
            presenter.stage = 1;
            presenter.renderStage();
            break;
         case 1:
            presenter.showProgress(false);
            break;
         case 2:
            presenter.showProgress(false);
            break;
         default:
            presenter.processing = false;
            presenter.finishProcessing();
      }

   }
}
