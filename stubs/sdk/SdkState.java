// Stand-in for the Facebook SDK's initialisation state (shrunk, renamed here): false until the SDK
// is initialised; the app's build holds no SDK that initialises it.
package sdk;

public final class SdkState {
    private static volatile boolean initialized;

    private SdkState() {
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
