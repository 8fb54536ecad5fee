/*
 * Pairs an OrderPresenter with a kind so that one object acts as both Function and Consumer for
 * route display. Kind 0 maps any input to the session's DriverProfile and logs errors, while other
 * kinds turn a String into an API request and show the resulting List through SHOW_ROUTE.
 */
package app.dispatch;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import app.api.ApiClient;
import app.api.ApiMapper;
import app.handler.OrderChannelController;
import app.handlers.ApiCallback;
import app.log.BaseLogger;
import app.messages2.DriverProfile;
import app.viewactions.RouteAction;

public final class RouteMapper implements Function, Consumer {
    public final int kind;
    public final OrderPresenter owner;

    public RouteMapper(OrderPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object apply(Object t) {
        switch (this.kind) {
            case 0:
                OrderChannelController orderChannelController = (OrderChannelController) this.owner.session();
                // The input is ignored; the value comes from the controller's driverInfo.
                return (DriverProfile) orderChannelController.driverInfo;
            default:
                String str = (String) t;
                // owner.source is cast to ApiClient here and to BaseLogger in accept, so the same
                // object must satisfy both casts.
                ApiClient client = (ApiClient) this.owner.source;
                return client.request(this.owner, new ApiCallback(client, 25, str), new ApiMapper(client, 15));
        }
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0:
                ((BaseLogger) this.owner.source).error("Impossible to display the route", (Throwable) object);
                break;
            default:
                this.owner.setProperty(RouteAction.SHOW_ROUTE, (List) object);
                break;
        }
    }
}
