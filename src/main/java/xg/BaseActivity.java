package xg;

import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the driver screens that set their own content layout (q3.ActivityExtensionsKt.setContentLayout).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The screen's presenter, which its scope sets when it makes it (null before). */
    public Object presenter;
    /** Whether the screen's views animate (not when the system's animator scale is 0), and how long (ms). */
    public boolean animationsEnabled = true;
    public long animationDuration;
    /** The actions the screen sends (dispatchAction) to whoever listens. */
    public final io.reactivex.rxjava3.subjects.h_2 actions = new io.reactivex.rxjava3.subjects.h_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        animationsEnabled = Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    public Object getPresenter() {
        return presenter;
    }

    public void dispatchAction(Object action) {
        actions.onNext(action);
    }
}
