package conditions

/** The condition type (app.conditions.Condition) under the name the registration and Pelvalia modules bind and resolve it by. */
interface Condition : app.conditions.Condition
