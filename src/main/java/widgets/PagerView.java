/*
 * Links a ViewPager's selected page to a property. setValue moves the pager to an Integer index,
 * and each page selection is sent to the property as an event.
 */
package widgets;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.listener.BaseListener;

import ui.EventSource;
import ui.ValueProperty;

/**
 * A pager as a property widget: the value is the page shown (its index); the page the driver
 * swipes to is the property's input.
 */
public final class PagerView implements BaseListener, EventSource {
    public final ViewPager view;

    public PagerView(Activity activity, int id) {
        this.view = (ViewPager) activity.findViewById(id);
    }

    @Override
    public void listen(ValueProperty property) {
        // ViewPager also calls onPageSelected when setValue moves it to a different page, so the
        // property receives its own index back as an event.
        view.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                property.onEvent(position);
            }
        });
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void setValue(Object value) {
        // A null value leaves the current page as it is; any other value must be an Integer.
        if (value != null) {
            view.setCurrentItem((Integer) value);
        }
    }

    @Override
    public void setEnabled(boolean value) {
        view.setEnabled(value);
    }

    @Override
    public void setVisible(boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
