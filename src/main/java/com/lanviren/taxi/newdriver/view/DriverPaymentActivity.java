package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import in.LazyValue;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import r5.LazyFactory;

import app.driver.ui.PaymentViewFactory;

import wl.PaymentStatusAnimator;

import xg.BaseToolbarActivity;

import app.viewmodel.PaymentScreen;

/**
 * Payment screen whose waiting indicator is driven by the status animator across the start/stop
 * lifecycle.
 */
public final class DriverPaymentActivity
extends BaseToolbarActivity
implements PaymentScreen
{
    public final PaymentStatusAnimator paymentStatusAnimator =
    new PaymentStatusAnimator();

    /**
     * Factory indices run 0 to 12, one per lazy section; each index must stay unique so no section
     * is built twice.
     */
    public final LazyValue paymentLazyOne =
    LazyFactory.lazy(new PaymentViewFactory(this, 6));

    public final LazyValue paymentLazyTwo =
    LazyFactory.lazy(new PaymentViewFactory(this, 7));

    public final LazyValue paymentLazyThree =
    LazyFactory.lazy(new PaymentViewFactory(this, 12));

    public final LazyValue paymentLazyFour =
    LazyFactory.lazy(new PaymentViewFactory(this, 11));

    public final LazyValue paymentLazyFive =
    LazyFactory.lazy(new PaymentViewFactory(this, 8));

    public final LazyValue paymentLazySix =
    LazyFactory.lazy(new PaymentViewFactory(this, 2));

    public final LazyValue paymentLazySeven =
    LazyFactory.lazy(new PaymentViewFactory(this, 1));

    public final LazyValue paymentLazyEight =
    LazyFactory.lazy(new PaymentViewFactory(this, 3));

    public final LazyValue paymentLazyZero =
    LazyFactory.lazy(new PaymentViewFactory(this, 0));

    public final LazyValue paymentLazyNine =
    LazyFactory.lazy(new PaymentViewFactory(this, 4));

    public final LazyValue paymentLazyTen =
    LazyFactory.lazy(new PaymentViewFactory(this, 5));

    public final LazyValue paymentLazyEleven =
    LazyFactory.lazy(new PaymentViewFactory(this, 9));

    public final LazyValue paymentLazyTwelve =
    LazyFactory.lazy(new PaymentViewFactory(this, 10));

    /*
	 * Methods
	 */
    @Override
    public final void onCreate(
        Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_payment);
        getToolbarController().setTitle(
            getString(R.string.Payment_Title));

        // Configure status animator colors and target view
        @ColorInt int firstColor = ContextCompat.getColor(
            this,
            R.color.driver_payment_waiting_first_color);
        @ColorInt int secondColor = ContextCompat.getColor(
            this,
            R.color.driver_payment_waiting_second_color);

        // Colors and target view must be set before onStart activates the animator.
        paymentStatusAnimator.firstColor = firstColor;
        paymentStatusAnimator.secondColor = secondColor;
        paymentStatusAnimator.targetView =
            findViewById(R.id.driver_payment_status_wait);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // Deactivate before dropping the view so the animator stops touching it; clearing the
        // reference lets the destroyed view be released.
        paymentStatusAnimator.active = false;
        paymentStatusAnimator.updateAnimationState();
        paymentStatusAnimator.targetView = null;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // Animation runs only while the activity is visible; onStop turns it off again.
        paymentStatusAnimator.active = true;
        paymentStatusAnimator.updateAnimationState();
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        paymentStatusAnimator.active = false;
        paymentStatusAnimator.updateAnimationState();
    }
}
