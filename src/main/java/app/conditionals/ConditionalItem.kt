/*
 * Only the set is exposed here; evaluating it falls to the code that reads it.
 */
package app.conditionals

import com.allevan.core.conditions.ConditionSet

/** An item shown only while its condition set holds (no set: always); conditions.ConditionSetHolder is one. */
interface ConditionalItem {
    val conditionSet: ConditionSet?
}
