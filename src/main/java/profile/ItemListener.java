/*
 * Empty subtype of AdapterListener, used as the listener type ItemVisitor casts to.
 */
package profile;

import listadapter.AdapterListener;

public interface ItemListener extends AdapterListener {
	
}
