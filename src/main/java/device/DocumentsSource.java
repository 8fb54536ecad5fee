package device;

/**
 * Where the documents notice screen reads the driver's documents that need attention.
 */
public interface DocumentsSource {
}
