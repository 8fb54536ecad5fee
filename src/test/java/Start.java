import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import launcher.LauncherScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program's start (see README): opens the app from the manifest's launcher intent under
 * Robolectric and prints what the launcher screen shows. Not a test: run with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = LauncherScreenTest.launch();
        System.out.println(activity.getClass().getName() + " (" + activity.getTitle() + ")");
        print(activity.findViewById(android.R.id.content));
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            System.out.println(view instanceof Button ? "[" + text + "]" : text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
