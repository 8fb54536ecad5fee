/*
 * Base activity that finds its presenter, ties the presenter's start and stop to its own
 * lifecycle, and holds shared state for each screen. onCreate reads the animation settings and
 * looks up a presenter by the controller id in the launching intent. onStart and onStop forward to
 * a BasePresenter only when its started flag shows the call is needed, and onDestroy disposes the
 * subscriptions. It also offers an action subject, the session text as a toolbar subtitle, and
 * navigation on the main thread.
 */
package xg;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.log.BaseLogger;

import io.reactivex.rxjava3.disposables.b_2;

import permission.PermissionHelper;

/**
 * The base of the driver screens that set their own content layout (q3.ActivityExtensionsKt.setContentLayout).
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The screen's presenter, which its scope sets when it makes it (null before). */
    public Object presenter;
    /** Whether the screen's views animate (not when the system's animator scale is 0), and how long (ms). */
    public boolean animationsEnabled = true;
    /**
     * Set from config_shortAnimTime in onCreate; it is 0 before that.
     */
    public long animationDuration;
    /** The actions the screen sends (dispatchAction) to whoever listens. */
    public final io.reactivex.rxjava3.subjects.h_2 actions = new io.reactivex.rxjava3.subjects.h_2();
    /**
     * Uses getClass(), so the logger is named after the concrete subclass.
     */
    public final BaseLogger logger = BaseLogger.forClass(getClass());
    public final PermissionHelper permissionManager = new PermissionHelper(this);
    /** The screen's subscriptions, disposed with it. */
    public final b_2 disposables = new b_2();
    /** Whether the push notifications page was tried on this screen (at most once). */
    public boolean pushPageShown;
    /** The text the screen's session plugin gives it (app.session3.SessionTimeoutTask), or null. */
    public app.fid.FidInfo fidInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // A missing global scale counts as 1, so animations stay on; only an explicit 0 turns them
        // off.
        animationsEnabled = Settings.Global.getFloat(getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
        // A screen opened by the screen host's navigation shows the controller started under the
        // id it was opened with.
        if (presenter == null) {
            // A presenter set before onCreate is kept. An intent without the extra looks up id 0.
            presenter = app.handlers.BaseController.started.get(
                    getIntent().getIntExtra(app.host.ActivityScreenNavigator.EXTRA_CONTROLLER_ID, 0));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A null presenter, or one that is not a BasePresenter, gets no lifecycle calls. A
        // BasePresenter is started only while its started flag is false.
        if (presenter instanceof app.handlers.BasePresenter && !((app.handlers.BasePresenter) presenter).started) {
            ((app.handlers.BasePresenter) presenter).onStart();
        }
    }

    @Override
    protected void onStop() {
        // The presenter is stopped before super.onStop, while the activity is still in the started
        // state.
        if (presenter instanceof app.handlers.BasePresenter && ((app.handlers.BasePresenter) presenter).started) {
            ((app.handlers.BasePresenter) presenter).onStop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Every subscription added to disposables is disposed when the screen is destroyed.
        disposables.dispose();
        super.onDestroy();
    }

    public boolean getPushPageShown() {
        return pushPageShown;
    }

    public void setPushPageShown(boolean shown) {
        pushPageShown = shown;
    }

    public boolean getFinished() {
        // True from the moment finish is called, not only after destruction.
        return isFinishing() || isDestroyed();
    }

    public boolean isNotificationPermissionGranted() {
        return checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public BaseLogger getLogger() {
        return logger;
    }

    public PermissionHelper getPermissionManager() {
        return permissionManager;
    }

    public b_2 getDisposables() {
        return disposables;
    }

    public Object getPresenter() {
        return presenter;
    }

    /** The toolbar of the screen's layout (R.id.toolbar). */
    public androidx.appcompat.widget.Toolbar getToolbar() {
        // Null when the layout has no view with this id; the subtitle methods below check for
        // that.
        return findViewById(iq.com.amin.karbala.driver.R.id.toolbar);
    }

    /** Keeps the session plugin's text and shows it under the toolbar's title. */
    public void onFidReceived(String token, Object second, Object third, Object fourth) {
        // Only the token is shown; the other three values are kept in fidInfo.
        fidInfo = new app.fid.FidInfo(token, second, third, fourth);
        androidx.appcompat.widget.Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setSubtitle(token);
        }
    }

    /** Drops the session plugin's text and its line under the toolbar's title. */
    public void onFidCleared() {
        fidInfo = null;
        androidx.appcompat.widget.Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.setSubtitle(null);
        }
    }

    public void dispatchAction(Object action) {
        actions.onNext(action);
    }

    /** Takes a navigation on this page, on the main thread (a web page's bridge calls it off it). */
    public void navigate(common.NavigationAction action) {
        // runOnUiThread runs the action at once when already on the main thread and posts it
        // otherwise; either way the action receives this activity.
        runOnUiThread(() -> action.run(this));
    }

    /** The screen's content (the layout it set) as a widget shown or hidden as a whole. */
    public bindings.ContainerView getRootWidget() {
        // Builds a new ContainerView on each call around the first child of the content frame;
        // before a layout is set there is no child.
        return new bindings.ContainerView(((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }
}
