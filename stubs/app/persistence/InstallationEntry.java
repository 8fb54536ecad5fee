// Stand-in for Firebase Installations' PersistedInstallationEntry: the installation id (FID), its
// status, the refresh and auth tokens with the auth token's life, and the last registration error.
package app.persistence;

/**
 * Has no equals or hashCode, so two entries with the same fields compare unequal, unlike the
 * AutoValue-built real entry, which compares by value.
 */
public final class InstallationEntry {
    public final String id;
    public final InstallationStatus status;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String error;

    public InstallationEntry(String id, InstallationStatus status, String authToken, String refreshToken,
            long expiresInSecs, long tokenCreationEpochInSecs, String error) {
        this.id = id;
        this.status = status;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.error = error;
    }

    public static InstallationEntry notGenerated() {
        return new InstallationEntry(null, InstallationStatus.NOT_GENERATED, null, null, 0, 0, null);
    }

    public InstallationEntry withUnregisteredId(String newId) {
        return new InstallationEntry(newId, InstallationStatus.UNREGISTERED, null, null, 0, 0, null);
    }

    public InstallationEntry withRegisteredId(String newId, String newRefreshToken, String newAuthToken,
            long expiresIn, long createdAt) {
        return new InstallationEntry(newId, InstallationStatus.REGISTERED, newAuthToken, newRefreshToken,
                expiresIn, createdAt, null);
    }

    public InstallationEntry withAuthToken(String newAuthToken, long expiresIn, long createdAt) {
        return new InstallationEntry(id, status, newAuthToken, refreshToken, expiresIn, createdAt, error);
    }

    public InstallationEntry withClearedAuthToken() {
        return new InstallationEntry(id, status, null, refreshToken, 0, 0, error);
    }

    public InstallationEntry withError(String message) {
        return new InstallationEntry(id, InstallationStatus.REGISTER_ERROR, authToken, refreshToken,
                expiresInSecs, tokenCreationEpochInSecs, message);
    }
}
