/*
 * Builds a RegistrationFlowController by hand around an OrderChannelController and a bare
 * ScreenHost, without starting the application's own flow, to check the documents step's canSkip
 * rule. The profile asks for a required license and an optional photo. The step becomes skippable
 * only after the license is present in the channel's ordersById and the settings allow optional
 * documents to be skipped.
 */
package app.driver.registration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.envimpl.AppEnvironment;
import app.handler.OrderChannelController;
import app.handlers.BasePresenter;
import app.messages2.DriverProfile2;
import app.messages2.DriverSettings;
import app.session4.Transition;
import args.ScreenArgs;
import controllers.ControllerContext;
import handlers.ScreenHost;
import io.reactivex.rxjava3.core.Scheduler;
import java.util.ArrayList;
import java.util.Arrays;
import messages.ProfileDocument;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The registration's documents step stays open while a document it needs is missing. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RegistrationStepTest {

    @Test
    public void documentsStepWaitsForRequiredAndUnskippableOptionalDocuments() {
        OrderChannelController channel = new OrderChannelController(Scheduler.pool("test-", 1));
        ScreenHost host = new ScreenHost();
        host.environment = new AppEnvironment();
        // The flow takes its location settings from the channel's profile module (the app's graph).
        channel.profileModule = new app.profile.ProfileModule(null, () -> null, null);
        // An anonymous ScreenArgs supplies the host and returns the channel as the session. Its
        // close does nothing, since no screen is shown in this test.
        RegistrationFlowController flow = new RegistrationFlowController(new ScreenArgs() {
            public ScreenHost host() { return host; }
            public ControllerContext scope() { return new ControllerContext(null, null); }
            public Object session() { return channel; }
            public void close(BasePresenter presenter, Transition transition) { }
        });
        DriverProfile2 profile = new DriverProfile2();
        profile.documents = new ArrayList<>(Arrays.asList(document("license", false), document("photo", true)));
        // The flow reads the profile and settings from the channel at the moment canSkip is
        // called, so setting them after construction is enough.
        channel.profile = profile;
        DriverSettings settings = new DriverSettings();
        channel.driverSettings = settings;

        assertFalse(flow.documentsStep.canSkip());
        channel.ordersById.put("license", document("license", false));
        // With the license present, the optional photo still blocks skipping while
        // optionalDocumentsSkippable is false.
        assertFalse(flow.documentsStep.canSkip());
        settings.optionalDocumentsSkippable = true;
        assertTrue(flow.documentsStep.canSkip());
    }

    /**
     * Builds a document with only its code and optional flag set, the two fields the checks above
     * vary.
     */
    private static ProfileDocument document(String code, boolean optional) {
        ProfileDocument document = new ProfileDocument();
        document.code = code;
        document.optional = optional;
        return document;
    }
}
