/*
 * Builds one feedback-topics screen binding per id. Id 0 gives the page title text. Any other id
 * gives the topic list, whose rows use the feedback_topic_item layout and are wrapped by
 * FeedbackTopicViewHolderCreator.
 */
package app.screens

import app.adapter.DetailsItemAdapterConfig as ProfileItemAdapterConfig
import app.decoration.ItemDecoration
import app.list.ProfileItemsListView
import widgets.TextView2
import com.lanviren.taxi.android.presentation.view.FeedbackTopicsActivity
import iq.com.amin.karbala.driver.R

class FeedbackTopicsFactory(val activity: FeedbackTopicsActivity, val id: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> titleView()
            else -> itemList()
        }
    }

    private fun titleView() = TextView2(activity, R.id.feedback_topics_page_title)

    /**
     * The decoration receives null for both of its optional arguments, and each call builds a new
     * list view.
     */
    private fun itemList(): ProfileItemsListView<FeedbackTopicViewHolder> {
        return ProfileItemsListView(
            activity,
            R.id.feedback_topics_items_list,
            ProfileItemAdapterConfig(R.layout.feedback_topic_item, FeedbackTopicViewHolderCreator),
            ItemDecoration(activity, null, null)
        )
    }
}
