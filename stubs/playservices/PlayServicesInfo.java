// Stand-in for Play services' client version (shrunk, renamed here).
package playservices;

public final class PlayServicesInfo {
    public static final int versionCode = 12451000;

    private PlayServicesInfo() {
    }
}
