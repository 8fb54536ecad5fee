/*
 * Checks the card-number patterns in CardPatterns.patterns, looked up by CardNetwork, against
 * sample numbers that must match or fail.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

import messages.CardNetwork;

public class CardPatternsTest {
    /**
     * Casts the looked-up entry to Pattern and uses matches(), so the whole number has to fit the
     * pattern, not just a leading part of it.
     */
    private static boolean matches(CardNetwork network, String number) {
        return ((Pattern) CardPatterns.patterns.get(network)).matcher(number).matches();
    }

    @Test
    public void visaTakesThirteenOrSixteenDigitsStartingWithFour() {
        assertTrue(matches(CardNetwork.VISA, "4111111111111111"));
        assertTrue(matches(CardNetwork.VISA, "4222222222222"));
        // Fourteen digits starting with 4 is refused, even though it lies between the accepted 13
        // and 16.
        assertFalse(matches(CardNetwork.VISA, "41111111111111"));
        assertFalse(matches(CardNetwork.VISA, "5111111111111111"));
    }

    @Test
    public void masterCardCoversBothRanges() {
        assertTrue(matches(CardNetwork.MASTER_CARD, "5555555555554444"));
        assertTrue(matches(CardNetwork.MASTER_CARD, "2221000000000009"));
        assertFalse(matches(CardNetwork.MASTER_CARD, "2721000000000000"));
    }
}
