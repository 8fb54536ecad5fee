/*
 * Exposes the controller context's runController in three forms: the raw stream, a completable
 * wrapped with ResultMapper(5), and a user-info flow. It holds the client used by controllers that
 * DeferredFactory builds. It also holds a ViewListener that NavigationConsumer casts to
 * ActivityNavigator to open activities.
 */
package controllers;

import app.handlers.BaseController;
import app.handlers.PaymentGatewayEntry;

import app.session4.ViewListener;

import client.Client;

import app.session4.ResultMapper;

import io.reactivex.rxjava3.core.i_2;
import io.reactivex.rxjava3.internal.operators.maybe.o;

import java.util.function.Consumer;
import java.util.function.Supplier;

import users.UserProfile;

public class ControllerProvider {
    public final Client client;
    public final ViewListener scheduler;
    public final ControllerContext context;

    public ControllerProvider(ControllerContext controllerContext, Client appClient, ViewListener viewlistener) {
        client = appClient;
        scheduler = viewlistener;
        context = controllerContext;
    }

    /**
     * The controller, supplier and consumer go straight to runController; only the resulting
     * stream is wrapped.
     */
    public final io.reactivex.rxjava3.core.a_2 runCompletable(BaseController mController, Supplier supplier, Consumer consumer) {
        i_2 flowable = context.runController(mController, supplier, consumer);
        ResultMapper mapper = new ResultMapper(5);
        return new io.reactivex.rxjava3.internal.operators.completable.a_2(flowable, 5, mapper);
    }

    public final i_2 run(BaseController mController, Supplier supplier, Consumer consumer) {
        return context.runController(mController, supplier, consumer);
    }

    /**
     * Registers a deferred UserInfoController under the gateway key. The start result goes to
     * NavigationConsumer action 3, which opens RegionPickerActivity from the bottom, and the
     * stream is then wrapped with ResultMapper(7).
     */
    public final i_2 runWithUser(UserProfile profile, PaymentGatewayEntry gateway, String s) {
        i_2 f = run(gateway, new DeferredFactory(0, profile, this, s, gateway), new NavigationConsumer(this, 3));
        ResultMapper mapper = new ResultMapper(7);
        return new o(f, mapper, 1);
    }
}
