/*
 * Builds a controller on demand, choosing by kind among four recipes that read the same four
 * untyped slots. Kind 0 makes a UserInfoController from a provider's client. Kind 1 makes an
 * ActionController whose completable comes from the host parent's repository. Kind 2 defers to
 * ControllerFlows.createController, and every other kind makes a DetailsController from an
 * ExtendedControllerProvider. The slots are cast on each get(), so a caller must fill them with
 * the types its kind expects or get() throws ClassCastException.
 */
package controllers;

import androidx.appcompat.widget.j3_2;

import app.api.ApiSettings;
import app.api.RequestCommand;
import app.handlers.ActionController;
import app.handlers.BaseController;
import app.handlers.PaymentGatewayEntry;
import app.handlers.UserInfoController;

import app.session4.Transition;

import client.Client;

import data.Repository;

import details.DetailsController;
import details.DetailsRequest;

import flows.ControllerFlows;

import messages.DetailsData;
import messages.DetailsOptions;
import messages.SessionData;

import providers.ExtendedControllerProvider;

import repositories.RemoteRepository;

import screens.HostController;

import state.AppState;

import users.UserProfile;

import java.io.Serializable;
import java.util.function.Supplier;

public final class DeferredFactory implements Supplier {
    /**
     * Selects the recipe in get(); any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;
    public final Object data;
    public final Object extra;

    /**
     * The Serializable goes into data; for kind 0, ControllerProvider passes the profile here,
     * itself as owner, the name as argument and the gateway entry as extra.
     */
    public DeferredFactory(int kind, Serializable serializable, Object owner, Object argument, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        data = serializable;
        this.extra = extra;
    }

    @Override
    public final Object get() {
        // Kinds 0 and the default branch always give their controller this transition; kind 1 uses
        // it only when exactly one child waits.
        Transition toBottom = Transition.TO_BOTTOM;
        int kind = this.kind;
        Object extra = this.extra;
        Object data = this.data;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    ControllerProvider provider = (ControllerProvider) owner;
                    String name = (String) argument;
                    UserProfile profile = (UserProfile) data;
                    PaymentGatewayEntry entry = (PaymentGatewayEntry) extra;
                    // These getClass() calls throw NullPointerException early if the provider or
                    // the gateway entry is null; the entry is not otherwise used.
                    provider.getClass();
                    entry.getClass();
                    Client client = provider.client;
                    BaseController controller = new UserInfoController(client, name, profile, "UserInfo");
                    controller.transition = toBottom;
                    return controller;
                }
            case 1:
                {
                    j3_2 host = (j3_2) owner;
                    String first = (String) argument;
                    String second = (String) data;
                    AppState state = (AppState) extra;
                    // With exactly one child waiting in host the controller slides to the bottom;
                    // any other size slides right to left.
                    Transition transition = host.waiting.size() != 1 ? Transition.RIGHT_TO_LEFT : toBottom;
                    // The parent must be a HostController and its repository a RemoteRepository,
                    // or these casts throw.
                    BaseController parent = (HostController) host.parent;
                    Client client = parent.client;
                    Repository repository = (RemoteRepository) parent.getRepository();
                    SessionData session = state.data.session;
                    repository.getClass();
                    // The request command is built from the session held by state when get() runs,
                    // and the resulting completable is handed to the new controller.
                    io.reactivex.rxjava3.core.a_2 completable = repository.execute(new RequestCommand(session));
                    return new ActionController(client, first, second, transition, completable);
                }
            case 2:
                return ((ControllerFlows) owner).createController((AppState) data, (ApiSettings) extra, (String) argument);
            // Reached for every kind other than 0, 1 and 2, including negative values.
            default:
                {
                    ControllerProvider provider = (ExtendedControllerProvider) owner;
                    DetailsRequest request = (DetailsRequest) argument;
                    DetailsData details = (DetailsData) data;
                    DetailsOptions options = (DetailsOptions) extra;
                    Client client = provider.client;
                    BaseController controller = new DetailsController(client, request, details, options);
                    controller.transition = toBottom;
                    return controller;
                }
        }
    }

    /**
     * Fixes kind at 2 and takes typed arguments, so get() on such an instance always goes to
     * ControllerFlows.createController.
     */
    public DeferredFactory(ControllerFlows owner, AppState data, ApiSettings extra, String argument) {
        kind = 2;
        this.owner = owner;
        this.data = data;
        this.extra = extra;
        this.argument = argument;
    }
}
