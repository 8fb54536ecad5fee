/*
 * Holds one feedback topic row, wrapping its text view once when the holder is created so binding
 * reuses it.
 */
package app.screens

import android.view.View
import app.feedback.FeedbackTopicItem
import widgets.TextView2
import iq.com.amin.karbala.driver.R
import androidx.recyclerview.widget.RecyclerView

class FeedbackTopicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), FeedbackTopicItem {

    val textView = TextView2(itemView, R.id.feedback_topic_item_text)
}
