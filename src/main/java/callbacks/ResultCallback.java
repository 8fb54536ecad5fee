/*
 * Single-method callback through which a ScreenResult is handed to the listener.
 */
package callbacks;

import core.ScreenResult;

public interface ResultCallback {

    public void onResult(ScreenResult result);
}
