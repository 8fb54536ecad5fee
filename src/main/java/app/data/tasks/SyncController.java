/*
 * Holds the installation registrar it was built with; the field is final, so the registrar is
 * never replaced.
 */
package app.data.tasks;

import install.InstallationRegistrar;

/**
 * Synchronizes the installation with the server through its registrar.
 */
public final class SyncController {
    public final InstallationRegistrar registrar;

    public SyncController(InstallationRegistrar registrar) {
        this.registrar = registrar;
    }
}
