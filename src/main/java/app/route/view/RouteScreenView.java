/*
 * Combines ImagePickerListener and ScreenState into one type without adding members.
 */
package app.route.view;

import app.handlers.ImagePickerListener;

import ui.ScreenState;

public interface RouteScreenView extends ImagePickerListener, ScreenState {
}
