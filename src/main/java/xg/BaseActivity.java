package xg;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the driver screens that set their own content layout (q3.ActivityExtensionsKt.setContentLayout).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The screen's presenter, which its scope sets when it makes it (null before). */
    public Object presenter;

    public Object getPresenter() {
        return presenter;
    }
}
