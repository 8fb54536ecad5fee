package services;

/**
 * The server's job service: through its api it accepts one (the card list's: makes a card's
 * account the default, app.cardrepo.CardsRepository).
 */
public class JobService {
    public final JobApi api;

    public JobService(JobApi api) {
        this.api = api;
    }
}
