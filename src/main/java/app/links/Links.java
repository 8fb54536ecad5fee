/*
 * Opens a URL with an ACTION_VIEW intent.
 */
package app.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in the browser.
 */
public final class Links {
    private Links() {
    }

    public static void open(Context context, String url) {
        // When no installed app handles the link, startActivity throws ActivityNotFoundException,
        // which reaches the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
