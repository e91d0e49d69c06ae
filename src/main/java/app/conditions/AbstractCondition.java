/*
 * Adapts typed, JSON-parameterised checks to the Condition interface. Both isSatisfied and observe
 * branch on variant: variant 0 parses the element into a params value and answers from it, and any
 * other variant ignores the element and answers from parameterless defaults. Each step passes
 * through two overridable hops (parseParams to parse, isSatisfiedBy to evaluateParsed to evaluate,
 * observeFor to evaluateParsedFlow to evaluateFlow), so a subclass may override at either level.
 * The final steps throw UnsupportedOperationException naming the concrete class, so a subclass
 * must supply every step its variant reaches.
 */
package app.conditions;

import conditions.MissingParamsException;
import conditions.UnknownFieldException;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

/**
 * T is the subclass's params type; the casts to T in isSatisfiedBy and observeFor are unchecked,
 * so a mismatch surfaces only where evaluation uses the value.
 */
public abstract class AbstractCondition<T extends y8.a_2> implements Condition {
    // Selects between parsing the parameters (0) and the parameterless defaults
    public final int variant;

    public AbstractCondition(int variant) {
        this.variant = variant;
    }

    /**
     * Defaults to variant 0, so conditions built this way require parameters.
     */
    public AbstractCondition() {
        this(0);
    }

    @Override // app.conditions.Condition
    public Flow observe(final JsonElement jsonElement) {
        switch (variant) {
            case 0:
                // Only a Java null counts as missing; a JsonNull element still goes to parse.
                if (jsonElement != null) {
                    // The try covers evaluation as well as parsing, so a SerializationException or
                    // ClassCastException thrown while evaluating is also reported as
                    // UnknownFieldException.
                    try {
                        final y8.a_2 params = parseParams(jsonElement);
                        return observeFor(params);
                    } catch (SerializationException e) {
                        String message = e.getMessage();
                        // getMessage may be null, so a message is built from the element's text;
                        // for the element {"a":1} it reads While parsing {"a":1} something went
                        // wrong.
                        if (message == null) {
                            message = "While parsing " + jsonElement + " something went wrong";
                        }
                        throw new UnknownFieldException(message, 0);
                    } catch (ClassCastException e2) {
                        String message2 = e2.getMessage();
                        if (message2 == null) {
                            message2 = "While parsing " + jsonElement + " and then casting it, something went wrong";
                        }
                        throw new UnknownFieldException(message2, 0);
                    }
                } else {
                    throw MissingParamsException.INSTANCE;
                }
            // Nonzero variants never look at the element, so even a null one is accepted here.
            default:
                return observeByDefault();
        }
    }

    public y8.a_2 parseParams(JsonElement jsonElement) { return parse(jsonElement); }

    @Override // app.conditions.Condition
    public boolean isSatisfied(final JsonElement jsonElement) {
        // Same branching and error mapping as observe, with a one-shot boolean in place of a flow.
        switch (variant) {
            case 0:
                if (jsonElement != null) {
                    try {
                        final y8.a_2 params = parseParams(jsonElement);
                        return isSatisfiedBy(params);
                    } catch (SerializationException e) {
                        String message = e.getMessage();
                        if (message == null) {
                            message = "While parsing " + jsonElement + " something went wrong";
                        }
                        throw new UnknownFieldException(message, 0);
                    } catch (ClassCastException e2) {
                        String message2 = e2.getMessage();
                        if (message2 == null) {
                            message2 = "While parsing " + jsonElement + " and then casting it, something went wrong";
                        }
                        throw new UnknownFieldException(message2, 0);
                    }
                } else {
                    throw MissingParamsException.INSTANCE;
                }
            default:
                return isSatisfiedByDefault();
        }
    }

    public boolean isSatisfiedBy(y8.a_2 params) { return evaluateParsed((T) params); }

    public Flow observeFor(y8.a_2 params) { return evaluateParsedFlow((T) params); }

    public boolean isSatisfiedByDefault() { return evaluateEmpty(); }

    public Flow observeByDefault() { return evaluateFlowEmpty(); }

    // The conditions implement the steps above under these names: variant 0 parses its params and
    // answers from them (evaluateParsed or evaluate), other variants answer from evaluateEmpty.
    public T parse(JsonElement jsonElement) {
        throw unsupported("parse");
    }

    public boolean evaluateParsed(T params) {
        return evaluate(params);
    }

    public boolean evaluate(T params) {
        throw unsupported("evaluate");
    }

    public Flow<Boolean> evaluateParsedFlow(T params) {
        return evaluateFlow(params);
    }

    public Flow<Boolean> evaluateFlow(T params) {
        throw unsupported("evaluateFlow");
    }

    public boolean evaluateEmpty() {
        throw unsupported("evaluateEmpty");
    }

    public Flow<Boolean> evaluateFlowEmpty() {
        throw unsupported("evaluateFlowEmpty");
    }

    /**
     * Returns rather than throws, so each caller writes throw and the compiler sees the method end
     * there.
     */
    private UnsupportedOperationException unsupported(String step) {
        return new UnsupportedOperationException(getClass().getName() + " has no " + step);
    }
}
