/*
 * Bridges a DrawerLayout and a ValueProperty both ways: setValue opens or closes the start-side
 * drawer, and the drawer listener sends opened and closed back to the property registered through
 * listen. Enabling unlocks the drawer, disabling locks it closed, and visibility shows or hides
 * the drawer view.
 */
package app.indicator;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.listener.BaseListener;

import ui.EventSource;
import ui.ValueProperty;

/**
 * The side menu's drawer as a property widget: the value opens (true) or closes it; the drawer
 * opened or closed by the driver is its input.
 */
public final class DrawerView implements BaseListener, EventSource {
    public final DrawerLayout layout;
    public final View drawer;
    public ValueProperty property;

    public DrawerView(DrawerLayout layout, View drawer) {
        this.layout = layout;
        this.drawer = drawer;
        layout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Until listen is called, opened and closed events are dropped.
                if (property != null) {
                    property.onEvent(Boolean.TRUE);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (property != null) {
                    property.onEvent(Boolean.FALSE);
                }
            }
        });
    }

    @Override
    public final void listen(ValueProperty property) {
        this.property = property;
    }

    @Override
    public final void setValue(Object value) {
        // Null leaves the drawer as it is; a value that is not a Boolean throws
        // ClassCastException.
        if (value == null) {
            return;
        }
        if ((Boolean) value) {
            // An open caused here also fires onDrawerOpened, which sends TRUE back to the
            // property.
            layout.openDrawer(GravityCompat.START);
        } else {
            layout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public final void setMessage(String message) {
    }

    @Override
    public final void setEnabled(boolean value) {
        // LOCK_MODE_LOCKED_CLOSED also shuts a drawer that is open when it is disabled.
        layout.setDrawerLockMode(value ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public final void setVisible(boolean value) {
        drawer.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
