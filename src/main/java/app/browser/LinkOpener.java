/*
 * Supplies the Android Context in which a link should be opened.
 */
package app.browser;

import android.content.Context;

/**
 * What opens links, in its context.
 */
public interface LinkOpener {
    Context getContext();
}
