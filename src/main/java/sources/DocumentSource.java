package sources;

/**
 * Where the documents settings screen takes the driver's documents from (routing.Settings).
 */
public interface DocumentSource {
}
