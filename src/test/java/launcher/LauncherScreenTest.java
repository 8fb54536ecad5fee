/*
 * Starts the app the way the Android launcher does, then checks what the launcher screen shows and
 * sends. Each test gets a fresh activity from launch, and every navigation request it emits is
 * collected in order, so requests.get(0) is that test's first request. The tests push events
 * straight into the view model with send and read views back through text, which returns null for
 * any view that is not visible.
 */
package launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import app.ui.event.SettingsAction;
import app.ui.event.SettingsEvent;

import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import menu.MenuOption;

import navigation.NavigationAction;
import navigation.NavigationRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LauncherScreenTest {
    DriverLauncherActivity activity;
    final List<NavigationRequest> requests = new ArrayList<>();

    /** Starts the app as Android does: the manifest's Application, then its launcher activity. */
    public static DriverLauncherActivity launch() throws ClassNotFoundException {
        // Resolves the activity the manifest registers for MAIN and LAUNCHER within this package;
        // if there is none, resolveActivity gives null and the next line throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The resolved class name is set on the intent, so the intent names the component it
        // starts.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Class<?> type = Class.forName(info.activityInfo.name);
        // setup() takes the activity through create, start and resume; the cast requires the
        // launcher activity to be a DriverLauncherActivity.
        return (DriverLauncherActivity) Robolectric.buildActivity(type.asSubclass(android.app.Activity.class), main).setup().get();
    }

    @Before
    public void start() throws Exception {
        activity = launch();
        activity.navigation.subscribe(r -> requests.add((NavigationRequest) r));
    }

    String text(int id) {
        TextView view = activity.findViewById(id);
        // Hidden views read as null, so a null expectation means the view is GONE or INVISIBLE,
        // not that it is empty.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    void send(SettingsEvent event, Object payload) {
        // Skips the buttons: the event and its payload reach the view model together as one
        // SettingsAction.
        activity.viewModel.onAction(new SettingsAction(event, payload));
    }

    @Test
    public void launcherIntentOpensTheLauncherScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DriverApplication);
        assertEquals("Driver", text(R.id.sign_in_error_title));
        assertEquals("Taxi driver app", text(R.id.sign_in_message));
        // Two options: the first goes to the secondary slot, the second to the primary one.
        assertEquals("Register", text(R.id.sign_in_primary_button));
        assertEquals("Sign in", text(R.id.sign_in_secondary_button));
        assertEquals(null, text(R.id.sign_in_switch_label));
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_progress).getVisibility());
        assertFalse(activity.findViewById(R.id.sign_in_image_demo_prod_image_prod).isEnabled());

        // The secondary button holds the first option, Sign in, so its click asks navigation to
        // process that operation with MenuOption.SIGN_IN as the argument.
        activity.findViewById(R.id.sign_in_secondary_button).performClick();
        assertEquals(NavigationAction.PROCESS_CHOSEN_OPERATION, requests.get(0).action);
        assertSame(MenuOption.SIGN_IN, requests.get(0).argument);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneOptionTakesThePrimarySlotAndANullListChangesNothing() {
        // With a single option, that option takes the primary slot and the secondary button is
        // hidden.
        send(SettingsEvent.SHOW_OPERATIONS, Collections.singletonList(MenuOption.SIGN_IN));
        assertEquals("Sign in", text(R.id.sign_in_primary_button));
        assertEquals(null, text(R.id.sign_in_secondary_button));

        // A null list is ignored: the single-option layout stays, and its button still sends
        // SIGN_IN.
        send(SettingsEvent.SHOW_OPERATIONS, null);
        assertEquals("Sign in", text(R.id.sign_in_primary_button));
        activity.findViewById(R.id.sign_in_primary_button).performClick();
        assertSame(MenuOption.SIGN_IN, requests.get(0).argument);
    }

    @Test
    public void headerIsShownOnlyWhenNotNull() {
        send(SettingsEvent.UPDATE_TIME, "Next try in 5 s");
        assertEquals("Next try in 5 s", text(R.id.sign_in_reconnect));
        // A null text hides the reconnect line rather than showing it empty.
        send(SettingsEvent.UPDATE_TIME, null);
        assertEquals(null, text(R.id.sign_in_reconnect));
    }
}
