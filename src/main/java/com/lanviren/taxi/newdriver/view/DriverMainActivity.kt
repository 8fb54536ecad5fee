/*
 * Builds and runs the driver's main map screen. onCreate inflates the main layout into the
 * side-menu toolbar frame and wires the action bar to a drawer toggle. It then finds the map
 * fragment and wraps the status, totals, cooldown, channels, scheduled-orders, working-radius and
 * map-toggle views in widget fields. Several panels are given neighbouring container views and the
 * orientation as read at creation, so their layout follows the orientation the screen was built
 * in. The presenter is attached only after every field is set, so it never sees an unassigned
 * widget. The lifecycle overrides keep isStarted, the drawer icon's progress, back handling and
 * location-permission results in step with the screen.
 */
package com.lanviren.taxi.newdriver.view

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.dispatch.DriverMainPresenter
import app.driver.ui.WorkingRadiusControls
import base.SideMenuActivity
import com.lanviren.taxi.newdriver.DriverApplication
import com.lanviren.taxi.newdriver.view.map.DriverMapFragment
import app.driver.ui.MainScrollRunnable as CardsLayoutRunnable
import app.driver.ui.TrafficButtonBinder as CheckableButton
import app.driver.ui.DriverSheetBinder as CollapsiblePanel
import controls.DeferredAction
import controls.DrawerToggleDrawable
import app.driver.ui.MainSlideAnimator as ExpandablePanel
import app.driver.ui.SosButtonBinder as HintButton
import app.driver.ui.TintedIconBinder as LegacyImageButton
import bindings.ButtonView as ScheduledOrdersControl
import app.driver.ui.SwitchCheckClickListener as StatusSwitchClickListener
import controls.StatusSwitchControl
import app.driver.ui.ActivatableViewBinder as ToggleMapButton
import drawer.SideMenuDrawerListener
import driver.DriverState
import helpers.ActivityHelper
import iq.com.amin.karbala.driver.R
import mainui.MainView
import mainview.DriverMainView
import mapui.MapPadding
import profile.DriverMainHost
import ui.ActivityUtils
import bindings.ButtonView as ButtonWidget
import widgets.ImageButtonWidget
import widgets.TextView2 as TextWidget
import bindings.ContainerView as VisibilityWidget

/**
 * Every view field is lateinit and is assigned only in onCreate; reading one before that throws
 * UninitializedPropertyAccessException.
 */
open class DriverMainActivity : SideMenuActivity(), DriverMainView, DriverMainHost, MainView, app.fenmerix.DriverScreen {
    open lateinit var trafficButton: CheckableButton
    open lateinit var workingRadiusButton: ExpandablePanel
    open lateinit var workingRadiusHintButton: HintButton
    open lateinit var workingRadiusControls: CollapsiblePanel
    open lateinit var workingRadiusTextView: TextWidget
    open lateinit var workingRadiusPlusButton: ImageButtonWidget
    open lateinit var workingRadiusMinusButton: ImageButtonWidget
    open lateinit var workingRadius: WorkingRadiusControls
    open lateinit var sosControl: HintButton
    open lateinit var showDriversButton: ToggleMapButton
    open lateinit var showHeatmapButton: ToggleMapButton
    open lateinit var sosButton: View
    /**
     * True only between onStart and onStop; false before the first start and after each stop.
     */
    open var isStarted = false
    /**
     * Pixel size of R.dimen.margin_view, read in onCreate; 0 until then.
     */
    open var marginView = 0
    /**
     * Read from resources in onCreate before any panel is constructed, because each panel takes it
     * as its animation length; a panel built earlier would get 0.
     */
    open var expandAnimationDuration = 0
    open lateinit var drawerToggle: DrawerToggleDrawable
    open lateinit var drawerLayout: DrawerLayout
    open lateinit var sideMenuDrawer: View
    open lateinit var mapFragment: DriverMapFragment
    open lateinit var mapTouchLayout: View
    open lateinit var toolbarProgressBar: VisibilityWidget
    open lateinit var backToTripButton: ButtonWidget
    open lateinit var statusSwitchController: StatusSwitchControl
    open lateinit var totalInfoPanel: CollapsiblePanel
    open lateinit var cooldownContainer: VisibilityWidget
    open lateinit var cooldownTitle: TextWidget
    open lateinit var cooldownTime: TextWidget
    open lateinit var totalDuration: TextWidget
    open lateinit var totalRides: TextWidget
    open lateinit var totalDistance: TextWidget
    open lateinit var totalEarned: TextWidget
    open lateinit var totalEarnedWithFees: TextWidget
    open lateinit var channelsPanel: ExpandablePanel
    open lateinit var channelsCount: TextWidget
    open lateinit var channelsList: TextWidget
    open lateinit var scheduledContainer: ScheduledOrdersControl
    open lateinit var scheduledNew: TextWidget
    open lateinit var futureOrdersOfflineButton: CheckableButton
    open lateinit var mapButtonsPanel: ExpandablePanel

