/*
 * Builds the scheduled job page. onCreate sets the layout, finds the map fragment, the address
 * list and each widget by id, and wraps the widgets in the bindings that the lateinit fields hold.
 * Its last step hands the page to a ScheduledJobPresenter as its view. The fields are assigned
 * only in onCreate, so they are unassigned before it runs and stay unassigned if the activity is
 * already finishing. Map events go to the map fragment, each touch first dispatches a
 * NavigationAction, and isStarted tracks the span between onStart and onStop.
 */
package com.lanviren.taxi.newdriver.view

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.driver.widget.UserAvatarView
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment
import com.lanviren.taxi.newdriver.widget.SlideToActionView
import iq.com.amin.karbala.driver.R
import addresses.AddressesAdapter
import lk.RatingBinding
import widgets.AvatarView as AvatarImageWrapper
import widgets.ButtonView
import widgets.TextView2
import q3.addLayoutListener
import q3.setContentLayout
import app.driver.DriverStateSupplier
import app.driver.ui.GestureExclusionAction
import app.driver.ui.OnTheWayVisibilityBinding
import app.driver.ui.ScheduledJobTextBinding
import app.driver.ui.SlideToActionPaddingSetter
import app.driver.ui.SlideToActionTextBinding
import app.driver.ui.SlideToActionTouchListener
import app.driver.ui.TimeLineVisibilityBinding
import app.animation.EventConsumer
import app.driver.offer.OfferDetailsScreen
import app.driver.offer.ScheduledJobView
import app.scheduled.ScheduledJobPresenter
import va.NavigationAction
import widgets.AvatarView as UserAvatarBinding
import xg.BaseActivity

/**
 * The class is open, but onCreate, the lifecycle methods, dispatchTouchEvent and onMapUpdate are
 * final, so a subclass cannot reorder or skip this setup.
 */
