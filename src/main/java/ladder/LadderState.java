package ladder;

/**
 * The state the driver's ladder screen shows (DriverLadderActivity.ladderState), which its screen
 * state's selector (FieldSelectorFunction 9) reads.
 */
public final class LadderState {
}
