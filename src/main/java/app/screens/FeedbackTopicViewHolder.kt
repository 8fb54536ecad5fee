package app.screens

import android.view.View
import app.feedback.FeedbackTopicItem
import widgets.TextView2
import iq.com.amin.karbala.driver.R
import m1.e1_2

/**
 * Row holder exposing the text view of one feedback topic.
 */
class FeedbackTopicViewHolder(itemView: View) : e1_2(itemView), FeedbackTopicItem {

    val textView = TextView2(itemView, R.id.feedback_topic_item_text)
}
