// Stand-in for Play services measurement's script value (shrunk name n_2): a value that the
// measurement interpreter assigns to a name in its scope (app.fid.ValueScope).
package com.google.android.gms.internal.measurement;

public interface n_2 {
}
