package orders;

/**
 * The dispatch state an active trip keeps (ActiveTripPresenter.dispatchState).
 */
public enum DispatchState {
}
