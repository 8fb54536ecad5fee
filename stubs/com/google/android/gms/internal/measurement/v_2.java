// Stand-in for Play services measurement's value command (shrunk name v_2): applies a value to
// its scope and gives the scope back.
package com.google.android.gms.internal.measurement;

import app.fid.ValueScope;

public interface v_2 {
    ValueScope h(n_2 value);
}
