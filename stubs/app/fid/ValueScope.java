// Stand-in for Play services measurement's interpreter scope: the values assigned by name.
package app.fid;

import com.google.android.gms.internal.measurement.n_2;

import java.util.HashMap;
import java.util.Map;

public final class ValueScope {
    public final Map<String, n_2> values = new HashMap<>();

    public void assign(String name, n_2 value) {
        values.put(name, value);
    }
}
