// Stand-in for a library's display mode, which app.installation.InstallationTask (action 2) sets on
// an InstallationState: minimized or maximized.
package app.display;

public enum InstallationMode {
    MINIMIZED,
    MAXIMIZED
}