    // The widgets the main screen's state picks (FieldSelectorFunction 12-29, with trafficButton).
    open lateinit var statusSwitch: StatusSwitchControl
    open lateinit var statusText: TextWidget
    open lateinit var earningsText: TextWidget
    open lateinit var ratingText: TextWidget
    open lateinit var ordersButton: ButtonWidget
    open lateinit var menuButton: ButtonWidget
    open lateinit var queueText: TextWidget
    open lateinit var zoneText: TextWidget
    open lateinit var zoneButton: ButtonWidget
    open lateinit var messagesButton: ButtonWidget
    open lateinit var messagesBadge: TextWidget
    open lateinit var ladderButton: ButtonWidget
    open lateinit var scheduledButton: ScheduledOrdersControl
    open lateinit var historyButton: ButtonWidget
    open lateinit var mapView: VisibilityWidget
    open lateinit var locationButton: VisibilityWidget

    /**
     * Runs the inherited SideMenuActivity back behaviour; onBackPressed uses it only below API 31.
     */
    fun callSuperOnBackPressed() {
        super.onBackPressed()

    }

    /**
     * In landscape this does nothing and cb never runs. In portrait both steps are posted to
     * mapTouchLayout's queue, so v.requestLayout() comes before cb and both run after the current
     * pass. mapTouchLayout must already be set by onCreate.
     */
    open fun postWhenPortrait(v: View, cb: Runnable) {
        if (isPortrait()) {
            mapTouchLayout.post(Runnable {
                v.requestLayout()
                cb.run()
            })
        }
    }

    /**
     * Evaluated on every call from the current configuration; landscape and undefined orientations
     * both give false.
     */
    open fun isPortrait(): Boolean = resources.configuration.orientation ==
        Configuration.ORIENTATION_PORTRAIT

    /**
     * Passes the padding to the map fragment unchanged; mapFragment must be set by onCreate first.
     */
    override fun updateMapPadding(padding: MapPadding) {
        mapFragment.setMapPadding(padding)
    }

    companion object {

        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * From API 31 on, back sends the whole task to the background instead of finishing, so this
     * activity stays alive. Older versions keep the inherited behaviour.
     */
    override fun onBackPressed() {
        if (Build.VERSION.SDK_INT >= 31) {
            moveTaskToBack(true)
        } else {
            callSuperOnBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater

        // The frame is inflated with no parent. driver_main is then attached into the frame's
        // layout_holder, and only after setContentView can the findViewById calls below reach
        // views from either layout.
        val toolbarFrame = inflater.inflate(R.layout.activity_side_menu_toolbar_frame, null)
        inflater.inflate(R.layout.driver_main, toolbarFrame.findViewById(R.id.layout_holder), true)
        setContentView(toolbarFrame)


        expandAnimationDuration =
            resources.getInteger(R.integer.expand_animation_duration)

        mapTouchLayout = findViewById(R.id.map_touch_layout)



        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // If the layout has no toolbar, no support action bar is set, and every supportActionBar?.
        // call below is skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayShowTitleEnabled(false)
                it.elevation = resources.getDimension(R.dimen.toolbar_elevation)
            }
        }

        ActivityUtils.doOnReady(this, DeferredAction(this, 2))

        toolbarProgressBar =
            VisibilityWidget(this, R.id.toolbarProgressBar)

        // Assigns the inherited activityHelper field.
        activityHelper = ActivityHelper(this)
        drawerToggle = DrawerToggleDrawable(this)

        // The drawer toggle is the home indicator; onPostCreate sets its open or closed progress.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setHomeAsUpIndicator(drawerToggle)
        }

        drawerLayout =  findViewById(R.id.side_menu_drawer_layout)
        sideMenuDrawer = findViewById(R.id.side_menu_drawer)
        drawerLayout.addDrawerListener(SideMenuDrawerListener(1, this))

        // Throws if no fragment with this id exists or if it is not a DriverMapFragment.
        mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as DriverMapFragment
        val myLocationButton = findViewById<ImageView>(R.id.main_my_location)
        mapFragment.setMyLocationButton(myLocationButton)


        marginView = resources.getDimensionPixelSize(R.dimen.margin_view)


        val statusContainer = findViewById<View>(R.id.main_status_container)

