package app.screens

import android.view.View

/**
 * Produces a GetInTouchSocialViewHolder for each social row view.
 */
object GetInTouchSocialViewHolderCreator : (View) -> (GetInTouchSocialViewHolder) {

    override fun invoke(itemView: View): GetInTouchSocialViewHolder =
        GetInTouchSocialViewHolder(itemView)
}
