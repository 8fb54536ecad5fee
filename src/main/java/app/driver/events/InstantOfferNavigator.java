/*
 * Opens the instant offer details screen for an integer id received as a Consumer value. A flag
 * fixed at construction picks a left-to-right or a from-bottom transition. The call is logged at
 * trace level, then DriverInstantOfferActivity is opened through the ActivityNavigator reached
 * from the holder.
 */
package app.driver.events;

import androidx.emoji2.text.s_2;

import app.session4.Transition;

import com.lanviren.taxi.newdriver.view.DriverInstantOfferActivity;

import java.util.function.Consumer;

import oe.LogLevel;

import managers.BaseManager;
import managers.ChildManager;

import navigation.ActivityNavigator;

public final class InstantOfferNavigator implements Consumer {
    public final s_2 activity;
    public final boolean leftToRight;

    public InstantOfferNavigator(s_2 holder, boolean leftToRight) {
        this.activity = holder;
        this.leftToRight = leftToRight;
    }

    /**
     * The value must be a non-null Integer, since the cast fails on other types and intValue
     * throws on null. For example, 42 with leftToRight false opens id 42 sliding in from the
     * bottom.
     */
    @Override
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
        s_2 holder = this.activity;
        holder.getClass();
        Transition transition = Transition.LEFT_TO_RIGHT;
        if (!this.leftToRight) {
            transition = Transition.FROM_BOTTOM;
        }
        BaseManager manager = (ChildManager) holder.c;
        Object[] objArr = {num, transition};
        manager.getClass();
        String message = BaseManager.formatCall("ChildManager", "showInstantOfferDetailsPage", objArr);
        LogLevel traceLevel = LogLevel.TRACE;
        manager.logger.log(traceLevel, null, message);
        ActivityNavigator navigator = (ActivityNavigator) ((ChildManager) holder.c).host.navigation;
        navigator.open(DriverInstantOfferActivity.class, num.intValue(), transition);
    }

    public final Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
