// Stand-in for Firebase's UiExecutor under this name: runs each task on the main thread.
package concurrency;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public enum MainExecutor implements Executor {
    INSTANCE;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        HANDLER.post(command);
    }
}
