/*
 * A function object that a list adapter calls to create a row holder. id fixes the screen when the
 * object is built, and the row kind passed on each call picks both the layout and the holder
 * class. Each branch inflates its layout into the parent and wraps the result in the matching
 * holder.
 */
package app.indicator

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.driver.ui.RecentJobsHeaderHolder
import app.driver.ui.RecentJobsItemHolder
import app.driver.ui.ScheduledJobViewHolder
import app.driver.ui.ScheduledJobsHeaderHolder
import app.dialog.JobType
import app.model.RegionType
import app.recentjobs.RecentJobsItemType
import app.screens.DocumentImageViewHolder
import app.screens.DocumentTextViewHolder
import app.screens.RegionItemHolder
import messages.DocumentType
import iq.com.amin.karbala.driver.R

/**
 * Makes the row holders of the screens' lists of several row kinds (EnumAdapterFactory); id picks
 * the screen: 2 is the documents list (DocumentsActivity: a text row or an image row per document
 * type), 3 the region picker's list (RegionPickerActivity), 4 the recent jobs list
 * (DriverRecentJobsActivity), 5 the scheduled jobs list (DriverScheduledJobsActivity: a header or
 * a job).
 */
class ScheduledJobHolderCreator(private val id: Int, private val activity: Activity) :
    (ViewGroup, Any) -> RecyclerView.ViewHolder {

    override fun invoke(parent: ViewGroup, type: Any): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so rows take the parent's theme.
        val inflater = LayoutInflater.from(parent.context)
        // An id outside 2 to 5 is not caught at construction; it throws IllegalArgumentException
        // on the first row requested.
        return when (id) {
            // type must be the screen's own enum. Any other object throws ClassCastException, for
            // example a RegionType passed with id 2.
            2 -> when (type as DocumentType) {
                // attachToRoot is false because the RecyclerView attaches the row itself, while
                // the parent still supplies its layout params.
                DocumentType.TEXT -> DocumentTextViewHolder(inflater.inflate(R.layout.document_text_item, parent, false))
                DocumentType.IMAGE -> DocumentImageViewHolder(inflater.inflate(R.layout.document_image_item, parent, false))
            }
            // Each when over an enum is an expression and must cover every constant, so adding a
            // constant without a branch stops the build.
            3 -> when (type as RegionType) {
                // Both region kinds share RegionItemHolder and differ only in layout, so the
                // selected row's look comes entirely from region_picker_selected_item.
                RegionType.REGION -> RegionItemHolder(inflater.inflate(R.layout.region_picker_item, parent, false))
                RegionType.SELECTED_REGION -> RegionItemHolder(inflater.inflate(R.layout.region_picker_selected_item, parent, false))
            }
            4 -> when (type as RecentJobsItemType) {
                RecentJobsItemType.HEADER -> RecentJobsHeaderHolder(inflater.inflate(R.layout.recent_jobs_header_item, parent, false))
                RecentJobsItemType.ORDER -> RecentJobsItemHolder(inflater.inflate(R.layout.recent_jobs_item, parent, false))
            }
            5 -> when (type as JobType) {
                JobType.HEADER -> ScheduledJobsHeaderHolder(inflater.inflate(R.layout.scheduled_jobs_header_item, parent, false))
                JobType.JOB -> ScheduledJobViewHolder(inflater.inflate(R.layout.scheduled_jobs_item, parent, false))
            }
            else -> throw IllegalArgumentException("No rows for list $id")
        }
    }
}
