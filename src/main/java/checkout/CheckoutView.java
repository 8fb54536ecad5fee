/*
 * Keeps the title, icon and loading state of the 3-D Secure page and mirrors them onto the toolbar
 * and progress view once show supplies them. Each setter stores its value first and touches a
 * widget only if one is attached, so values set before show are applied by show itself.
 */
package checkout;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import drawables.DrawableImage;

/**
 * The 3-D Secure page as its presenter sees it: the toolbar's title and close icon (its clicks come
 * out on clicks), the progress shown while the web page loads, and the web view the page is loaded
 * in, once the page shows it.
 */
public final class CheckoutView {
    public final io.reactivex.rxjava3.subjects.h_2 clicks = new io.reactivex.rxjava3.subjects.h_2();
    public String title;
    public Object icon;
    public boolean loading;
    public Toolbar toolbar;
    public View progress;
    public WebView webView;

    /** Shows the view in the page's widgets, as it is now and from now on. */
    public void show(Toolbar toolbar, View progress, WebView webView) {
        this.toolbar = toolbar;
        this.progress = progress;
        this.webView = webView;
        // Every navigation click emits TRUE on clicks.
        toolbar.setNavigationOnClickListener(v -> clicks.onNext(Boolean.TRUE));
        // Replays the stored values, so state set before the widgets existed reaches them now.
        setTitle(title);
        setIcon(icon);
        setLoading(loading);
    }

    public void setTitle(String title) {
        this.title = title;
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setIcon(Object icon) {
        this.icon = icon;
        // A null icon is stored but leaves the toolbar's current icon in place; a non-null icon
        // must be a DrawableImage.
        if (toolbar != null && icon != null) {
            toolbar.setNavigationIcon(((DrawableImage) icon).resId);
        }
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
        if (progress != null) {
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
