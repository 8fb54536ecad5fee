/*
 * Holds one about-feature list row, wrapping its icon, subtitle and text child views once when the
 * holder is created so later binding reuses these wrappers.
 */
package app.screens

import android.view.View
import app.about.AboutFeatureItem
import widgets.AvatarView as AvatarImageWrapper
import widgets.TextView2
import iq.com.amin.karbala.driver.R
import androidx.recyclerview.widget.RecyclerView

class AboutFeatureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), AboutFeatureItem {

    val iconView = AvatarImageWrapper(itemView, R.id.about_feature_item_icon)

    val subtitleView = TextView2(itemView, R.id.about_feature_item_subtitle)

    val textView = TextView2(itemView, R.id.about_feature_item_text)
}
