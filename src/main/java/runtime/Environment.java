/*
 * A static, volatile holder of the app's build info, so a value set once is visible to every
 * thread.
 */
package runtime;

import build.BuildInfo;

/**
 * What the app knows of where it runs: its build, set once at start.
 */
public final class Environment {
    public static volatile BuildInfo buildInfo;

    private Environment() {
    }
}
