/*
 * Binds one of two views, chosen by the constructor used: the vehicle options MultiSpinner or a
 * waypoint's stop-type icon. The kind field fixes the branch that every later call takes, and
 * target holds what that branch needs. For the spinner, onReady attaches its selection listener
 * and setValue fills it from a TaxiOption list. For the icon, onReady does nothing and setValue
 * reads a KeyValueEntry keyed by StopType.
 */
package app.views

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.api.State
import app.binding.ContainerView
import app.core.KeyValueEntry
import app.dispatch.MultiplexCallback
import app.graphics.IconDrawables
import app.icons.IconKind
import app.images.BitmapLoader
import app.listener.ReadyListener
import app.messages2.TaxiOption
import app.route.detail.StopType
import app.text.TaxiOptionTextProvider
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity
import com.lanviren.taxi.driver.widget.MultiSpinner
import iq.com.amin.karbala.driver.R

/**
 * This type represents the supported {@link View}s for options and waypoints.
 */
class VehicleInfoBinder : ContainerView<Any?, View>, ReadyListener {

    // 0: vehicle options spinner, 1: waypoint icon
    private val kind: Int

    // the activity for the options spinner, a lazy bitmap loader for the waypoint icon
    private val target: Any

    /**
     * In the waypoint-icon form, the BitmapLoader is built only when a STOP entry with a value
     * first arrives. Because the lazy is in NONE mode with no locking, that first read has to
     * happen on a single thread.
     */
    constructor(parent: View) : super(parent, R.id.driver_recent_job_waypoint_item_icon) {
        kind = 1
        target = lazy(LazyThreadSafetyMode.NONE) {
            BitmapLoader(parent.context)
        }
    }

    /**
     * Only vehicleInfoActivity is kept, for its resources. The second activity goes only to the
     * base constructor, together with the spinner's id.
     */
    constructor(
        vehicleInfoActivity: DriverVehicleInfoActivity,
        activity: DriverVehicleInfoActivity
    ) : super(activity, R.id.vehicle_info_options) {
        kind = 0
        target = vehicleInfoActivity
    }

    override fun onReady(state: State) {
        // react to ready
        when (kind) {
            // Spinner selections are sent through a MultiplexCallback built with 15 and the ready
            // state.
            0 -> {
                (view as MultiSpinner).setSelectedListener(
                    MultiplexCallback(
                        15,
                        state
                    )
                )
            }

            else -> return
        }
    }

    override fun setValue(value: Any?) {
        when (kind) {
            0 -> {
                // get options as array
                val taxiOptions: Array<TaxiOption> =
                    (value as List<TaxiOption>?)?.toTypedArray() ?: emptyArray()
                val spinner = view as MultiSpinner
                val vehicleInfoActivity = target as DriverVehicleInfoActivity
                // Every TaxiOption value is offered, and the given ones are passed as the third
                // argument. The empty text and colour are set before refresh, which runs last.
                spinner.setUp(
                    TaxiOption.values(),
                    TaxiOptionTextProvider(vehicleInfoActivity.resources),
                    taxiOptions
                )
                // display no car options item
                val emptyText: String = vehicleInfoActivity.resources.getString(R.string.Car_Options_Nothing)
                val emptyTextColor: Int = ContextCompat.getColor(vehicleInfoActivity, R.color.color_edit_hint)
                spinner.setEmptyText(emptyText, emptyTextColor)
                spinner.refresh()
            }

            else -> {
                // Any value that is not a KeyValueEntry throws here. A null key, or a StopType not
                // listed below, leaves the icon as it was.
                val entry = value as KeyValueEntry<*, *>
                // get stop type
                when (entry.key as StopType?) {
                    StopType.PICK_UP -> {
                        // show start
                        setStopTypeIcon(IconKind.PICKUP)
                    }

                    StopType.STOP -> {
                        // show default stop
                        if (null == entry.value) {
                            // display generic stop icon
                            (view as ImageView).setImageResource(R.drawable.ic_stop)
                        } else {
                            // get bitmap if available
                            val bitmapLoader = (target as Lazy<*>).value as BitmapLoader
                            (view as ImageView).setImageBitmap(bitmapLoader.load(entry.value as String))
                        }
                    }

                    StopType.DROP_OFF -> {
                        // show end
                        setStopTypeIcon(IconKind.DROPOFF)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The pick-up and drop-off markers are drawn with IconDrawables at size_M instead of being
     * loaded as bitmaps.
     */
    private fun setStopTypeIcon(stopTypeIcon: IconKind) {
        val stopTypeIconView = view as ImageView
        stopTypeIconView.setImageDrawable(
            IconDrawables.create(
                stopTypeIcon,
                stopTypeIconView.context,
                R.dimen.size_M
            )
        )
    }


}
