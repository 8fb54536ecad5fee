/*
 * Opens the address with an ACTION_VIEW intent; if no app on the device handles it, startActivity
 * throws ActivityNotFoundException to the caller.
 */
package q3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address in the device's browser.
 */
public final class Browser {
    private Browser() {
    }

    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
