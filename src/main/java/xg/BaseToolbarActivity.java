/*
 * Exposes the toolbar field through a final getter; the field stays null until something assigns
 * it.
 */
package xg;

import androidx.appcompat.widget.Toolbar;

/**
 * An activity whose layout holds a toolbar (R.id.toolbar); q3.ActivityExtensionsKt.setToolbarLayout
 * sets the layout and finds the toolbar, which then takes the screen's title.
 */
public abstract class BaseToolbarActivity extends BaseActivity {
    public Toolbar toolbar;

    public final Toolbar getToolbarController() {
        return toolbar;
    }
}
