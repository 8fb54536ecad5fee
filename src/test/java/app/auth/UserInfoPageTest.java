package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.presenter.AuthPresenter;
import app.driver.registration.RegistrationFlowController;
import app.envimpl.AppEnvironment;
import app.handler.OrderChannelController;
import app.messages2.DriverProfile;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.newdriver.DriverApplication;

import iq.com.amin.karbala.driver.R;

import launcher.LauncherScreenTest;

import messages.EntityId;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The registration's user page as the flow makes it: a signed-in driver's registration flow runs
 * its user step in the app's screen host, which makes the form (AuthPresenter) and opens
 * UserInfoActivity with its id; what the driver types and saves reaches the stand-in server as the
 * driver (235), and the page ends with its result (which the flow's step takes to go on). Without
 * a name the page stays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserInfoPageTest {
    static DispatchServer server;
    DriverApplication app;
    RegistrationFlowController flow;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    /** The driver signed in (the stand-in's permit kept), the session ready, the launcher shown. */
    @Before
    public void signIn() throws Exception {
        server.savedDrivers.clear();
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        OrderChannelController channel = app.component.orderChannel;
        waitFor("session not ready", () -> Boolean.TRUE.equals(channel.reconnectSubject.getValue()));
        EntityId permit = new EntityId();
        permit.id = 1001L;
        ((AppEnvironment) channel.appContext).accountStore.session = permit;
        LauncherScreenTest.launch();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // What the launcher opened by itself is not this test's.
        }
    }

    /** The flow runs its steps; the signed-in driver's first is the user step, which opens its page. */
    UserInfoActivity openUserPage() {
        flow = new RegistrationFlowController(app.screenHost);
        flow.start();
        flow.onStart();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no page opened", next);
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        assertTrue(page.presenter instanceof AuthPresenter);
        return page;
    }

    @Test
    public void typedNameAndEmailAreSavedAsTheDriverAndTheFlowGoesOn() throws Exception {
        UserInfoActivity page = openUserPage();
        // The form starts with the driver the server sent: the license is shown.
        assertEquals("KRB-2041-778", ((EditText) page.findViewById(R.id.user_info_custom_field)).getText().toString());
        // The phone field shows its dial code (the device's country, the driver having no phone yet).
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8 +1", ((TextView) page.findViewById(R.id.edit_phone_country_code_text)).getText().toString());
        // The notice over the form, for phones that cannot be edited, is hidden: these can.
        assertEquals(android.view.View.GONE, page.findViewById(R.id.user_info_title).getVisibility());

        ((EditText) page.findViewById(R.id.user_info_name)).setText("Ali Hassan");
        ((EditText) page.findViewById(R.id.user_info_email)).setText("ali@example.com");
        ((EditText) page.findViewById(R.id.edit_phone_number)).setText("2025550123");
        page.findViewById(R.id.toolbar_button_right).performClick();

        waitFor("no driver saved", () -> !server.savedDrivers.isEmpty());
        DriverProfile saved = server.savedDrivers.get(0);
        assertEquals("Ali Hassan", saved.fullName);
        assertEquals("ali@example.com", saved.email);
        assertEquals("2025550123", saved.phone);
        assertEquals("KRB-2041-778", saved.driverLicense);
        // The page is its own result, which the user step takes to go on, and it closes.
        AuthPresenter form = (AuthPresenter) page.presenter;
        java.util.List<Object> results = new java.util.ArrayList<>();
        form.resultSubject.subscribe(results::add);
        assertEquals(java.util.Collections.singletonList(form), results);
        assertTrue("the page stays", page.isFinishing());
    }

    @Test
    public void withoutANameThePageStaysAndSendsNothing() throws Exception {
        UserInfoActivity page = openUserPage();
        EditText name = page.findViewById(R.id.user_info_name);
        name.setText("Ali");
        name.setText("");
        page.findViewById(R.id.toolbar_button_right).performClick();
        ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.nameRequired), String.valueOf(name.getError()));
        assertTrue(server.savedDrivers.isEmpty());
        assertFalse(page.isFinishing());
        assertEquals(flow.userStep, flow.stepRegistry.current);
    }

    static void waitFor(String failure, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(failure, System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
