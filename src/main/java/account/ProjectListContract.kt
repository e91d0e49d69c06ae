/*
 * Contract between the project list and its view: the shown items, plus a tag the view can change.
 */
package account

/** The project switcher's list: the projects it shows, and the project chosen among them (its tag). */
interface ProjectListContract {
    /** A project the list shows. */
    interface ProjectItem

    interface View {
        var tag: String?
        val items: List<ProjectItem>
    }
}
