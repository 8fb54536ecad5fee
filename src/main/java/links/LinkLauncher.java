/*
 * Static helpers that start platform activities from a given activity.
 */
package links;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link from a screen: a URL in the app that shows it, a phone number in the dialer.
 */
public final class LinkLauncher {
    private LinkLauncher() {
    }

    public static void openUrl(Activity activity, String url) {
        // If no installed app handles the intent, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void dial(Activity activity, String number) {
        // fromParts encodes the number as the tel URI's part. ACTION_DIAL only fills in the dialer
        // and places no call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)));
    }
}
