/*
 * Builds and runs the on-the-way trip screen. onCreate sets the layout, fills the addresses list
 * through AddressesAdapter and adds an unread-message dot to the toolbar in code. It also finds
 * the map fragment and wraps two sets of views in widget fields: those of the current order and
 * the "_linked" ones of a following order. Many of these fields share one binder class and differ
 * by the trailing integer passed at construction. The zoom buttons take click, long-click and
 * release actions paired by index 0 or 1 with the handler and repeater fields created with the
 * instance. The presenter, if it is an OnTheWayPresenter, gets the activity as its view last.
 * onStop clears isStarted and removes the pending hint runnable from mainHandler.
 */
package com.lanviren.taxi.newdriver.view

import addresses.AddressesAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import widgets.AvatarView as UserAvatarControl
import xg.BaseActivity
import app.screen.OnTheWayPresenter
import app.driver.DriverStateSupplier as AddressClickCallback
import com.lanviren.taxi.driver.widget.UserAvatarView
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment
import com.lanviren.taxi.newdriver.widget.SlideToActionView
import app.driver.ui.CameraUpdateLoop
import app.driver.ui.OnTheWayCallbackRemover
import app.driver.ui.OnTheWayAddressBinding as ArrivalActionControl
import app.driver.ui.LayoutChangeListener
import app.driver.ui.OnTheWayVisibilityBinding as ContainerControl
import app.driver.ui.OnTheWayViewBinding as ContainerTextControl
import controls.DeferredAction
import app.driver.ui.OnTheWayTimeLabel as FareControl
import app.driver.ui.SosButtonBinder as HintButton
import app.driver.ui.SosButtonBinding as LabeledButton
import app.driver.ui.OnTheWayMoneyLabel as MoneyControl
import controls.NavigateHintRunnable
import app.driver.ui.TrafficLayerBinding as SwipeActionControl
import controls.WaypointViewHolderCreator
import controls.ZoomClickAction
import controls.ZoomLongClickAction
import iq.com.amin.karbala.driver.R
import app.adapter.DetailsItemAdapterConfig as ItemViewFactory
import mapui.MapPadding
import onthewayview.DriverOnTheWayView
import recycler.RecyclerListControl
import ui.ActivityUtils
import bindings.ButtonView as ButtonWidget
import widgets.ImageButtonWidget
import widgets.TextView2 as TextWidget
import bindings.ContainerView as VisibilityWidget

/**
 * Every view field is lateinit and is set only by a full run of onCreate; if onCreate returns
 * early, none of them is assigned.
 */
open class DriverOnTheWayActivity : BaseActivity(), DriverOnTheWayView, app.screen.ScreenContract {

    open lateinit var swipeButtonHelper: SwipeActionControl
    open lateinit var arrivalPanel: ArrivalActionControl
    open lateinit var swipeButtonPanel: ArrivalActionControl
    open lateinit var navigateButton: HintButton
    open lateinit var unreadDot: VisibilityWidget
    open lateinit var nextPassengerName: TextWidget
    open lateinit var nextPassengerPhoto: UserAvatarControl
    open lateinit var nextCallButton: LabeledButton
    open lateinit var nextIntegrationButton: ButtonWidget
    open lateinit var nextJobLabel: TextWidget
    open lateinit var moneyContainer: MoneyControl
    open lateinit var nextMessageButton: LabeledButton
    open lateinit var nextMessageDot: VisibilityWidget
    open lateinit var nextPassengerMessage: TextWidget
    open lateinit var nextCancelButton: LabeledButton
    open lateinit var mapFragment: DriverMapFragment

    open lateinit var cancelButton: LabeledButton
    open lateinit var messageContainer: ContainerControl
    open lateinit var passengerPhoto: UserAvatarControl
    open lateinit var messageText: TextWidget
    open lateinit var passengerName: TextWidget
    open lateinit var passengerInfoPhoto: UserAvatarControl
    open lateinit var callButton: LabeledButton
    open lateinit var messageButton: LabeledButton
    open lateinit var messageDot: VisibilityWidget
    open lateinit var integrationButton: ButtonWidget


