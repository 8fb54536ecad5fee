/*
 * Runnable that dispatches by action. Action 0 runs one registration-or-refresh pass on an
 * Installer, action 1 calls registerOrRefresh with the flag, and any other action sets an
 * InstallationState mode. In action 0 the stored entry is read under Installer.lock and a process
 * lock, then registered if it is unregistered or failed, or refreshed if the refresh is forced or
 * the entry has expired. A new entry is saved and listeners are notified of the change, and the
 * outcome is reported either as an exception or as a reached state.
 */
package app.installation

import java.io.IOException
import app.fid.ProcessLock
import app.display.InstallationMode
import app.display.InstallationState
import app.persistence.InstallationEntry
import app.persistence.InstallationStatus

/**
 * target must be the type that action expects, or the cast in run throws.
 */
class InstallationTask(val target: Any, val flag: Boolean, val action: Int): Runnable {
    override fun run() {
        when(this.action) {
            0 -> {
                val installer = this.target as Installer
                val forceRefresh = this.flag
                // The read is guarded both in-process and across processes; the process lock may
                // be null and is released in finally even if read throws.
                val entry = synchronized (Installer.lock) {
                    val app = installer.app
                    app.checkNotDeleted()
                    val processLock = ProcessLock.createProcessLock(app.applicationContext)
                    try {
                        installer.store.read()
                    } finally {
                        processLock?.releaseLock()
                    }
                }
                val installationEntry: InstallationEntry = try {
                    if (entry.status == InstallationStatus.REGISTER_ERROR || entry.status == InstallationStatus.UNREGISTERED) {
                        installer.register(entry)
                    } else {
                        if (forceRefresh || installer.utils.isExpired(entry)) {
                            installer.refreshToken(entry)
                        } else {
                            // A valid, unexpired entry with no forced refresh ends the task
                            // without saving or notifying anyone.
                            return
                        }
                    }
                } catch (e: InstallationException) {
                    // If register or refresh fails, the failure is reported and nothing is saved.
                    installer.onException(e)
                    return
                }
                installer.save(installationEntry)
                // Listeners receive both the old and the new entry.
                installer.notifyIdChange(entry, installationEntry)
                if (installationEntry.status == InstallationStatus.REGISTERED) {
                    installer.cacheId(installationEntry.id)
                }
                val status = installationEntry.status
                // REGISTER_ERROR yields an InstallationException and NOT_GENERATED or
                // ATTEMPT_MIGRATION yield an IOException, both passed to onException; any other
                // status, such as REGISTERED, goes to onStateReached.
                installer.onException(if (status == InstallationStatus.REGISTER_ERROR) {
                    InstallationException()
                } else if (status == InstallationStatus.NOT_GENERATED || status == InstallationStatus.ATTEMPT_MIGRATION) {
                    IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.")
                } else {
                    installer.onStateReached(installationEntry)
                    return
                })
            }
            1 -> {
                (this.target as Installer).registerOrRefresh(this.flag)
            }
            else -> {
                (this.target as InstallationState).mode = if (this.flag) {
                    InstallationMode.MINIMIZED
                } else {
                    InstallationMode.MAXIMIZED
                }
            }
        }
    }
}
