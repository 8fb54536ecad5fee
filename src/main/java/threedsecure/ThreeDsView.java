/*
 * Marker interface that adds nothing to Presenter beyond a distinct type.
 */
package threedsecure;

import app.presenter2.Presenter;

public interface ThreeDsView extends Presenter{

}
