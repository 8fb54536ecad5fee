/*
 * Bridges a form and the page's picker: the launcher may arrive after a launch was requested, so
 * the request is kept until attach.
 */
package app.form;

import app.handlers.ImagePickerLauncher;
import app.presenter.ImageSource;

import io.reactivex.rxjava3.subjects.h_2;

/**
 * A form's image picker: the page attaches its launcher (the camera or the gallery), a launch
 * asked for before then waits in pendingMode, and the picked images (bitmaps) come in as results.
 */
public final class ImagePickerModel {
    public final h_2 results = new h_2();
    public ImagePickerLauncher launcher;
    public ImageSource pendingMode;

    /** Attaches the page's launcher, which takes a launch asked for until now. */
    public void attach(ImagePickerLauncher launcher) {
        this.launcher = launcher;
        // Attaching null only detaches and keeps any pending mode; a non-null launcher takes and
        // clears it.
        if (launcher != null && pendingMode != null) {
            ImageSource mode = pendingMode;
            // The pending mode is cleared before launching, so a later attach does not launch it a
            // second time.
            pendingMode = null;
            launcher.launch(mode);
        }
    }

    public void picked(Object image) {
        // Hands the picked image on through results, in the order the images arrive.
        results.onNext(image);
    }
}
