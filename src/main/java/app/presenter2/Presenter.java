/*
 * Marker interface: a presenter is a ViewListener and adds no members of its own.
 */
package app.presenter2;

import app.session4.ViewListener;

public interface Presenter extends ViewListener {
}
