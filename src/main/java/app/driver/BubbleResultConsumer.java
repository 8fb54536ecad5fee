/*
 * One class serves as both the success and the error callback of a bubble accept, and the kind
 * fixed at construction picks the branch each time accept runs.
 */
package app.driver;

import android.content.Intent;

import app.log.BaseLogger;

import com.lanviren.taxi.newdriver.view.DriverLauncherActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * The answer to the bubble's accept: 0, the server assigned the order (OrderDetails): the bubble
 * closes and the app comes to the front, where the trip flow has the order on the way; 1, the
 * accept failed: the bubble closes.
 */
public final class BubbleResultConsumer implements Consumer {
    public static final BaseLogger log = BaseLogger.forClass(BubbleResultConsumer.class);
    public final OrderBubbleController controller;
    public final int kind;

    public BubbleResultConsumer(OrderBubbleController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                // close also clears the bubble's disposables and its offer, so the bubble is gone
                // before the app is brought forward.
                controller.close();
                // MAIN with LAUNCHER and FLAG_ACTIVITY_NEW_TASK start the activity the way a
                // launcher tap does, from the bubble's context.
                controller.context.startActivity(new Intent(controller.context, DriverLauncherActivity.class)
                        .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                // Every kind other than 0 casts value to Throwable, so this branch must only
                // receive errors.
                log.error("Bubble accept failed", (Throwable) value);
                controller.close();
        }
    }
}
