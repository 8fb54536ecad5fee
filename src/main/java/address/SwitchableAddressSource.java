/*
 * Adds setEnabled to AddressSource, which picks the source that supplies addresses.
 */
package address;

/**
 * An address source that can be switched between its primary source and its fallback.
 */
public interface SwitchableAddressSource extends AddressSource {
    void setEnabled(boolean enabled);
}
