/*
 * Bundles the services a card screen's controller reaches through one object. Its public fields
 * are filled in from outside before use. mainHandler builds its handler lazily on the main looper.
 * showDialog packs a title, message and id into a Dialog and passes it to the dialog host.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import app.envimpl.AppEnvironment;

import dialogs.Dialog;

import permissions.PermissionRequester;

import views.DialogHost;

/**
 * What a card screen's controller runs in: its navigation (nav.Navigation), the app's locale
 * source and environment, its dialogs, runtime permissions and the main thread's handler.
 */
public class ScreenHost {
    public Object navigation;
    public app.units.LocaleSource localeSource;
    public AppEnvironment environment;
    public DialogHost dialogs;
    public PermissionRequester permissionRequester;
    public Handler handler;
    /** The screen shown (app.handler.OrderEvents): refresh loads it again. */
    public Object screen;

    public final PermissionRequester permissions() {
        return permissionRequester;
    }

    public final Handler mainHandler() {
        // The handler is created on the first call when none was set, then reused, so every caller
        // posts to the same main-looper handler.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Shows a dialog; its answer comes back to the controller with the dialog's id. */
    public final void showDialog(String id, String title, String message) {
        Dialog dialog = new Dialog();
        dialog.title = title;
        dialog.message = message;
        // The id rides along as the dialog's callback. The dialogs field must already be set, or
        // this call throws a NullPointerException.
        dialog.callback = id;
        dialogs.showDialog(dialog);
    }
}
