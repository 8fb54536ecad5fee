/*
 * Extends PresenterContext with what a flow's screen presenter needs: a target for its actions,
 * plus screen strings, text resources, money and date formatters and icons.
 */
package flow;

import app.core.PresenterContext;

import format.DateFormatter;
import format.MoneyFormatter;

import icons.IconProvider;

import strings.ScreenStrings;

import text.TextResources;

/**
 * What a flow's screen presenter is made in: the screen host (its session, closing the screen),
 * where the screen's actions go, and what it shows texts, amounts, dates and icons with.
 */
public interface FlowContext extends PresenterContext {
    /**
     * Receives each action the screen presenter emits.
     */
    void onAction(Object action);

    ScreenStrings screenStrings();

    TextResources texts();

    MoneyFormatter moneyFormatter();

    DateFormatter dateFormatter();

    IconProvider icons();
}
