/*
 * Lists the two commands: showing progress and showing failure.
 */
package app.commands;

/**
 * Actions a profile deletion view event can carry.
 */
public enum DeleteProfileCommand {
    SHOW_PROGRESS,
    SHOW_DELETE_PROFILE_FAILURE
}
