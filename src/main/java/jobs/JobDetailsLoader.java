/*
 * Keeps the job acceptor it is given, fixed for its life. Subclasses reach it through the public
 * field.
 */
package jobs;

import acceptance.JobAcceptor;

/**
 * Loads a job's details through the job acceptor; the card list's repository
 * (app.cardrepo.CardsRepository) is one, whose acceptor sends a selected card's account as the
 * default (MultiActionHandler 26 and 24) and deletes a card's account (MultiActionHandler 23).
 */
public class JobDetailsLoader {
    public final JobAcceptor acceptor;

    public JobDetailsLoader(JobAcceptor acceptor) {
        this.acceptor = acceptor;
    }
}
