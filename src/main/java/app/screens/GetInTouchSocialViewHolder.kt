/*
 * Holds one social row of the get-in-touch list, wrapping its image and name views once so binding
 * fills them without further lookups.
 */
package app.screens

import android.view.View
import app.contact.GetInTouchSocialItem
import widgets.AvatarView as AvatarImageWrapper
import widgets.TextView2
import iq.com.amin.karbala.driver.R
import androidx.recyclerview.widget.RecyclerView

class GetInTouchSocialViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), GetInTouchSocialItem {

    val imageView = AvatarImageWrapper(itemView, R.id.get_in_touch_social_image)

    val nameView = TextView2(itemView, R.id.get_in_touch_social_name)
}