        // Moves the status container to the end of its parent's child order, so it draws above its
        // siblings.
        statusContainer.bringToFront()
        val statusSwitch = findViewById<SwitchCompat>(R.id.main_status_switch)
        val statusSwitchOffText = findViewById<TextView>(R.id.main_status_switch_off)
        val statusSwitchOnText = findViewById<TextView>(R.id.main_status_switch_on)
        // Both labels get a listener holding the same SwitchCompat; the two listeners differ only
        // in the flag passed, 0 for the off label and 1 for the on label.
        statusSwitchOffText.setOnClickListener(StatusSwitchClickListener(statusSwitch, 0))
        statusSwitchOnText.setOnClickListener(StatusSwitchClickListener(statusSwitch, 1))
        statusSwitchController =
            StatusSwitchControl(
                this,
                statusSwitch,
                statusContainer,
                statusSwitchOffText,
                statusSwitchOnText
            )

        backToTripButton =
            ButtonWidget(

                this,
                R.id.main_back_to_trip_button
            )

        // Kept as a local because totalInfoPanel also needs the raw view as a neighbour.
        val cooldownContainerView = findViewById<View>(R.id.main_cooldown_container)
        cooldownContainer =
            VisibilityWidget(
                cooldownContainerView
                 )
        cooldownTitle =
            TextWidget(
                this,
                R.id.cooldown_title
            )
        cooldownTime =
            TextWidget(
                this,
                R.id.cooldown_time
            )
        val totalInfoContainer = findViewById<View>(R.id.main_total_info_container)
        // The portrait flag is captured once here; a later rotation does not reach this panel
        // unless the activity is recreated.
        totalInfoPanel =
            CollapsiblePanel(
                this,
                totalInfoContainer,
                isPortrait(),
                expandAnimationDuration,
                statusContainer,
                cooldownContainerView,
                1
            )
        totalDuration =
            TextWidget(
                this,
                R.id.main_total_duration
            )
        totalRides =
            TextWidget(
                this,
                R.id.main_total_rides
            )
        totalDistance =
            TextWidget(
                this,

                R.id.main_total_distance
            )
        totalEarned =
            TextWidget(
                this,

                R.id.main_total_earned
            )
        totalEarnedWithFees =
            TextWidget(
                this,

                R.id.main_total_earned_with_fees
            )

        // This one view is handed to channelsPanel, workingRadiusButton, mapButtonsPanel and
        // workingRadiusControls, so all of them lay out against the scheduled-orders container.
        val scheduledContainerView = findViewById<View>(R.id.main_scheduled_container)

        scheduledContainer =
            ScheduledOrdersControl(

                scheduledContainerView
            )
        scheduledNew =
            TextWidget(
                this,


                R.id.main_scheduled_new
            )

        futureOrdersOfflineButton =
            CheckableButton(
                this,
                this,


                R.id.main_get_future_orders_when_offline,
                1
            )

        val channelsPanelView = findViewById<View>(R.id.main_channels_container)
        channelsPanel =
            ExpandablePanel(
                this,
                channelsPanelView,
                isPortrait(),
                expandAnimationDuration,
                scheduledContainerView
            )
        channelsCount =
            TextWidget(
                this,
                R.id.main_channels_count
            )
        channelsList =
            TextWidget(
                this,
                R.id.main_channels_list
            )

        workingRadiusButton =
            ExpandablePanel(
                this,
                this,

                R.id.main_working_radius_button_container,
                expandAnimationDuration,
                scheduledContainerView,

                2
            )
        val workingRadiusHint =
            findViewById<TextView>(R.id.main_working_radius_button_hint)
        workingRadiusHintButton = HintButton(
            this,
            this,
            R.id.main_working_radius_button,
            workingRadiusHint,
            1

        )
        mapButtonsPanel =
            ExpandablePanel(

                this,

                this,

                R.id.main_mapButtons_container,
                expandAnimationDuration,
                scheduledContainerView,
                0
            )

        // Unlike channelsPanel, which gets the flag through its constructor, this panel gets
        // orientation by property assignment after it is built.
        mapButtonsPanel.portrait =  isPortrait()


        val showHeatmapButtonView = findViewById<View>(R.id.main_show_heatmap_button)

        showHeatmapButton =
            ToggleMapButton(
                this,

                R.id.main_show_heatmap_button,
                showHeatmapButtonView,
                0
            )


        val showDriversButtonView = findViewById<View>(R.id.main_show_drivers_button)

        showDriversButton =
            ToggleMapButton(
                this,

                R.id.main_show_drivers_button,
                showDriversButtonView,
                1
            )
        trafficButton =
            CheckableButton(
                this,
                this,

                R.id.main_traffic_button,
                0
            )

        // The map toggles and the future-orders toggle are bound to the driver's state: a click on
        // a map toggle flips it (SwitchConsumer 20-22), the future-orders toggle only shows it.
        val controlsState = DriverState()
        // All four toggles bind the same new DriverState created just above, so a change made
        // through one is seen by the others.
        showHeatmapButton.bind(controlsState)
        showDriversButton.bind(controlsState)
        trafficButton.bind(controlsState)
        futureOrdersOfflineButton.bind(controlsState)

