/*
 * Stateless singleton that wraps each inflated feedback topic row view in a new
 * FeedbackTopicViewHolder.
 */
package app.screens

import android.view.View

object FeedbackTopicViewHolderCreator : (View) -> (FeedbackTopicViewHolder) {

    override fun invoke(itemView: View): FeedbackTopicViewHolder =
        FeedbackTopicViewHolder(itemView)
}
