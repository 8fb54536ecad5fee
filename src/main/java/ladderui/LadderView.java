package ladderui;

/**
 * The driver's ladder screen as its screen state's selector (FieldSelectorFunction 9) reads it:
 * DriverLadderActivity, whose ladder state it picks.
 */
public interface LadderView {
}
