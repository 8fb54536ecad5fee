/*
 * Holds the flow's activity and logger as public fields. finish ends the activity only once one
 * has been assigned.
 */
package connect;

import android.app.Activity;

/**
 * The payment-account connect screen flow; finish closes its activity.
 */
public class ConnectFlow {
    public Object logger;
    public Activity activity;

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }
}