    open lateinit var passengerInfoContainer: ContainerControl
    open lateinit var taximeterContainer: ContainerControl
    open lateinit var fareInfo: FareControl
    open lateinit var distanceText: TextWidget
    open lateinit var passengerMessageText: TextWidget
    open lateinit var nextAddressContainer: ContainerControl
    open lateinit var nextPickupTime: ContainerTextControl
    open lateinit var nextAddressesList: RecyclerListControl
    open lateinit var nextPassengerInfoContainer: ContainerControl
    open lateinit var topInfoPanel: SwipeActionControl
    open lateinit var pickupTimeView: ContainerTextControl
    open lateinit var statusText: ContainerTextControl
    open lateinit var warningText: TextWidget
    open lateinit var startButton: LabeledButton
    /**
     * Read from resources in onCreate; 0 until then.
     */
    open var expandAnimationDuration = 0
    open var isStarted = false
    /**
     * Null until onCreate builds it from the navigate button's views; onStop removes it from
     * mainHandler's queue.
     */
    open var hideDotRunnable: NavigateHintRunnable? = null
    /**
     * A main-looper handler created in onCreate, separate from the handler field below.
     * removeCallbacks in onStop clears only what was posted through this one.
     */
    open var mainHandler: Handler? = null
    open lateinit var addressesAdapter: AddressesAdapter
    /**
     * The same object as mapFragment, held as a plain Fragment.
     */
    open  lateinit var mapFragmentLookup: Fragment

    /**
     * Field initializers run when the instance is constructed, before onCreate. Index 0 is zoom in
     * and 1 is zoom out, matching the long-click and release actions set in onCreate.
     */
    val zoomInListener = ZoomClickAction(this, 0)
    val zoomOutListener = ZoomClickAction(this, 1)

    // While a zoom button is held, its repeater runs on this handler (CameraUpdateLoop); the
    // button's release removes it (OnTheWayCallbackRemover).
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val zoomInRepeater = CameraUpdateLoop(this, 0)
    @JvmField
    val zoomOutRepeater = CameraUpdateLoop(this, 1)


    /** The map layer's location listener, handed to the page (SetupCallback); null before. */
    var locationCallback: app.animation.EventConsumer? = null

    /**
     * Stores the listener and replaces any earlier one.
     */
    override fun setup(callback: app.animation.EventConsumer) {
        locationCallback = callback
    }

