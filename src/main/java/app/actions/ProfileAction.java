package app.actions;

/**
 * User actions on the profile screen.
 */
public enum ProfileAction {
  EXIT,
  CONFIRM_DELETE_PROFILE, CHECK_VERIFICATION_CODE
}
