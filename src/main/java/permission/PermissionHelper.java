/*
 * Holds the activity that pages such as SettingsRequest use to ask the driver. It also holds one
 * answers subject shared by all of this helper's requests; ErrorHandler kind 23 pushes onto it.
 */
package permission;

import android.app.Activity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.h_2;

import java.util.concurrent.Callable;

/**
 * A screen's permission requests: shows the page that asks and hands its answer to the action;
 * every answer also goes out on answers.
 */
public final class PermissionHelper {
    public final Activity activity;
    public final h_2<Boolean> answers = new h_2<>();

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /** Runs on subscribe: shows page on the screen, then gives its answer (true when granted) to action. */
    public Completable request(Object screen, Callable<Boolean> page, Consumer<Boolean> action) {
        // page.call runs inside the lambda rather than when request is called, so each
        // subscription shows the page again.
        return Completable.o(() -> action.accept(page.call()));
    }
}
