// Stand-in for Material's theme-overlay context wrapper (shrunk, renamed here): AppCompat's
// ContextThemeWrapper, whose theme resource id (themeResId) says which overlay it carries.
package themes;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemedContextWrapper extends ContextThemeWrapper {
    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
