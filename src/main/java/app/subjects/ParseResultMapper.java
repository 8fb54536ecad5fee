/*
 * One class serving as both an RxJava Function and a Consumer, with behaviour chosen by kind.
 * apply handles kinds 15, 1 and 2, and accept handles kind 11. Any other kind throws
 * IllegalStateException from whichever method is called, so a mapper built for apply must never be
 * used as a consumer, and the reverse.
 */
package app.subjects;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

import format.MoneyFormatter;
import messages.Money;
import app.log.BaseLogger;

/**
 * The side menu presenter's small mappers and consumers, by kind: 15 the driver's active order
 * state (an Optional) as whether there is one, 1 the driver as an Optional, 2 the wallet balance
 * (an Optional Money) as its text, 11 the answer to the recommended update, which is only logged.
 */
public final class ParseResultMapper implements Function, Consumer {
    public static final BaseLogger LOGGER = BaseLogger.forClass(ParseResultMapper.class);
    public final int kind;

    public ParseResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 15:
                // Returns a Boolean that is true when the Optional holds a value.
                return ((Optional) value).isPresent();
            case 1:
                // Wraps the value, so a null becomes an empty Optional.
                return Optional.ofNullable(value);
            case 2:
                // An empty balance stays an empty Optional; a new MoneyFormatter is made for each
                // present value.
                return ((Optional) value).map(balance -> new MoneyFormatter().format((Money) balance));
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 11:
                // Only logs; nothing else is done with the answer.
                LOGGER.info("Recommendation sent: " + value);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
