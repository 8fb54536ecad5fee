package app.rx;

import app.requests.DialogRequest;
import java.util.function.BiConsumer;

/**
 * Told whether a dialog request is shown (true) or hidden (false).
 */
public interface ShowStateListener extends BiConsumer<DialogRequest, Boolean> {
}
