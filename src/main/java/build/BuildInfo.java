/*
 * Keeps the build number and version as two immutable strings, both set at construction.
 */
package build;

/**
 * The app's build: its number and version.
 */
public final class BuildInfo {
    public final String buildNumber;
    public final String version;

    public BuildInfo(String buildNumber, String version) {
        this.buildNumber = buildNumber;
        this.version = version;
    }
}
