// Stand-in for a library's display state: the mode (minimized or maximized) that
// app.installation.InstallationTask (action 2) sets.
package app.display;

public final class InstallationState {
    public InstallationMode mode;
}
