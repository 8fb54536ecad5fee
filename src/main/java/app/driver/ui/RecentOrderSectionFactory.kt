/*
 * Builds, per call, one UI piece of the recent-order screen chosen by sectionType: the customer
 * avatar, text views, the details list, a padded map, cost holders, or the waypoints list. Text
 * types go through createTextItem, which switches on the same sectionType again to pick the view
 * id. Each call makes a new object, typed Any for the caller to cast.
 */
package app.driver.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.MapView
import com.lanviren.taxi.newdriver.view.DriverRecentOrderActivity
import iq.com.amin.karbala.driver.R
import app.adapter.DetailsItemAdapterConfig
import app.adapter.DetailsItemAdapterConfig as ProfileItemAdapterConfig
import app.decoration.DividerPosition
import app.decoration.ItemDecoration
import widgets.AvatarView as AvatarImageWrapper
import app.widget.MapViewWrapper
import app.widget.PaddingConfig
import widgets.TextView2
import lists.ListSection
import app.list.ProfileItemsListView
import app.route.detail.RideDetailItem

class RecentOrderSectionFactory(private val activity: DriverRecentOrderActivity, private val sectionType: Int) : () -> Any {
    override fun invoke(): Any {
        return when (this.sectionType) {
            0 -> AvatarImageWrapper(this.activity, R.id.driver_recent_job_customer_avatar)
            1 -> this.createTextItem()
            2 -> this.createTextItem()
            // Details rows use data_field_item and DataFieldItemHolderCreatorFactory, so each row
            // is a DataFieldItemHolder.
            3 -> ListSection(this.activity, R.id.driver_recent_job_details, DetailsItemAdapterConfig<RideDetailItem>(R.layout.data_field_item, DataFieldItemHolderCreatorFactory), LinearLayoutManager(this.activity, 1, false), false, ItemDecoration(this.activity, null, DividerPosition.TOP_AND_BOTTOM, 24), 80)
            4 -> {
                // The map gets equal padding on all four sides, size_M in pixels; if that
                // dimension were 16 px, each edge would be padded by 16.
                val fSize = this.activity.resources.getDimensionPixelSize(R.dimen.size_M)
                val mapViewWrapper = MapViewWrapper(this.activity.findViewById<MapView>(R.id.driver_recent_job_map))
                mapViewWrapper.padding.set(PaddingConfig(fSize, fSize, fSize, fSize))
                mapViewWrapper
            }
            5 -> this.createTextItem()
            6 -> this.createTextItem()
            7 -> this.createTextItem()
            8 -> this.createTextItem()
            // Besides the activity, the arrow holder is given the cost container view found here.
            9 -> RecentJobArrowHolder(this.activity, this.activity.findViewById<View>(R.id.driver_recent_job_cost_container))
            10 -> RecentJobTotalCostHolder(this.activity)
            else -> ProfileItemsListView<DriverRecentJobWaypointHolder>(this.activity, R.id.driver_recent_job_waypoints, ProfileItemAdapterConfig<DriverRecentJobWaypointHolder>(R.layout.driver_recent_job_waypoint_item, FieldHolderCreator), ItemDecoration(this.activity, null, DividerPosition.TOP, 24), 8)
        }
    }

    /**
     * Types 1, 2, 5, 6 and 7 have their own ids; type 8, the only other caller, falls to the route
     * title in the else branch.
     */
    private fun createTextItem(): TextView2 {
        return when (this.sectionType) {
            1 -> TextView2(this.activity, R.id.driver_recent_job_customer_name)
            2 -> TextView2(this.activity, R.id.driver_recent_job_customer_title)
            5 -> TextView2(this.activity, R.id.driver_recent_job_page_title)
            6 -> TextView2(this.activity, R.id.driver_recent_job_payment_status)
            7 -> TextView2(this.activity, R.id.driver_recent_job_price_multiplier)
            else -> TextView2(this.activity, R.id.driver_recent_job_route_title)
        }
    }
}