    override fun updateMapPadding(padding: MapPadding) {
        mapFragment.setMapPadding(padding)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, all setup is skipped;
        // mainHandler then stays null, and onStop does nothing beyond clearing isStarted.
        if (isFinishing) return

        ActivityUtils.setContentLayout(this, R.layout.driver_on_the_way)

        mainHandler = Handler(Looper.getMainLooper())

        addressesAdapter = AddressesAdapter(AddressClickCallback(7, this))
        val addressesView = findViewById<RecyclerView>(R.id.driver_on_the_way_addresses)

        // A default LinearLayoutManager lays the addresses out as a vertical list.
        addressesView.layoutManager = LinearLayoutManager(this)
        addressesView.adapter = addressesAdapter


        // The dp sizes become pixels by multiplying by screen density and truncating. At density
        // 2.0 the dot is 24 px with a 16 px margin; at 1.5 it is 18 px with a 12 px margin.
        val dotSizeDp = 12.0f
        val dotMarginDp = 8.0f
        val toolbar = findViewById<FrameLayout>(R.id.toolbar)
        val density = resources.displayMetrics.density
        val dotSize = (dotSizeDp * density).toInt()
        val margin = (dotMarginDp * density).toInt()
        // Unread-message dot in the top right corner of the toolbar
        val dot = ImageView(this)
        dot.isClickable = false
        dot.setImageResource(R.drawable.ic_message_unread_dot)
        val lParams = FrameLayout.LayoutParams(dotSize, dotSize)

        lParams.gravity = 53
        // setMargins takes left, top, right, bottom, so only the top and right edges are offset by
        // the margin.
        lParams.setMargins(0, margin, margin, 0)

        dot.layoutParams = lParams

        // Added as the toolbar's last child, so it draws above the views already there.
        toolbar.addView(dot)

        unreadDot = VisibilityWidget(
            dot)

        // Throws if the map_fragment entry is missing or is not a DriverMapFragment.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as DriverMapFragment
        mapFragmentLookup = mapFragment

        val myLocationButton = findViewById<ImageView>(R.id.driver_on_the_way_my_location)
        mapFragment.setMyLocationButton(myLocationButton)
        expandAnimationDuration =
            resources.getInteger(R.integer.expand_animation_duration)


        val cardsContainer = findViewById<View>(R.id.driver_on_the_way_cards_container)
        // The listener runs after every layout change of the cards container, not only the first
        // layout.
        cardsContainer.addOnLayoutChangeListener(
            LayoutChangeListener(0, this)
        )


        topInfoPanel =
            SwipeActionControl(

                this,
                this
            )
        // Takes both the text view id and its enclosing container, plus the flag 1; the linked
        // order's pickup time below uses the same class with flag 0.
        pickupTimeView =
            ContainerTextControl(

                this,
                this,

                R.id.driver_on_the_way_pickup_time,
                findViewById<View>(R.id.driver_on_the_way_pickup_time_container),
                1
            )
        cancelButton =
            LabeledButton(

                this,
                this,

                R.id.driver_on_the_way_cancel_button,
                findViewById<TextView>(R.id.driver_on_the_way_cancel_button_text),
                5
            )
        integrationButton =
            ButtonWidget(

                this,

                R.id.driver_on_the_way_integration_button
            )

        val statusContainer = findViewById<View>(R.id.driver_on_the_way_status_container)
        statusText =
            ContainerTextControl(

                this,
                this,

                R.id.driver_on_the_way_status_text,
                statusContainer,
                2
            )

        messageContainer =
            ContainerControl(
                this,
                this,
                R.id.driver_on_the_way_message_container,

                3
            )
        passengerPhoto =
            UserAvatarControl(
                findViewById<UserAvatarView>(R.id.driver_on_the_way_passenger_photo)
            )

        messageText =
            TextWidget(

                this,

                R.id.driver_on_the_way_message_text
            )


        passengerInfoContainer =
            ContainerControl(
                this,
                this,

                R.id.driver_on_the_way_passenger_info_container,
                4
            )
        passengerName =
            TextWidget(

                this,

                R.id.driver_on_the_way_passenger_name
            )
        passengerInfoPhoto =
            UserAvatarControl(
                findViewById<UserAvatarView>(R.id.driver_on_the_way_passenger_info_photo)
            )
        callButton =
            LabeledButton(

                this,
                this,

                R.id.driver_on_the_way_call_button,
                findViewById<TextView>(R.id.driver_on_the_way_call_button_text),
                6
            )
        messageButton =
            LabeledButton(

                this,
                this,

                R.id.driver_on_the_way_message_button,
                findViewById<TextView>(R.id.driver_on_the_way_message_button_text),
                0
            )
        messageDot =
            VisibilityWidget(

                this,

                R.id.driver_on_the_way_message_dot
            )
        passengerMessageText =
            TextWidget(

                this,

                R.id.driver_on_the_way_passenger_message
            )

        taximeterContainer =
            ContainerControl(
                this,
                this,

                R.id.driver_on_the_way_taximeter_container,
                0
            )


        distanceText =
            TextWidget(
                this,


                R.id.driver_on_the_way_distance
            )
        fareInfo =
            FareControl(

                this
            )
        moneyContainer =
            MoneyControl(

                this,
                findViewById<View>(R.id.driver_on_the_way_money_container)
            )

        // From here the "_linked" views form the following order's set, built from the same
        // classes as the current order's views with different trailing integers.
        nextJobLabel =
            TextWidget(

                this,

                R.id.driver_on_the_way_next_job_label_linked
            )
        nextAddressContainer = ContainerControl(
            this,
            this,

            R.id.driver_on_the_way_address_container_linked,
            1
        )


        nextPickupTime = ContainerTextControl(

            this,
            this,

            R.id.driver_on_the_way_pickup_time_linked,
            findViewById<View>(R.id.driver_on_the_way_pickup_time_container_linked),
            0
        )

        
        // A second list, independent of addressesAdapter, with its own layout manager. The factory
        // inflates R.layout.driver_waypoint_item for each row.
        nextAddressesList = RecyclerListControl(

            findViewById<RecyclerView>(R.id.driver_on_the_way_addresses_linked),
            ItemViewFactory(

                R.layout.driver_waypoint_item,
                WaypointViewHolderCreator(1)
            ),
            LinearLayoutManager(this)
        )

        nextCancelButton =
            LabeledButton(

                this,
                this,

                R.id.driver_on_the_way_cancel_button_linked,
                findViewById<TextView>(R.id.driver_on_the_way_cancel_button_text_linked),
                1
            )
        nextIntegrationButton =
            ButtonWidget(

                this,

                R.id.driver_on_the_way_integration_button_linked
            )

        nextPassengerInfoContainer =
            ContainerControl(
                this,
                this,

                R.id.driver_on_the_way_passenger_info_container_linked,
                2
            )
        nextPassengerName =
            TextWidget(

                this,

                R.id.driver_on_the_way_passenger_name_linked
            )

        nextPassengerPhoto =
            UserAvatarControl(
                findViewById<UserAvatarView>(R.id.driver_on_the_way_passenger_info_photo_linked)
            )

        nextCallButton =
            LabeledButton(

                this,
                this,

                R.id.driver_on_the_way_call_button_linked,
                findViewById<TextView>(R.id.driver_on_the_way_call_button_text_linked),
                2
            )
        nextMessageButton =
            LabeledButton(

                this,
                this,

                R.id.driver_on_the_way_message_button_linked,
                findViewById<TextView>(R.id.driver_on_the_way_message_button_text_linked),
                3
            )
        nextMessageDot =
            VisibilityWidget(

                this,

                R.id.driver_on_the_way_message_dot_linked
            )
        nextPassengerMessage =
            TextWidget(

                this,

                R.id.driver_on_the_way_passenger_message_linked
            )

        warningText =
            TextWidget(

                this,

                R.id.driver_on_the_way_warning_text
            )
        // Both the button and its text view are looked up once; the text goes to the hint button,
        // and both go to hideDotRunnable.
        val navigateButtonView = findViewById<View>(R.id.driver_on_the_way_navigate_button)
        val navigateButtonText  = findViewById<View>(R.id.driver_on_the_way_navigate_button_text)
       navigateButton =
           HintButton(
               this,
               this,
               R.id.driver_on_the_way_navigate_button,
               navigateButtonText,
               2
            )

        hideDotRunnable =NavigateHintRunnable(navigateButtonText, 0, navigateButtonView)

        arrivalPanel = ArrivalActionControl (
            this,
            this
        )

        val zoomInButton = ImageButtonWidget(this, R.id.driver_on_the_way_zoomInButton)

        // Each zoom button gets three actions sharing one index, 0 for in and 1 for out. The
        // release action is what stops a repeat started by a long press.
        zoomInButton.onClickAction = zoomInListener
        zoomInButton.onLongClickAction =    ZoomLongClickAction(this,0)
        zoomInButton.onReleaseAction = OnTheWayCallbackRemover(this, 0)

        val zoomOutButton = ImageButtonWidget(this, R.id.driver_on_the_way_zoomOutButton)

        zoomOutButton.onClickAction = zoomOutListener
        zoomOutButton.onLongClickAction =    ZoomLongClickAction(this,1)
        zoomOutButton.onReleaseAction = OnTheWayCallbackRemover(this, 1)


        // One SlideToActionView serves swipeButtonHelper, swipeButtonPanel and the deferred layout
        // action; topInfoPanel and arrivalPanel use the same two classes but are built from the
        // activity alone.
        val swipeButton = findViewById<SlideToActionView>(R.id.driver_on_the_way_swipe_button)

        swipeButtonHelper =
            SwipeActionControl(

                this,
                swipeButton
            )
        swipeButtonPanel =
            ArrivalActionControl (
                this,

                swipeButton
            )
        startButton =
            LabeledButton(
                this,
                this
            )
        ActivityUtils.doOnLayout(
            this,
            DeferredAction(

                swipeButton,
                1
            )
        )
        // The presenter (the trip flow's on-the-way controller) takes the page as its view.
        (presenter as? OnTheWayPresenter)?.attachView(this)
    }



    override fun onStart() {
        super.onStart()
        isStarted = true

    }

    /**
     * Unlike DriverMainActivity, this stop also cancels pending work.
     */
    override fun onStop() {
        super.onStop()
        isStarted = false
        // mainHandler is an open var, so it is copied into a local before the null check lets it
        // be used as non-null. It is null when onCreate returned early.
        val handler = mainHandler
        if (handler != null) {
            hideDotRunnable?.let { handler.removeCallbacks(it) }
        }
    }
}
