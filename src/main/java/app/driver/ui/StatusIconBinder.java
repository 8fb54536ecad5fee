/*
 * Shows a ResultStatus as an icon: the first constant gives the success icon, and the second and
 * third give the red error icon. Binding, enabling and error text do nothing here; only the value
 * and visibility affect the icon.
 */
package app.driver.ui;

import android.widget.ImageView;

import bindable.BindableView;
import iq.com.amin.karbala.driver.R;
import base.BaseState;
import status.ResultStatus;
import app.util.ViewUtils;

public final class StatusIconBinder implements BindableView {

    public final ImageView icon;

    public StatusIconBinder(ImageView imageView) {
        this.icon = imageView;
    }

    @Override
    public final void bind(BaseState state) {
    }

    @Override
    public final void setValue(Object value) {
        ResultStatus status = (ResultStatus) value;
        if (status == null) {
            // A null status clears the image by passing resource id 0.
            icon.setImageResource(0);
            return;
        }
        final int ordinal = status.ordinal();
        final int iconResId;
        if (ordinal == 0) {
            iconResId = R.drawable.ic_success;
        } else if (ordinal == 1 || ordinal == 2) {
            iconResId = R.drawable.ic_error_red;
        } else {
            // Any status past the third leaves the previously set icon unchanged.
            return;
        }
        icon.setImageResource(iconResId);
    }

    @Override
    public final void setVisible(boolean visible) {
        ImageView iconView = icon;
        ViewUtils.setVisible(iconView, visible);
    }

    @Override
    public final void setEnabled(boolean enabled) {
    }

    @Override
    public final void setError(String errorText) {
    }
}
