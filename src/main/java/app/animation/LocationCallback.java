/*
 * Single-method callback that receives a LocationUpdate.
 */
package app.animation;

import tracking.LocationUpdate;

public interface LocationCallback {

    void onLocation(LocationUpdate update);
}
