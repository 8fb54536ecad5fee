package threedsecure;

import io.reactivex.rxjava3.core.u;

import app.distance.DistanceFormatProvider;
import app.envimpl.AppEnvironment;

import app.di.ConfigurableService;
import app.di.ServiceLocator;

import cards.CardsPresenter;

import di.ServiceGraph;

public abstract class ThreeDsPresenterBase extends CardsPresenter {

    /**
     * Public and unset by this constructor, so it stays null until assigned.
     */
    public ServiceGraph webClient;
    /**
     * The session graph and the channel's API, which the app's component sets.
     */
    public ServiceLocator settingsAux;
    public ConfigurableService api;
    /** What the phone screen takes its phone verifier from. */
    public verifier.VerifierModule verifierModule;
    /** What the phone screens sign in and ask for codes with (the phone sign-in and number service). */
    public processing.Processors processors;
    /** The chat's store and the component it takes its clock and settings from. */
    public app.di.ChatModule chatModule;

    public ThreeDsPresenterBase(u mainThread, AppEnvironment networkProvider) {
        super(mainThread, networkProvider);
    }

    public final ConfigurableService getApi() {
        return api;
    }

}
