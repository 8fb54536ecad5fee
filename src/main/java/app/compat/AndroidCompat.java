/*
 * Static helpers, each forwarding one call to a platform API: start a foreground service, clip a
 * canvas outside a path or rectangle, turn on StrictMode detection of unbuffered I/O, and set
 * POSIX file permissions.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.util.EnumSet;

public abstract class AndroidCompat {
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void clipOutPathCompat(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }

    public static void clipOutRectCompat(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static void allowUnbufferedIo(StrictMode.ThreadPolicy.Builder allowUnbufferedIo) {
        allowUnbufferedIo.detectUnbufferedIo();
    }

    /**
     * Any I/O failure propagates as IOException, and the permission set is handed to Files exactly
     * as given.
     */
    public static void setPosixPermissions(java.nio.file.Path path, EnumSet permissions) throws IOException {
        Files.setPosixFilePermissions(path, permissions);
    }
}
