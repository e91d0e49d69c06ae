package app.content.manager

/** The content manager as the source of the current project and content. */
interface ContentSource : ContentManager {
    /** The current project, as PreferencesStorageBinder asks for it. */
    fun get(): String? = currentProject

    /** The current project, as the project switcher's list asks for it. */
    fun getProjectTag(): String? = currentProject

    /** What RequestSigner signs when it is given no payload: the current project. */
    fun currentPayload(): String? = currentProject

    /** The current project, then each project whose content is applied (ConcreteScheduleRemindersService follows it). */
    fun observe(): kotlinx.coroutines.flow.Flow<String?> =
        kotlinx.coroutines.flow.flow { emit(currentProject); projectFlow.collect { emit(it) } }
}
