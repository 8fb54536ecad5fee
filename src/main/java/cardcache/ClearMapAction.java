/*
 * RxJava Action that clears the given map when run; every selector value, including ones outside 0
 * to 4, clears the same map, so the selector does not change the result.
 */
package cardcache;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.functions.Action;

public final class ClearMapAction implements Action {
    public final int mode;
    public final Map map;

    public ClearMapAction(HashMap m, int clearSelector) {
        mode=clearSelector;
        map = m;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0: map.clear(); break;
            case 1: map.clear(); break;
            case 2: map.clear(); break;
            case 3: map.clear(); break;
            case 4: map.clear(); break;
            default: map.clear(); break;
        }
    }

}
