/*
 * When invoked, builds a new view binding for the about-feature screen, chosen by id. Id 0 gives a
 * list over R.id.about_feature_items, whose rows use the about_feature_item layout and the
 * ABOUT_FEATURE holder creator with R.dimen.size_L spacing. Any other id gives the title text
 * view.
 */
package app.screens

import androidx.lifecycle.RowHolderCreator
import app.adapter.DetailsItemAdapterConfig as ProfileItemAdapterConfig
import app.section.ItemSpacing
import app.list.ProfileItemsListView
import widgets.TextView2
import com.lanviren.taxi.android.presentation.view.AboutFeatureActivity
import iq.com.amin.karbala.driver.R

class AboutFeatureFactory(val activity: AboutFeatureActivity, val id: Int) :
    () -> Any {

    override fun invoke(): Any {
        // Every id except 0, including negative ones, falls through to the title text view.
        return when (id) {
            0 -> itemsList()
            else -> textView()
        }
    }

    private fun itemsList(): Any {
        return ProfileItemsListView(
            activity,
            R.id.about_feature_items,
            ProfileItemAdapterConfig(
                R.layout.about_feature_item,
                RowHolderCreator.ABOUT_FEATURE
            ),
            1,
            false,
            ItemSpacing(R.dimen.size_L, activity.resources, null)
        )
    }

    private fun textView(): Any {
        return TextView2(activity, R.id.about_feature_title)
    }
}
