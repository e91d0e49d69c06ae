package app.conditions;

/** A name of ConditionSetEvaluator, which extends it: the tab bar's view model holds it by this name. */
public interface Configuration {
}
