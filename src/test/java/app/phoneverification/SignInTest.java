/*
 * Signs a driver in through the real screens against a DispatchServer whose data is changed for
 * this class: a five-digit code and no retry wait. Before each test openCodePage goes from the
 * launcher through the phone page to the code page, checking along the way that the code request
 * reached the server. One test then types the right code and the other a wrong one. Server answers
 * are handed to the main looper, so waitFor polls it with a ten-second limit, and after each test
 * the app's client is shut down so its connection does not carry over.
 */
package app.phoneverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import app.driver.registration.RegistrationFlowController;
import app.handler.OrderChannelController;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.auth.VerificationCodeActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import launcher.LauncherScreenTest;

import messages.AuthPasswordCompleteRequest;
import messages.LoginRequest;

import org.junit.After;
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
 * The sign-in as a driver does it, from the launcher against the stand-in dispatch server: Sign in
 * opens the phone page, a number, the terms and the code request open the code page, and the
 * stand-in's code, of the length the stand-in tells (5), signs the driver in (a wrong one is
 * refused on the page).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInTest {
    static DispatchServer server;
    DriverApplication app;
    AuthActivity phonePage;
    VerificationCodeActivity codePage;
    RegistrationFlowController flow;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        // A code of another length than the app's first guess (4): the code page takes the server's.
        server.data.setProperty("signin.codeLength", "5");
        server.data.setProperty("signin.code", "73905");
        // No retry wait in the data: a new code may be asked for at once.
        server.data.remove("signin.retrySeconds");
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @Before
    public void openCodePage() throws Exception {
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        // Earlier tests' messages are cleared, so the handshake wait and the request checks below
        // see only this test's traffic.
        server.received.clear();
        Activity launcher = LauncherScreenTest.launch();
        // The sign-in button is pressed only after the launcher has sent the server something.
        waitFor("no handshake", () -> !server.received.isEmpty());
        launcher.findViewById(R.id.sign_in_secondary_button).performClick();
        // The phone page is taken without waiting, so the click must already have queued its
        // start.
        phonePage = Robolectric.buildActivity(AuthActivity.class, nextStarted(AuthActivity.class)).setup().get();
        // The flow controller is reached from the phone page's presenter through its
        // SignInCoordinator parent and step host. It is kept so the test can check which step is
        // current after sign-in.
        flow = (RegistrationFlowController) ((SignInCoordinator) ((PhoneVerificationPresenter) phonePage.presenter).parent).step.host;

        // The phone page shows the device country's dial code.
        assertEquals("+1", ((android.widget.TextView) phonePage.findViewById(R.id.edit_phone_country_code_text)).getText().toString());
        ((EditText) phonePage.findViewById(R.id.edit_phone_number)).setText("2025550123");
        ((CompoundButton) phonePage.findViewById(R.id.auth_checkbox)).setChecked(true);
        // With a number entered and the terms box ticked, the request button must be enabled.
        assertTrue(phonePage.findViewById(R.id.auth_request_code_button).isEnabled());
        phonePage.findViewById(R.id.auth_request_code_button).performClick();

        // peek does not take the intent, so nextStarted below still gets it.
        waitFor("no code page", () -> shadowOf(app).peekNextStartedActivity() != null);
        codePage = Robolectric.buildActivity(VerificationCodeActivity.class, nextStarted(VerificationCodeActivity.class))
                .setup().get();
        // The number reaches the server as the dial code joined to the digits, "+1" and
        // "2025550123".
        assertTrue(server.codeRequests.contains("+12025550123"));
        // The code page shows the phone the code went to in the international format.
        assertEquals("+1 202-555-0123", text(R.id.verification_code_message));
        // No error yet: its text is hidden.
        assertFalse(codePage.findViewById(R.id.verification_code_error).isShown());
    }

    @After
    public void closeConnection() {
        // Shutting the client after each test keeps one test's connection from serving the next.
        app.client.shutdown();
    }

    @Test
    public void theStandInsCodeSignsTheDriverIn() throws Exception {
        EditText input = codePage.findViewById(R.id.verification_code_input);
        // The hint has one X per digit of the server's length: 5 gives "XXXXX".
        assertEquals("XXXXX", input.getHint().toString());
        // Setting the text is the whole entry; no button is pressed before the session checks
        // below.
        input.setText(server.data.getProperty("signin.code"));
        assertEquals("73905", input.getText().toString());

        OrderChannelController channel = app.component.orderChannel;
        // The order channel's reconnectSubject holding true is taken as the sign that the session
        // is ready.
        waitFor("session not ready", () -> Boolean.TRUE.equals(channel.reconnectSubject.getValue()));
        assertEquals(1001L, app.getSharedPreferences("session", Context.MODE_PRIVATE).getLong("auth_permit", 0));
        assertNotNull(((app.envimpl.AppEnvironment) channel.appContext).accountStore.session);
        assertTrue(server.received.stream().anyMatch(m -> m instanceof LoginRequest));
        // The sign-in step is done: the phone page and its code page are closed.
        assertTrue(phonePage.isFinishing());
        assertTrue(codePage.isFinishing());
        // and the flow has moved on to its next step, the user page.
        assertSame(flow.userStep, flow.stepRegistry.current);
        // The signed-in session is ready: the main screen opens.
        List<String> started = new ArrayList<>();
        waitFor("no main screen", () -> {
            // Every started intent is drained on each poll and its name kept in started, since
            // other pages may open before the main screen.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            return started.contains(DriverMainActivity.class.getName());
        });
    }

    @Test
    public void aWrongCodeIsShownOnTheCodePage() throws Exception {
        ((EditText) codePage.findViewById(R.id.verification_code_input)).setText("00000");

        // The check waits for any error text, then compares it with the invalidCodeText resource.
        waitFor("no code error", () -> !text(R.id.verification_code_error).isEmpty());
        assertEquals(app.getString(R.string.invalidCodeText), text(R.id.verification_code_error));
        assertTrue(server.received.stream().anyMatch(m -> m instanceof AuthPasswordCompleteRequest));
        assertFalse(codePage.isFinishing());
        assertFalse(phonePage.isFinishing());
        // Reading the default 0 means no permit was stored.
        assertEquals(0, app.getSharedPreferences("session", Context.MODE_PRIVATE).getLong("auth_permit", 0));
        // The field is open for another try.
        assertTrue(codePage.findViewById(R.id.verification_code_input).isEnabled());
    }

    String text(int id) {
        return ((TextView) codePage.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next start without waiting and fails unless it exists and opens the given type.
     */
    Intent nextStarted(Class<? extends Activity> type) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Runs the main looper, where the server's answers are handed on, until the condition holds. */
    public static void waitFor(String message, BooleanSupplier condition) throws InterruptedException {
        // Ten seconds in all, polled every 20 ms; the assertion fails with the caller's message
        // once the deadline passes.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue(message, System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
