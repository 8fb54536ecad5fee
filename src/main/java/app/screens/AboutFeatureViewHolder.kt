package app.screens

import android.view.View
import app.about.AboutFeatureItem
import widgets.AvatarView as AvatarImageWrapper
import widgets.TextView2
import iq.com.amin.karbala.driver.R
import m1.e1_2

/**
 * Holds the icon, subtitle and text views bound to one about-feature list row.
 */
class AboutFeatureViewHolder(itemView: View) : e1_2(itemView), AboutFeatureItem {

    val iconView = AvatarImageWrapper(itemView, R.id.about_feature_item_icon)

    val subtitleView = TextView2(itemView, R.id.about_feature_item_subtitle)

    val textView = TextView2(itemView, R.id.about_feature_item_text)
}
