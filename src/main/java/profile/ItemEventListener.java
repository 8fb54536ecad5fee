/*
 * Marker interface adding nothing to ItemListener; it only narrows the type.
 */
package profile;

public interface ItemEventListener extends ItemListener {
	
}
