// Stand-in for Firebase Messaging's Rpc response continuation: a failed result is passed on as it
// is; a bundle that only says it came through the messenger ("google.messenger") completes with
// null, any other bundle with itself.
package fallback;

import android.os.Bundle;

import app.tasks.PendingResult;
import taskutil.TaskResults;
import tasks.TaskContinuation;

public final class FallbackContinuation implements TaskContinuation {
    public static final FallbackContinuation INSTANCE = new FallbackContinuation();

    private FallbackContinuation() {
    }

    @Override
    public Object processResult(PendingResult result) {
        if (!result.isSuccessful()) {
            return result;
        }
        Bundle bundle = (Bundle) result.getResult();
        return TaskResults.completedWith(bundle != null && bundle.containsKey("google.messenger") ? null : bundle);
    }
}
