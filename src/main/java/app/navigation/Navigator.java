/*
 * Contract for a navigator: an availability check, intents for the target and for its settings,
 * and launching; selector points to the HandlerSelector singleton.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface Navigator {
    public static final HandlerSelector selector = HandlerSelector.INSTANCE;

    boolean isAvailable();

    Intent createIntent(Context context);

    Intent createSettingsIntent(Context context);

    void launch(Context context, Intent intent);
}
