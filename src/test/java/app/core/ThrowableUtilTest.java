/*
 * Formats a thrown exception into text and checks both its first line, in the usual
 * class-and-message form, and a stack frame naming this test method.
 */
package app.core;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A throwable rendered for a log record: its message and where it was thrown. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ThrowableUtilTest {

    @Test
    public void formatsTheMessageAndStackTrace() {
        String text = ThrowableUtil.formatThrowable(new IllegalStateException("bad json"));
        // Each assertion passes the text as its failure message, so a mismatch prints the whole
        // formatted output.
        assertTrue(text, text.startsWith("java.lang.IllegalStateException: bad json"));
        assertTrue(text, text.contains("at app.core.ThrowableUtilTest.formatsTheMessageAndStackTrace"));
    }
}
