// Stand-in for Crashlytics' CrashlyticsController as its startup continuation reaches into it:
// prepare logs the app-exception events kept until now, sendTask (the reporting coordinator) sends
// the reports kept from earlier runs on an executor, readyTask completes once they are handled.
package reports;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.tasks.ResultSource;

public final class ReportController {
    /** App-exception events kept until analytics could log them. */
    public final List<String> exceptionEvents = new ArrayList<>();
    /** Reports kept from earlier runs, not sent yet, and those sent. */
    public final List<Object> keptReports = new ArrayList<>();
    public final List<Object> sentReports = new ArrayList<>();
    public final Sender sendTask = new Sender();
    public final ResultSource readyTask = new ResultSource();

    public static void prepare(ReportController controller) {
        synchronized (controller.exceptionEvents) {
            for (String event : controller.exceptionEvents) {
                Log.d("FirebaseCrashlytics", "Logging app exception event: " + event);
            }
            controller.exceptionEvents.clear();
        }
    }

    /** The reporting coordinator: sends the kept reports (all, or one session's) on an executor. */
    public final class Sender {
        public void completeOn(String sessionId, Executor executor) {
            executor.execute(() -> {
                synchronized (keptReports) {
                    for (Object report : new ArrayList<>(keptReports)) {
                        if (sessionId == null || sessionId.equals(String.valueOf(report))) {
                            keptReports.remove(report);
                            sentReports.add(report);
                        }
                    }
                }
            });
        }
    }
}
