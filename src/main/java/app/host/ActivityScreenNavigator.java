/*
 * Tracks the app's live activities and the one in front by registering itself for lifecycle
 * callbacks in its constructor. open starts a controller's activity from the newest live activity,
 * or from the application context in a new task when none is alive. close finishes every live
 * activity whose presenter is the given controller. shownActivity emits the resumed activity, and
 * empty on each pause.
 */
package app.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.session4.Transition;

import java.util.ArrayList;

import nav.Navigation;

/**
 * The screen host's navigation: it opens a started controller's screen (activity) with the
 * controller's id, from the screen on top when there is one, and closes the screens that show a
 * controller. It follows the app's activities through their lifecycle.
 */
public final class ActivityScreenNavigator implements Navigation, app.presenter2.Presenter, Application.ActivityLifecycleCallbacks {
    /** The extra under which a screen gets the id of its controller (BaseController.started). */
    public static final String EXTRA_CONTROLLER_ID = "controller_id";

    public final Application application;
    /** The app's live activities, the newest last. */
    public final ArrayList<Activity> activities = new ArrayList<>();
    /** The activity in front (resumed), empty while none of the app's screens is shown. */
    public final io.reactivex.rxjava3.subjects.b_2 shownActivity = io.reactivex.rxjava3.subjects.b_2.H(java.util.Optional.empty());

    public ActivityScreenNavigator(Application application) {
        this.application = application;
        // Callbacks only arrive after this registration, so activities created earlier never enter
        // the list.
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void open(Class activity, int controllerId, Transition transition) {
        // The last element is the newest created activity, which need not be the one in front.
        Context from = activities.isEmpty() ? application : activities.get(activities.size() - 1);
        Intent intent = new Intent(from, activity).putExtra(EXTRA_CONTROLLER_ID, controllerId);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity.
        if (from == application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** Closes the screens that show the controller. */
    public void close(Object controller) {
        // Loops over a copy, so the list may change while activities finish without breaking the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compared by identity; activities that are not of that base type are never closed
            // here.
            if (activity instanceof xg.BaseActivity && ((xg.BaseActivity) activity).presenter == controller) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        shownActivity.onNext(java.util.Optional.of(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Every pause emits empty, so between one screen's pause and the next one's resume no
        // activity counts as in front.
        shownActivity.onNext(java.util.Optional.empty());
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
