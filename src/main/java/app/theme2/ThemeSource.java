package app.theme2;

/**
 * Where a theme selection's colour schemes come from.
 */
public interface ThemeSource {
}
