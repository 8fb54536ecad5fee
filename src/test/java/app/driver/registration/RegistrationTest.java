/*
 * Drives a whole driver sign-up through the real activities under Robolectric against a local
 * DispatchServer that the whole class shares, then signs in again and reads the saved car back.
 * The server's URI is published through a system property so the app's WebSocketClient reaches
 * this server. Each screen is reached by draining the application's started-activity queue with
 * open and building the activity of the wanted class. Each page's fields are filled with type and
 * its save is clicked, and waitFor polls the server's savedDrivers and savedDocuments until the
 * save lands.
 */
package app.driver.registration;

import static app.phoneverification.SignInTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.auth.AuthActivity;
import com.lanviren.taxi.android.presentation.auth.VerificationCodeActivity;
import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.android.presentation.view.UserInfoActivity;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.newdriver.DriverApplication;
import com.lanviren.taxi.newdriver.view.DriverMainActivity;
import com.lanviren.taxi.newdriver.view.DriverProfileActivity;
import com.lanviren.taxi.newdriver.view.DriverRegistrationCompletedActivity;

import iq.com.amin.karbala.driver.R;

import launcher.LauncherScreenTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.DispatchServer;

/**
 * Registration as a new driver does it, from the launcher against the stand-in server: the phone
 * and its code, then the user, vehicle and documents pages, to the registration-completed page;
 * signed in again, the profile's vehicle page shows the car.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegistrationTest {
    static DispatchServer server;
    DriverApplication app;

    @BeforeClass
    public static void startServer() throws Exception {
        // start(0) asks for any free port, and uri() then reports the address actually bound,
        // which is what the property passes on.
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        // Publishes the server's URI under the key WebSocketClient defines, before any test starts
        // the app's screens.
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops so that later classes in the same JVM do not pick up
        // this class's URI.
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    @After
    public void closeConnection() {
        // Closes the app's connection after each test so no live client is left talking to the
        // server when it stops.
        app.client.shutdown();
    }

    @Test
    public void registerGoesThroughTheUserVehicleAndDocumentsPagesToTheCompletedPage() throws Exception {
        // The application Robolectric created for this test, cast to reach its client and its
        // string resources.
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        Activity launcher = LauncherScreenTest.launch();
        // Clicking sign-in before the server has recorded any message would race the launcher's
        // first exchange with it.
        waitFor("no handshake", () -> !server.received.isEmpty());
        launcher.findViewById(R.id.sign_in_primary_button).performClick();

        AuthActivity phonePage = open(AuthActivity.class);
        type(phonePage, R.id.edit_phone_number, "7701234567");
        ((CompoundButton) phonePage.findViewById(R.id.auth_checkbox)).setChecked(true);
        phonePage.findViewById(R.id.auth_request_code_button).performClick();
        VerificationCodeActivity codePage = open(VerificationCodeActivity.class);
        // The code is read back from the server's own loaded data, so the test holds whatever code
        // that data sets.
        type(codePage, R.id.verification_code_input, server.data.getProperty("signin.code"));

        UserInfoActivity userPage = open(UserInfoActivity.class);
        // The page shows the e-mail of the driver the login sent.
        assertEquals("driver@example.invalid", text(userPage, R.id.user_info_email));
        type(userPage, R.id.user_info_name, "Hussein Kadhim");
        type(userPage, R.id.user_info_email, "hussein@example.com");
        userPage.findViewById(R.id.toolbar_button_right).performClick();
        // The user page's save is the first driver record the server keeps, so a size of exactly
        // one marks it done.
        waitFor("user not saved", () -> server.savedDrivers.size() == 1);
        assertEquals("Hussein Kadhim", server.savedDrivers.get(0).fullName);
        assertEquals("hussein@example.com", server.savedDrivers.get(0).email);

        DriverVehicleInfoActivity vehiclePage = open(DriverVehicleInfoActivity.class);
        type(vehiclePage, R.id.vehicle_info_model, "Kia Rio");
        type(vehiclePage, R.id.vehicle_info_year, "2020");
        type(vehiclePage, R.id.vehicle_info_passenger_number, "4");
        type(vehiclePage, R.id.vehicle_info_color, "Silver");
        type(vehiclePage, R.id.vehicle_info_number_plate, "34 Karbala 1290");
        vehiclePage.findViewById(R.id.toolbar_button_right).performClick();
        // The vehicle save adds a second record; the wait checks both its position and that it
        // carries a car, so the earlier user save alone can never satisfy it.
        waitFor("car not saved", () -> server.savedDrivers.size() == 2 && server.savedDrivers.get(1).car != null);
        // The car reaches the stand-in with what was typed.
        assertEquals("CarInfo{model=Kia Rio, color=Silver, year=2020, number=34 Karbala 1290, passengerNumber=4}",
                server.savedDrivers.get(1).car.toString());

        // The profile asks for its three documents; the driver has sent all but the insurance.
        DocumentsActivity documentsPage = open(DocumentsActivity.class);
        // The page shows its title, message and save text.
        assertEquals(app.getString(R.string.documents_title), text(documentsPage, R.id.documents_title));
        assertEquals(app.getString(R.string.documents_message), text(documentsPage, R.id.documents_message));
        assertEquals(app.getString(R.string.documents_save), text(documentsPage, R.id.documents_save_button));
        RecyclerView list = documentsPage.findViewById(R.id.documents_list);
        // Measuring and laying out with fixed bounds makes the RecyclerView bind its rows; without
        // layout getChildAt has no children to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Three rows, one for each document the profile asks for.
        assertEquals(3, list.getAdapter().getItemCount());
        // Index 2 is the last of the three rows, the one whose hint names the insurance
        // certificate.
        TextField insurance = list.getChildAt(2).findViewById(R.id.document_text_item_textfield);
        assertEquals("Insurance certificate", insurance.input.getHint().toString());
        // Save starts disabled while the required field is still empty.
        assertFalse(documentsPage.findViewById(R.id.documents_save_button).isEnabled());
        // The registration's documents page is editable.
        assertTrue(insurance.input.isEnabled());
        insurance.setText("INS-5512");
        documentsPage.findViewById(R.id.documents_save_button).performClick();
        waitFor("document not saved", () -> !server.savedDocuments.isEmpty());
        assertEquals("insurance", server.savedDocuments.get(0).code);
        assertEquals("INS-5512", server.savedDocuments.get(0).content);

        // open passes over any other screens started on the way, so this only needs the completed
        // page to be started at some point.
        DriverRegistrationCompletedActivity completedPage = open(DriverRegistrationCompletedActivity.class);
        assertEquals(app.getString(R.string.register_completed_title),
                ((TextView) completedPage.findViewById(R.id.register_completed_page_title)).getText().toString());
        // Every earlier page of the flow is finishing once the completed page has been reached.
        assertTrue(phonePage.isFinishing() && userPage.isFinishing() && vehiclePage.isFinishing() && documentsPage.isFinishing());

        // Signed in again with the kept permit, the stand-in sends the driver with the car it kept:
        // the profile's vehicle page shows it.
        app.client.shutdown();
        // Each call to getNextStartedActivity consumes one intent, so the empty loop drains
        // everything left from the first run and the next open only sees screens the restart
        // starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // Re-running onCreate after the shutdown starts the application again, so the launcher
        // below signs in with the permit kept by the first run.
        app.onCreate();
        LauncherScreenTest.launch();
        // The side menu header of the main page; its first row opens the profile.
        RecyclerView header = open(DriverMainActivity.class).findViewById(R.id.side_menu_header_items);
        layOut(header);
        header.getChildAt(0).performClick();
        RecyclerView items = open(DriverProfileActivity.class).findViewById(R.id.driver_profile_items);
        layOut(items);
        // The third profile row opens the vehicle page, which shows what the server kept.
        items.getChildAt(2).performClick();
        DriverVehicleInfoActivity shown = open(DriverVehicleInfoActivity.class);
        assertEquals("Kia Rio", text(shown, R.id.vehicle_info_model));
        assertEquals("2020", text(shown, R.id.vehicle_info_year));
        assertEquals("4", text(shown, R.id.vehicle_info_passenger_number));
        assertEquals("Silver", text(shown, R.id.vehicle_info_color));
        assertEquals("34 Karbala 1290", text(shown, R.id.vehicle_info_number_plate));
    }

    /**
     * Reads a view's text as a plain String; the TextView cast also covers EditText, which extends
     * it.
     */
    static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out in fixed 1000 by 2000 bounds so it creates child views for the rows that
     * fit.
     */
    static void layOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
    }

    /** Builds the next page of the type that the app starts (other screens it opens meanwhile are passed). */
    <T extends Activity> T open(Class<T> type) throws InterruptedException {
        // A one-element array lets the lambda store the match, since locals captured by a lambda
        // must be effectively final.
        Intent[] found = new Intent[1];
        waitFor("no " + type.getSimpleName(), () -> {
            // Each call consumes one started intent and intents of other classes are dropped; the
            // found[0] check stops the draining as soon as the match is taken, leaving later
            // intents for the next open.
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        // setup() takes the activity through create, start and resume with the found intent, so
        // the page sees the extras it was started with.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /**
     * Sets the text directly with no key events; TextWatchers on the field still fire as setText
     * changes the content.
     */
    static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }
}
