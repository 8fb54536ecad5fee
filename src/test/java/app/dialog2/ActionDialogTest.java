/*
 * Drives BottomActionDialog through ActionDialogController by hand. The test wires the actions,
 * the two callbacks, the dialog, the pending request and the show and dismiss listeners, then
 * shows the dialog and clicks its first button. Show and hide both reach the show listener as
 * (request, true) and (request, false), while the pressed action reaches the dismiss callback. The
 * hide report waits for the controller's animation time.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import actions.DialogAction;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.actions.ActionItem;
import app.dialogs.DialogManager;
import app.requests.ActionSet;
import app.requests.DialogRequest;
import app.session4.ButtonStyle;
import buttons.ButtonSpec;
import iq.com.amin.karbala.driver.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The action dialog as its controller drives it: its buttons, the pressed action, show and hide reports. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ActionDialogTest {

    /**
     * Makes an action whose supplier returns the label and whose button is a primary ButtonSpec
     * with the same label, so the text on screen is the one asserted on.
     */
    private static DialogAction action(String label) {
        return new DialogAction(() -> label, new ButtonSpec(label, ButtonStyle.PRIMARY));
    }

    @Test
    public void pressedActionGoesToTheDismissCallbackAndHidingIsReportedAfterTheAnimation() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ActionDialogController controller = new ActionDialogController(activity, new DialogManager());
        BottomActionDialog dialog = new BottomActionDialog(activity, controller.getManager(), controller.getListener());
        DialogRequest request = new DialogRequest("message", null);
        DialogAction ok = action("OK");
        DialogAction help = action("Help");
        // The listed action becomes a button in the button row and the separate help action goes
        // to the toolbar button. That is why two actions are counted and the toolbar reads Help.
        controller.bindActions(dialog, new ActionSet(List.of(new ActionItem(ok)), new ActionItem(help)));
        List<Object> dismissed = new ArrayList<>();
        List<Object> shown = new ArrayList<>();
        controller.setDismissCallback((item, value) -> { dismissed.add(item); dismissed.add(value); });
        controller.setShowListener((item, value) -> { shown.add(item); shown.add(value); });
        controller.setDialog(dialog);
        controller.setPendingItem(request);
        dialog.setOnShowListener(new DialogShowListener(false, controller, request));
        dialog.setOnDismissListener(new DialogDismissListener(controller, request));
        dialog.show();
        // Robolectric's main looper is paused, so idling runs the posted show callbacks before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(request, true), shown);
        assertEquals(2, controller.getActions().size());
        TextView toolbar = dialog.frameView.findViewById(R.id.dialog_toolbar_button);
        assertEquals("Help", toolbar.getText().toString());
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        ((ViewGroup) dialog.frameView.findViewById(R.id.dialog_buttons)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(request, ok, request), dismissed.subList(0, 3));
        assertNull(controller.getDialog());
        assertFalse(dialog.isShowing());
        // Right after the click only the show report exists; the hide report is still pending.
        assertEquals(2, shown.size());
        // Advancing the looper by the controller's animation duration delivers (request, false).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(controller.getAnimDuration()));
        assertEquals(List.of(request, true, request, false), shown);
    }
}
