package app.actions;

/**
 * User actions on the profile screen; the constants after them are what the profile editor
 * (app.dispatch.ProfileEditor) shows on its screen, made into its actions by
 * query.SwitchBiFunction(26).
 */
public enum ProfileAction {
  EXIT,
  CONFIRM_DELETE_PROFILE, CHECK_VERIFICATION_CODE,
  ALLOW_EDIT, SET_LICENSE, SET_FULL_NAME, SET_PROFILE_IMAGE, SHOW_EDIT_IMAGE_OPTIONS, OBTAIN_IMAGE,
  SHOW_PERMISSION_DECLINED, SHOW_LICENSE_REQUIRED_ERROR, SHOW_LOAD_IMAGE_ERROR,
  SHOW_UPDATE_PROFILE_ERROR
}
