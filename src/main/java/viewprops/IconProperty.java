/*
 * Keeps the last icon in the model so it outlives view changes. setIcon stores the icon and
 * applies it at once if a view is attached, and bind reapplies it to each newly attached view.
 */
package viewprops;

import android.view.View;
import android.widget.ImageView;

import drawables.DrawableImage;

import java.util.function.Function;

import media.Image;

import screens.ScreenViewModel;

/**
 * An icon widget of a view model, shown or hidden with what it marks; setIcon shows an image (a
 * drawable resource) in it.
 */
public final class IconProperty extends ViewProperty {
    public Image icon;

    public IconProperty(ScreenViewModel owner, Function selector) {
        super(owner, selector);
    }

    public final void setIcon(Image icon) {
        this.icon = icon;
        View widget = widget();
        // Only DrawableImage icons are applied. Other Image kinds are kept but not shown, and with
        // no view attached the icon waits for bind.
        if (widget != null && icon instanceof DrawableImage) {
            ((ImageView) widget).setImageResource(((DrawableImage) icon).resId);
        }
    }

    @Override
    public void bind() {
        super.bind();
        if (icon != null) {
            setIcon(icon);
        }
    }
}
