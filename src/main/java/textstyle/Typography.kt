/*
 * Exposes the bodyXS kind as Typography.Style.bodyXS.
 */
package textstyle

/** The kinds of text under the name the links collection gives them. */
object Typography {
    object Style {
        @JvmField val bodyXS = TextStyle.Kind.bodyXS
    }
}
