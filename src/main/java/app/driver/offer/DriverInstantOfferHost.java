/*
 * Joins the screen, setup and navigation contracts into the one type the offer presenter casts its
 * view to.
 */
package app.driver.offer;

import navigation.Navigable;

import app.animation.SetupCallback;

import events.ScreenHost;

public interface DriverInstantOfferHost extends ScreenHost, SetupCallback, Navigable {

}
