package com.lanviren.taxi.newdriver.view;

import android.os.Bundle;
import android.widget.ImageView;

import com.lanviren.taxi.driver.widget.UserAvatarView;

import iq.com.amin.karbala.driver.R;

import mg.LabelView;
import mg.PassengerPresenter;

import q3.ActivityExtensionsKt;

import app.driver.ui.PaymentRateButtonBinding;
import app.driver.ui.StatusIconBinder;

import wl.AvatarPresenter;

import xg.BaseToolbarActivity;

import zk.PaymentStatusScreen;

/**
 * Payment status screen binding status label, icon, passenger name, avatar and rate button to the
 * layout views.
 * Each field is named by the view it holds; app.driver2.ViewFieldGetter 5-10 reads it by that name.
 */
public class DriverPaymentStatusActivity
extends BaseToolbarActivity
implements PaymentStatusScreen
{
    public LabelView titleView;
    public StatusIconBinder imageViewPresenter;
    public LabelView nameView;
    public AvatarPresenter avatarPresenter;
    public PassengerPresenter passengerPresenter;
    public PaymentRateButtonBinding rateButton;

    @Override
    public final void onCreate(
        final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Layout is set first because every binder below looks up its view by id in it.
        ActivityExtensionsKt.setToolbarLayout(this, R.layout.driver_payment_status);

        titleView = new LabelView(
            this,
            R.id.driver_payment_status_status);

        imageViewPresenter = new StatusIconBinder(
            (ImageView) findViewById(
                R.id.driver_payment_status_image));

        nameView = new LabelView(
            this,
            R.id.driver_payment_status_name);

        avatarPresenter = new AvatarPresenter(
            (UserAvatarView) findViewById(
                R.id.driver_payment_status_passenger_photo));

        // These two are given the activity rather than a view, so they resolve their own views
        // after the layout is in place.
        passengerPresenter = new PassengerPresenter(this);
        rateButton = new PaymentRateButtonBinding(this);
        // Opened by the payment presenter, the page shows its result.
        if (presenter instanceof app.driver2.PaymentPresenter) {
            ((app.driver2.PaymentPresenter) presenter).attachToStatus(this);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The presenter outlives the page: it lets go of this page (a new one attaches itself).
        if (presenter instanceof app.driver2.PaymentPresenter && ((app.driver2.PaymentPresenter) presenter).statusView == this) {
            ((app.driver2.PaymentPresenter) presenter).statusView = null;
        }
    }
}
