package services;

/**
 * Sent when the device's location providers change; it carries nothing, and whoever gets it reads
 * the providers' state anew.
 */
public final class ProviderChangeEvent {
}
