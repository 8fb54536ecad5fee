package app.driver.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.handler.OrderChannelController;
import app.messages2.DriverProfile;
import app.messages2.DriverProfile2;
import app.websocket.WebSocketClient;

import com.lanviren.taxi.android.presentation.view.DocumentsActivity;
import com.lanviren.taxi.design.customviews.TextField;
import com.lanviren.taxi.driver.view.DriverVehicleInfoActivity;
import com.lanviren.taxi.newdriver.DriverApplication;

import iq.com.amin.karbala.driver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import messages.DocumentType;
import messages.ProfileDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.DispatchServer;

/**
 * The registration's vehicle and documents pages, opened by the flow's steps in the app's screen
 * host with a signed-in driver, against the stand-in dispatch server: what the driver enters and
 * saves reaches the server, and the flow moves on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VehicleAndDocumentsPagesTest {
    DispatchServer server;
    DriverApplication app;
    OrderChannelController channel;

    @Before
    public void signIn() throws Exception {
        server = new DispatchServer(DispatchServer.loadData()).start(0);
        System.setProperty(WebSocketClient.SERVER_URI_PROPERTY, server.uri());
        app = (DriverApplication) RuntimeEnvironment.getApplication();
        app.client.shutdown();
        app.getSharedPreferences("session", Context.MODE_PRIVATE).edit().putLong("auth_permit", 1001L).commit();
        app.onCreate();
        channel = app.component.orderChannel;
        waitFor("session not ready", () -> Boolean.TRUE.equals(channel.reconnectSubject.getValue()));
    }

    @After
    public void stop() {
        app.client.shutdown();
        System.clearProperty(WebSocketClient.SERVER_URI_PROPERTY);
        server.stop();
    }

    void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < deadline);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The flow in the app's screen host, with its step running as the flow runs it. */
    RegistrationFlowController runStep(RegistrationStep step, RegistrationFlowController flow) {
        flow.start();
        flow.stepRegistry.current = step;
        step.run();
        return flow;
    }

    static void type(android.app.Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void vehiclePageSavesTheTypedCarToTheServerAndTheFlowMovesOn() throws Exception {
        // The driver's profile asks for a document that is not on file, so the documents step
        // comes after the vehicle step.
        requireDocument("insurance");
        RegistrationFlowController flow = new RegistrationFlowController(app.screenHost);
        runStep(flow.vehicleInfoStep, flow);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DriverVehicleInfoActivity.class.getName(), next.getComponent().getClassName());
        DriverVehicleInfoActivity page = Robolectric.buildActivity(DriverVehicleInfoActivity.class, next).setup().get();

        // The editor is in edit mode: its save button shows.
        View save = page.findViewById(R.id.toolbar_button_right);
        assertEquals(View.VISIBLE, save.getVisibility());
        // Saving with no model shows the editor's error on the model field.
        save.performClick();
        assertNotNull(((EditText) page.findViewById(R.id.vehicle_info_model)).getError());
        assertTrue(server.savedDrivers.isEmpty());

        type(page, R.id.vehicle_info_model, "Toyota Corolla");
        type(page, R.id.vehicle_info_year, "2019");
        type(page, R.id.vehicle_info_passenger_number, "4");
        type(page, R.id.vehicle_info_color, "White");
        type(page, R.id.vehicle_info_number_plate, "12 Karbala 3456");
        type(page, R.id.vehicle_info_label, "JTDBR32E720123456");
        save.performClick();

        waitFor("no driver saved", () -> !server.savedDrivers.isEmpty());
        DriverProfile saved = server.savedDrivers.get(0);
        assertNotNull(saved.car);
        assertEquals("JTDBR32E720123456", saved.car.vin);
        assertEquals("KRB-2041-778", saved.driverLicense);
        // The editor ended as completed: its page closes and the flow leaves the vehicle step.
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
        assertFalse(flow.vehicleInfoStep.isActive());
        assertSame(flow.documentsStep, flow.stepRegistry.current);
        assertEquals(DocumentsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void documentsPageSendsTheFilledDocumentToTheServerAndTheStepCanEnd() throws Exception {
        requireDocument("insurance");
        RegistrationFlowController flow = new RegistrationFlowController(app.screenHost);
        // The account is active and its business ready, so no registration page follows this one.
        flow.businessReady = true;
        assertFalse(flow.documentsStep.canSkip());
        runStep(flow.documentsStep, flow);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DocumentsActivity.class.getName(), next.getComponent().getClassName());
        DocumentsActivity page = Robolectric.buildActivity(DocumentsActivity.class, next).setup().get();

        // The profile's document is listed, as a text field named after it; save waits for it.
        RecyclerView list = page.findViewById(R.id.documents_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextField field = list.getChildAt(0).findViewById(R.id.document_text_item_textfield);
        assertEquals("Insurance policy", field.input.getHint().toString());
        Button save = page.findViewById(R.id.documents_save_button);
        assertEquals("Save", save.getText().toString());
        assertFalse(save.isEnabled());

        field.setText("POL-778");
        assertTrue(save.isEnabled());
        save.performClick();

        waitFor("no document saved", () -> !server.savedDocuments.isEmpty());
        ProfileDocument saved = server.savedDocuments.get(0);
        assertEquals("insurance", saved.code);
        assertEquals("POL-778", saved.content);
        // The page closed going forward, and with the server's copy kept the step has nothing
        // left to ask for.
        waitFor("server's copy not kept", () -> channel.ordersById.get("insurance") != null);
        assertTrue(page.isFinishing());
        assertFalse(flow.documentsStep.isActive());
        assertTrue(flow.documentsStep.canSkip());
    }

    void requireDocument(String code) {
        ProfileDocument document = new ProfileDocument();
        document.code = code;
        document.name = "Insurance policy";
        document.type = DocumentType.TEXT;
        document.optional = Boolean.FALSE;
        ((DriverProfile2) channel.profile).documents = new ArrayList<>(Collections.singletonList(document));
    }
}
