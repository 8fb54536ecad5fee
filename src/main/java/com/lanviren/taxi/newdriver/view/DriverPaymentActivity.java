package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;

import iq.com.amin.karbala.driver.R;

import q3.ActivityExtensionsKt;

import kotlin.LazyKt;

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
     * is built twice. Each field is named by the view it holds; its readers
     * (app.screen.FieldSelector 22-29, app.driver2.ViewFieldGetter 0-4) read it by that name.
     */
    public final Lazy infoIcon =
    LazyKt.lazy(new PaymentViewFactory(this, 6));

    public final Lazy infoText =
    LazyKt.lazy(new PaymentViewFactory(this, 7));

    public final Lazy totalText =
    LazyKt.lazy(new PaymentViewFactory(this, 12));

    public final Lazy fareEditorView =
    LazyKt.lazy(new PaymentViewFactory(this, 11));

    public final Lazy showDetailsButton =
    LazyKt.lazy(new PaymentViewFactory(this, 8));

    public final Lazy discountText =
    LazyKt.lazy(new PaymentViewFactory(this, 2));

    public final Lazy detailsList =
    LazyKt.lazy(new PaymentViewFactory(this, 1));

    public final Lazy extraButton =
    LazyKt.lazy(new PaymentViewFactory(this, 3));

    public final Lazy paymentSettleButton =
    LazyKt.lazy(new PaymentViewFactory(this, 0));

    public final Lazy cashPaymentButton =
    LazyKt.lazy(new PaymentViewFactory(this, 4));

    public final Lazy setPaidButton =
    LazyKt.lazy(new PaymentViewFactory(this, 5));

    public final Lazy paymentStatusText =
    LazyKt.lazy(new PaymentViewFactory(this, 9));

    public final Lazy paymentStatusWaitBinder =
    LazyKt.lazy(new PaymentViewFactory(this, 10));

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
        // Opened by the trip flow, the page shows the payment presenter started under its id.
        if (presenter instanceof app.driver2.PaymentPresenter) {
            ((app.driver2.PaymentPresenter) presenter).attachToPayment(this);
        }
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
        // The presenter outlives the page: it lets go of this page (a new one attaches itself).
        if (presenter instanceof app.driver2.PaymentPresenter && ((app.driver2.PaymentPresenter) presenter).view == this) {
            ((app.driver2.PaymentPresenter) presenter).view = null;
            ((app.driver2.PaymentPresenter) presenter).model = null;
        }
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
