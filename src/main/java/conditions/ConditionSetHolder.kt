/*
 * Redeclares ConditionalItem's conditionSet as a property, so Kotlin data classes can supply it
 * from their constructors. A null value means the item has no condition set.
 */
package conditions

import com.allevan.core.conditions.ConditionSet

/**
 * The condition set as a property: ConditionSetProvider extends this, so the Kotlin data that
 * provides one (widgets, onboarding pages) overrides it as `override val conditionSet`.
 */
interface ConditionSetHolder : app.conditionals.ConditionalItem {
    override val conditionSet: ConditionSet?
}
