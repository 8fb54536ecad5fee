/*
 * Immutable pair. UploadQueue matches code against the profile's document codes and sends path as
 * the content.
 */
package app.uploads;

/**
 * A profile document picked for upload: its document code and the local file.
 */
public final class DocumentUpload {

    public final String code;
    public final String path;

    public DocumentUpload(String code, String path) {
        this.code = code;
        this.path = path;
    }
}
