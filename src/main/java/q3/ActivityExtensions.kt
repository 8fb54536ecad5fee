package q3

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import iq.com.amin.karbala.driver.R
import xg.BaseToolbarActivity

/** Shows the layout as the activity's content. */
fun Activity.setContentLayout(layoutId: Int) {
    setContentView(layoutId)
}

/** Shows the layout, which holds the toolbar, and keeps the toolbar for the activity's title. */
fun BaseToolbarActivity.setToolbarLayout(layoutId: Int) {
    setContentView(layoutId)
    toolbar = findViewById<Toolbar>(R.id.toolbar)
}
