package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

import binding.SimpleView;
import iq.com.amin.karbala.driver.R;
import progress.ProgressAnimator;

/**
 * Shows the payment wait indicator and keeps its progress animator running only while it is
 * visible.
 */
public final class PaymentStatusWaitBinder extends SimpleView {

    public final DriverPaymentActivity activity;

    public PaymentStatusWaitBinder(DriverPaymentActivity paymentActivity) {
        super(paymentActivity, R.id.driver_payment_status_wait);
        this.activity = paymentActivity;
    }

    @Override
    public final void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            ProgressAnimator animator = activity.paymentStatusAnimator;
            // The active flag is set before refresh() so the animator acts on the new visibility.
            animator.active = true;
            animator.refresh();
        } else {
            ProgressAnimator animator = activity.paymentStatusAnimator;
            animator.active = false;
            animator.refresh();
        }
    }
}