        val workingRadiusContainer =
            findViewById<View>(R.id.main_working_radius_controls_container)

        workingRadiusControls =
            CollapsiblePanel(
                this,
                workingRadiusContainer,
                isPortrait(),
                expandAnimationDuration,
                channelsPanelView,
                scheduledContainerView,
                DEFAULT_VALUE
            )
        workingRadiusTextView =
            TextWidget(
                this,

                R.id.main_working_radius_text_view
            )

        // From Lollipop on a plain ImageButtonWidget is used; below it a LegacyImageButton, which
        // must be an ImageButtonWidget subtype to fit this field.
        workingRadiusPlusButton =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ImageButtonWidget(

                this,
                R.id.main_working_radius_plus_button
            )
        } else {
            LegacyImageButton(

                this,
                this,
                R.id.main_working_radius_plus_button
            )
        }
        workingRadiusMinusButton =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ImageButtonWidget(

                this,

                R.id.main_working_radius_minus_button
            )
        } else {
            LegacyImageButton(

                this,
                this,
                R.id.main_working_radius_minus_button
            )
        }


        // The cast throws if the application object is not a DriverApplication.
        // WorkingRadiusControls receives the plus and minus buttons and the text view, so those
        // must be assigned before this line.
        val component = (application as DriverApplication).component
        workingRadius = WorkingRadiusControls(component.orderChannel, component.scheduler,
            workingRadiusPlusButton, workingRadiusMinusButton, workingRadiusTextView)

        // sosButton holds the raw view, while sosControl is a separate binder built from the
        // activity alone.
        sosButton = findViewById(R.id.sos_button)
        sosControl = HintButton(

            this,
            this
        )

        // The switch, the day's earnings, the scheduled orders, the map and the my-location button
        // are the widgets above; the others are the main screen's own.
        this.statusSwitch = statusSwitchController
        earningsText = totalEarned
        scheduledButton = scheduledContainer
        // requireView throws IllegalStateException if the map fragment has no view at this point.
        mapView = VisibilityWidget(mapFragment.requireView())
        locationButton = VisibilityWidget(myLocationButton)
        statusText = TextWidget(this, R.id.main_status_text)
        ratingText = TextWidget(this, R.id.main_rating_text)
        ordersButton = ButtonWidget(this, R.id.main_orders_button)
        menuButton = ButtonWidget(this, R.id.main_menu_button)
        queueText = TextWidget(this, R.id.main_queue_text)
        zoneText = TextWidget(this, R.id.main_zone_text)
        zoneButton = ButtonWidget(this, R.id.main_zone_button)
        messagesButton = ButtonWidget(this, R.id.main_messages_button)
        messagesBadge = TextWidget(this, R.id.main_messages_badge)
        ladderButton = ButtonWidget(this, R.id.main_ladder_button)
        historyButton = ButtonWidget(this, R.id.main_history_button)

        // Only in landscape is a CardsLayoutRunnable posted on mapTouchLayout, so it runs after
        // onCreate returns; portrait skips it.
        if (!isPortrait()) {
            val cardsContainerView = findViewById<View>(R.id.main_cards_container)

            mapTouchLayout.post((
                    CardsLayoutRunnable(
                        this,
                        cardsContainerView,
                        0
                    )))
        }

        // The page shows the main controller it was opened with (the trip flow's MAIN stage): the
        // page is its view and takes its location permission requests; attaching shows its side
        // menu in the drawer.
        val main = presenter as DriverMainPresenter
        // The cast throws if the inherited presenter is not a DriverMainPresenter. The view and
        // permission manager are set before attachToDriverMain, which therefore runs with both in
        // place.
        main.view = this
        main.locationPermissionHelper = permissionManager
        main.attachToDriverMain(this)


    }


    /**
     * Runs after state restore, so the toggle icon matches the drawer. An open drawer gives
     * progress 1f and a closed one 0f.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val offset = if (drawerLayout.isDrawerOpen(sideMenuDrawer)) {
            1f
        } else {
            0f
        }
        drawerToggle.setProgress(offset)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true

    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    /** The answer to the map layers' location permission request (app.permissions.PermissionHelper). */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this request code goes to the map presenter; every other result is left to super.
        // The grant counts only if the array is non-empty and its first entry is
        // PERMISSION_GRANTED, so an empty result array, as from a cancelled request, reports
        // false.
        if (requestCode == app.permissions.PermissionHelper.REQUEST_CODE) {
            mapFragment.getPresenter().onPermissionResult(
                grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)
        }
    }

}
