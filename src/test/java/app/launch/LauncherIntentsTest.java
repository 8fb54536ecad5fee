/*
 * Checks that LauncherIntents' intent subject replays only the most recent of two intents to a
 * subscriber that joins after both were sent.
 */
package app.launch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class LauncherIntentsTest {

    @Test
    public void aLateSubscriberGetsOnlyTheLatestLaunchIntent() {
        Intent first = new Intent("android.intent.action.MAIN");
        Intent second = new Intent("android.intent.action.VIEW");
        LauncherIntents.INSTANCE.getIntentSubject().onNext(first);
        LauncherIntents.INSTANCE.getIntentSubject().onNext(second);

        List<Object> seen = new ArrayList<>();
        // The replayed intent arrives during subscribe, so seen holds it before the assertion.
        LauncherIntents.INSTANCE.getIntentSubject().subscribe(seen::add);
        assertEquals(List.of(second), seen);
    }
}
