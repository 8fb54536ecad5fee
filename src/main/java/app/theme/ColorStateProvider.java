package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Provides a color state list.
 */
public interface ColorStateProvider {

  /**
   * Tint used when no other tint is given; it is the ThemeColors singleton.
   */
  ThemeColors DEFAULT_TINT = ThemeColors.INSTANCE;

  /**
   * Resolves the color state list for the given context.
   *
   * @param context A context for resources
   * @return The resolved color state list
   */
  ColorStateList resolveColorStateList(Context context);
}
