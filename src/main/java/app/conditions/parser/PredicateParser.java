package app.conditions.parser;

import app.parser.ParserInput;
import app.util.LogUtils;
import app.util.ServiceLocator;

/**
 * Parses a condition string as a predicate tree. Any exception thrown while parsing is logged and
 * produces an {@link EmptyCondition}.
 */
public final class PredicateParser implements ConditionParser {
    /** {@inheritDoc} */
    @Override
    public Condition parse(final String predicate) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "predicate");

        final Condition condition;
        // Throwable is caught, so any failure inside parsing, not only a syntax error, is logged
        // and becomes an EmptyCondition instead of propagating.
        try {
            condition = ParserInput.Companion.of(predicate).apply(ConditionGrammar.document);
        } catch (final Throwable e) {
            LogUtils.logError(
                    ServiceLocator.getLogging().getLogger(), "Exception parsing predicate \"" + predicate + "\"", null, e, new Object[0], 2);
            return new EmptyCondition();
        }

        return condition;
    }
}
