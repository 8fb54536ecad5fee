/*
 * Implemented by screen parts that set up on attach and tear down on detach; both calls receive
 * the same holder.
 */
package va;

/**
 * A part of a screen that runs while the screen is attached: told when it is attached and detached.
 */
public interface RouterPlugin {
    void onAttach(LocationSettingsHolder holder);

    void onDetach(LocationSettingsHolder holder);
}
