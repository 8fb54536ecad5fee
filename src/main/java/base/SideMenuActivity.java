package base;

import helpers.ActivityHelper;
import xg.BaseActivity;

/**
 * The base of the screens with the side menu drawer.
 */
public abstract class SideMenuActivity extends BaseActivity {
    public ActivityHelper activityHelper;
}
