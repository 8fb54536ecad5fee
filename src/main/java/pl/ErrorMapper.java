/*
 * accept only navigates. It casts the repository to a ControllerProvider, reads that provider's
 * scheduler as an ActivityNavigator, and opens the send credit screen sliding right to left. The
 * repository must be a ControllerProvider and the id an Integer, or a cast fails.
 */
package pl;

/**
 * The callback of a recipient lookup that the search screen runs through its repository
 * (RecipientRepository.execute): the repository, and which callback it is (18). It opens the send
 * credit screen with the id of the presenter the lookup made.
 */
public final class ErrorMapper implements java.util.function.Consumer {
    public final RecipientRepository repository;
    public final int kind;

    public ErrorMapper(RecipientRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void accept(Object childId) {
        ((navigation.ActivityNavigator) ((controllers.ControllerProvider) repository).scheduler).open(
                com.lanviren.taxi.newdriver.view.account.transfer.DriverSendCreditActivity.class, (Integer) childId,
                app.session4.Transition.RIGHT_TO_LEFT);
    }
}
