/*
 * Base activity for screens built on the side menu drawer layout. After content is set, it creates
 * the side menu holder once, and only if the layout has the drawer. The toolbar's home button
 * opens or closes the drawer at the start edge.
 */
package base;

import android.view.MenuItem;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.indicator.IndicatorHolder;

import helpers.ActivityHelper;

import iq.com.amin.karbala.driver.R;

import xg.BaseActivity;

/**
 * The base of the screens with the side menu drawer (activity_side_menu_toolbar_frame): once its
 * content is set it holds the side menu (indicatorHolder), which its presenter's menu is shown
 * in; the toolbar's home button (the drawer toggle) opens and closes the drawer.
 */
public abstract class SideMenuActivity extends BaseActivity {
    public ActivityHelper activityHelper;
    public IndicatorHolder indicatorHolder;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs on every setContentView, so the null check keeps a single holder;
        // layouts without the drawer get none.
        if (indicatorHolder == null && findViewById(R.id.side_menu_drawer_layout) != null) {
            indicatorHolder = new IndicatorHolder(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.side_menu_drawer_layout);
            // START follows layout direction, so this is the left drawer in left-to-right locales
            // and the right one in right-to-left ones.
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
            // Returning true consumes the home click so the superclass does not handle it too.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
