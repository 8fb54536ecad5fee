/*
 * Given a child's id, opens that child's screen. kind picks the screen, and only 7 is handled.
 */
package app.source;

import java.util.function.Consumer;

import app.session4.Transition;

import com.lanviren.taxi.driver.view.DriverTimeInputActivity;

import controllers.ControllerProvider;

import navigation.ActivityNavigator;

/**
 * The callback a presenter hands its source with a request (Source.execute): it opens the screen
 * of the request's child with the child's id, through the source's navigation, chosen by kind
 * (7: the time selection's other time, the time input page DriverTimeInputActivity).
 */
public final class SourceCallback implements Consumer {
    public final Source source;
    public final int kind;

    public SourceCallback(Source source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void accept(Object childId) {
        switch (kind) {
            // Casts the source to ControllerProvider and its scheduler to ActivityNavigator, so
            // any other Source fails here. childId must be an Integer, and the screen enters right
            // to left.
            case 7:
                ((ActivityNavigator) ((ControllerProvider) source).scheduler).open(DriverTimeInputActivity.class,
                        (Integer) childId, Transition.RIGHT_TO_LEFT);
                return;
            default:
                // Other kinds fail only when a child id arrives, not at construction.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
