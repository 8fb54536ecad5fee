package scheme;

/**
 * What a colour scheme factory (app.theme2.ColorSchemeFactory) is made with; no file calls a
 * member of it.
 */
public interface SchemeVisitor {
}
