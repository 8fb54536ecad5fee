/*
 * Each method returns one title or message; an implementation decides the actual text.
 */
package strings;

/**
 * The wallet screens' texts.
 */
public interface ScreenStrings {
    String creditInfoTitle();

    String addCreditTitle();

    String addCreditMessage();

    String topUpSuccessMessage();

    String selectionTitle();

    String saveTitle();
}
