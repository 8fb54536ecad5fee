package app.screens

import android.view.View

/**
 * Produces GetInTouchItemViewHolder, not a GetInTouchSocialViewHolder, for each row view.
 */
object GetInTouchSocialViewHolderCreator : (View) -> (GetInTouchItemViewHolder) {

    override fun invoke(itemView: View): GetInTouchItemViewHolder =
        GetInTouchItemViewHolder(itemView)
}
