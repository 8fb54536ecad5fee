/*
 * Shows or hides the payment status wait container and starts or stops the activity's payment
 * status animation to match.
 */
package app.driver.ui;

import com.lanviren.taxi.newdriver.view.DriverPaymentActivity;

import bindings.ContainerView;
import iq.com.amin.karbala.driver.R;
import wl.PaymentStatusAnimator;

public final class PaymentStatusWaitBinder extends ContainerView {

    public final DriverPaymentActivity activity;

    public PaymentStatusWaitBinder(DriverPaymentActivity paymentActivity) {
        super(paymentActivity, R.id.driver_payment_status_wait);
        this.activity = paymentActivity;
    }

    @Override
    public final void setVisible(boolean visible) {
        super.setVisible(visible);
        if (visible) {
            PaymentStatusAnimator animator = activity.paymentStatusAnimator;
            // The active flag must be set before updateAnimationState, which is the call that acts
            // on it. Hiding the container likewise clears the flag before the update.
            animator.active = true;
            animator.updateAnimationState();
        } else {
            PaymentStatusAnimator animator = activity.paymentStatusAnimator;
            animator.active = false;
            animator.updateAnimationState();
        }
    }
}
