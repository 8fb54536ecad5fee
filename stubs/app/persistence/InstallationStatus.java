// Stand-in for Firebase Installations' PersistedInstallation.RegistrationStatus: where an
// installation entry stands.
package app.persistence;

public enum InstallationStatus {
    ATTEMPT_MIGRATION,
    NOT_GENERATED,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
