package threedsecure;

import io.reactivex.rxjava3.core.u;

import app.cardlist.BaseCardsPresenter;
import app.distance.DistanceFormatProvider;
import app.envimpl.AppEnvironment;

import di.ServiceGraph;

public abstract class ThreeDsPresenterBase extends BaseCardsPresenter {

    /**
     * Public and unset by this constructor, so it stays null until assigned.
     */
    public ServiceGraph webClient;

    public ThreeDsPresenterBase(u mainThread, AppEnvironment networkProvider) {
        super(mainThread, networkProvider);
    }

}