open class DriverScheduledJobActivity :
    BaseActivity(),
    OfferDetailsScreen,
    ScheduledJobView {

    companion object {
        /**
         * In the shown code this is only the starting value of expandAnimationDuration, used
         * before onCreate reads the resource.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Holds zero until onCreate reads R.integer.expand_animation_duration, and stays zero if
     * onCreate returned early because the activity was finishing.
     */
    var expandAnimationDuration: Int = DEFAULT_INT

    /**
     * False before the first start, true after onStart, and false again after each onStop.
     */
    var isStarted: Boolean = false

    /**
     * mapFragment is lateinit, so an event that arrives before onCreate assigns it, or after an
     * early return for a finishing activity, throws UninitializedPropertyAccessException.
     */
    final override fun onMapUpdate(event: EventConsumer) {
        mapFragment.onMapUpdate(event)
    }

    lateinit var mapFragment: DriverMapFragment

    lateinit var addressesAdapter: AddressesAdapter

    lateinit var passengerInfoView: OnTheWayVisibilityBinding

    lateinit var passengerNameView: TextView2

    lateinit var passengerPhotoView: UserAvatarBinding

    lateinit var callButton: ScheduledJobTextBinding

    lateinit var messageButton: ScheduledJobTextBinding

    lateinit var messageText: TextView2

    lateinit var cancelButton: ScheduledJobTextBinding

    lateinit var channelInfo: TextView2

    lateinit var localTimeHint: TextView2

    lateinit var dateView: TextView2

    lateinit var costView: TextView2

    lateinit var costTypeView: TextView2

    lateinit var customerNameView: TextView2

    lateinit var customerRatingIcon: AvatarImageWrapper

    lateinit var customerRating: RatingBinding

    lateinit var timeLine: TimeLineVisibilityBinding

    lateinit var seeLaterButton: ButtonView

    lateinit var acceptButton: SlideToActionTextBinding

    lateinit var startWidget: SlideToActionTextBinding

    lateinit var priceMultiplierView: TextView2

    // The widgets the job's screen state picks (FieldSelectorFunction 0-8, with dateView and
    // acceptButton); its price is the cost view.
    lateinit var titleView: TextView2

    lateinit var subtitleView: TextView2

    lateinit var pickupView: TextView2

    lateinit var destinationView: TextView2

    lateinit var priceView: TextView2

    lateinit var distanceView: TextView2

    lateinit var declineButton: ButtonView

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A finishing activity skips all setup: no layout, no bindings, and no presenter attach.
        if (isFinishing) return

        // Keep the screen on and show the job over the lock screen
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
            WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )

        // The layout must be set first, because every findViewById and binding below looks up its
        // id in it.
        setContentLayout(R.layout.driver_scheduled_job)

        expandAnimationDuration = resources.getInteger(R.integer.expand_animation_duration)

        // This is a hard cast, so a missing fragment, or a fragment of another type, under
        // R.id.map_fragment makes onCreate throw.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as DriverMapFragment

        val myLocationView = findViewById<ImageView>(R.id.driver_scheduled_job_my_location)
        mapFragment.setMyLocationButton(myLocationView)

        // The adapter is created and stored before the RecyclerView is set up, so the list and the
        // field share one instance.
        addressesAdapter = AddressesAdapter(
            DriverStateSupplier(8, this)
        )
        findViewById<RecyclerView>(R.id.driver_scheduled_job_addresses)
            .apply {
                // Without a layout manager a RecyclerView lays out no items; LinearLayoutManager's
                // default gives a vertical list.
                layoutManager = LinearLayoutManager(this@DriverScheduledJobActivity)
                adapter = addressesAdapter
            }

        passengerInfoView = OnTheWayVisibilityBinding(
            this,
            this,
            R.id.driver_offer_details_passenger_info_container,
            5
        )

        passengerNameView = TextView2(
            this,
            R.id.driver_offer_details_passenger_name
        )

        passengerPhotoView = findViewById<UserAvatarView>(R.id.driver_offer_details_passenger_info_photo)
            .let(::UserAvatarBinding)

        // The call, message and cancel buttons use the same ScheduledJobTextBinding. They differ
        // only in container id, label view and the trailing argument, which is 0, 1 and 2.
        callButton = findViewById<TextView>(R.id.driver_offer_details_call_button_text)
            .let { text ->
                ScheduledJobTextBinding(
                    this,
                    this,
                    R.id.driver_offer_details_call_button,
                    text,
                    0
                )
            }

        messageButton = findViewById<TextView>(R.id.driver_offer_details_message_button_text)
            .let { text ->
                ScheduledJobTextBinding(
                    this,
                    this,
                    R.id.driver_offer_details_message_button,
                    text,
                    1
                )
            }

        messageText = TextView2(
            this,
            R.id.driver_scheduled_job_message_text
        )

        cancelButton = findViewById<TextView>(R.id.driver_offer_details_cancel_button_text)
            .let { text ->
                ScheduledJobTextBinding(
                    this,
                    this,
                    R.id.driver_offer_details_cancel_button,
                    text,
                    2
                )
            }

        channelInfo = TextView2(
            this,
            R.id.driver_scheduled_job_channel_info
        )

        localTimeHint = TextView2(
            this,
            R.id.driver_scheduled_job_local_time_hint
        )

        dateView = TextView2(
            this,
            R.id.driver_scheduled_job_date
        )

        costView = TextView2(
            this,
            R.id.driver_scheduled_job_cost
        )

        costTypeView = TextView2(
            this,
            R.id.driver_scheduled_job_cost_type
        )

        customerNameView = TextView2(
            this,
            R.id.driver_scheduled_job_customer_name
        )

        // The rating container is found once and passed into RatingBinding together with the
        // rating view's id.
        val customerRatingContainer = findViewById<View>(
            R.id.driver_scheduled_job_customer_rating_container
        )

        customerRatingIcon = AvatarImageWrapper(
            this,
            R.id.driver_scheduled_job_customer_rating_icon
        )

        customerRating = RatingBinding(
            this,
            R.id.driver_scheduled_job_customer_rating,
            customerRatingContainer,
            2
        )

        timeLine = TimeLineVisibilityBinding(
            this,
            R.id.driver_scheduled_job_time_line,
            1
        )

        seeLaterButton = ButtonView(
            this,
            R.id.driver_scheduled_job_see_later_button
        )

        // One toolbar color is resolved once and applied to both slide widgets so that they match.
        val color = ContextCompat.getColor(this, R.color.driver_offerDetails_toolbar)

        val accept = findViewById<SlideToActionView>(R.id.driver_scheduled_job_accept_button)
            .apply { setColor(color) }
        // The raw SlideToActionView references accept and start are kept as locals, because the
        // padding setter and the touch listener below take the views, not their bindings.
        acceptButton = SlideToActionTextBinding(accept, 0)

        val start = findViewById<SlideToActionView>(R.id.driver_scheduled_job_start_widget)
            .apply { setColor(color) }
        startWidget = SlideToActionTextBinding(start, 1)

        priceMultiplierView = TextView2(
            this,
            R.id.driver_scheduled_job_price_multiplier
        )

        titleView = TextView2(this, R.id.driver_scheduled_job_title)
        subtitleView = TextView2(this, R.id.driver_scheduled_job_subtitle)
        pickupView = TextView2(this, R.id.driver_scheduled_job_pickup)
        destinationView = TextView2(this, R.id.driver_scheduled_job_destination)
        // priceView is assigned the same object as costView, not a second wrapper, so writing to
        // either one changes the same cost text.
        priceView = costView
        distanceView = TextView2(this, R.id.driver_scheduled_job_distance)
        declineButton = ButtonView(this, R.id.driver_scheduled_job_decline_button)

        // This is registered only after both slide widgets exist, since it is built from them.
        addLayoutListener(
            SlideToActionPaddingSetter(start, accept)
        )

        // With the ?. call, a layout that lacks the touch expander gets no touch listener and no
        // gesture exclusion, and onCreate still goes on to attach the presenter.
        findViewById<View>(R.id.driver_offer_details_touch_expander)
            ?.apply {
                setOnTouchListener(
                    SlideToActionTouchListener(accept, start)
                )
                // doOnPreDraw runs the action once, just before the first draw, when the view has
                // been laid out and has its size.
                doOnPreDraw { GestureExclusionAction(2).invoke(it) }
            }

        // The presenter (the job's offer presenter) takes the page as its view.
        (presenter as? ScheduledJobPresenter)?.attachView(this)
    }

    /**
     * Every touch dispatches NavigationAction(17) before normal dispatch, including touches a
     * child view then consumes. The event itself is passed on unchanged.
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        dispatchAction(NavigationAction(17))

        return super.dispatchTouchEvent(ev)
    }

    final override fun onStart() {
        super.onStart()
        isStarted = true
    }

    final override fun onStop() {
        super.onStop()
        isStarted = false
    }
}
