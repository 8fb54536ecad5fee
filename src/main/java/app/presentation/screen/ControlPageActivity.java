package app.presentation.screen;

import android.app.AlertDialog;

import app.presentation.PresenterBase;

import dialogs.Dialog;
import dialogs.MessageDialog;

import xg.BaseToolbarActivity;

/**
 * A page that shows a screen's controls (a MultiScreenPresenter's view): the back key is the click
 * of the screen's back control; a presenter of the app.presentation family is told when the page
 * starts and stops.
 */
public abstract class ControlPageActivity extends BaseToolbarActivity {
    /** The screen's back control: the back key is its click. */
    public Control navigationButton;

    /** Shows a screen's message dialog; its one button runs the button's callback and closes it. */
    public final void showMessageDialog(Dialog dialog, DialogQueue dialogs) {
        new AlertDialog.Builder(this)
                .setTitle(dialog.title)
                .setMessage(dialog.message)
                .setPositiveButton(((MessageDialog) dialog).button.spec.label, (d, which) -> {
                    ((Runnable) ((MessageDialog) dialog).button.action).run();
                    dialogs.close();
                })
                .setOnCancelListener(d -> dialogs.close())
                .show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter instanceof PresenterBase) {
            ((PresenterBase) presenter).onStarted();
        }
    }

    @Override
    protected void onStop() {
        if (presenter instanceof PresenterBase) {
            ((PresenterBase) presenter).onStopped();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (navigationButton != null) {
            navigationButton.click();
        } else {
            super.onBackPressed();
        }
    }
}
