package actions;

/**
 * Actions of the profile editor that are enabled or disabled.
 */
public enum ProfileEditAction {
    ENABLE_EDIT
}
