/*
 * Consumer that opens an activity through the host feature's scheduler field, cast to Presenter
 * and then ActivityNavigator, passing on the Integer id it receives. The kind chooses the target:
 * 0 opens the confirmation activity sliding in from the bottom, and any other value opens the main
 * activity from right to left.
 */
package app.quavivia;

import com.lanviren.taxi.android.presentation.obvabex.ObvaBexActivity;
import com.lanviren.taxi.android.presentation.obvabex.ObvaBexConfirmationActivity;

import java.util.function.Consumer;

import app.presenter2.Presenter;

import navigation.ActivityNavigator;

import app.session4.Transition;

public final class ObvaBexNavigator implements Consumer {
    public final int kind;
    public final ObvaBexFeature host;

    public ObvaBexNavigator(ObvaBexFeature obvaBexFeature, int i) {
        this.kind = i;
        this.host = obvaBexFeature;
    }

    /**
     * Both branches defer to the default Consumer composition, so kind does not change how
     * consumers are chained.
     */
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        ObvaBexFeature obvaBexFeature = this.host;
        switch (i) {
            case 0:
                // The value must be an Integer: any other type throws ClassCastException, and null
                // throws NullPointerException on unboxing.
                Integer num = (Integer) obj;
                Presenter presenter = (Presenter) obvaBexFeature.scheduler;
                ((ActivityNavigator) presenter).open(ObvaBexConfirmationActivity.class, num.intValue(), Transition.FROM_BOTTOM);
                return;
            default:
                Integer id = (Integer) obj;
                Presenter presenter2 = (Presenter) obvaBexFeature.scheduler;
                ((ActivityNavigator) presenter2).open(ObvaBexActivity.class, id.intValue(), Transition.RIGHT_TO_LEFT);
                return;
        }
    }
}
