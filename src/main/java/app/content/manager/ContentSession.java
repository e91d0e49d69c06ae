/*
 * Holds the contents the app knows, the current one and the forced one, and streams the current
 * project. Implementors supply the abstract methods. The default methods only map the content
 * manager's names onto them: project and content go to the current ones, and pending goes to
 * forced. startProcessing calls addContent, and clear calls save, so clear persists the contents
 * rather than emptying them.
 */
package app.content.manager;

import com.allevan.core.content.manager.Content;

import java.util.Set;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * The contents the app knows (the history), the current one and the pending one. The content
 * manager reads them under its own names, which hand on to the history's.
 */
public interface ContentSession {
    String getCurrentProject();

    Content getForcedContent();

    void addContent(Content content);

    Set<Content> getContents();

    void save();

    void setForcedContent(Content content);

    void setCurrentContent(Content content);

    SharedFlow<String> observeCurrentProject();

    Content getCurrentContent();

    default String getProject() {
        return getCurrentProject();
    }

    default Content getContent() {
        return getCurrentContent();
    }

    default void setContent(Content content) {
        setCurrentContent(content);
    }

    default Content getPendingContent() {
        return getForcedContent();
    }

    default void setPendingContent(Content content) {
        setForcedContent(content);
    }

    default SharedFlow<String> getProjectFlow() {
        return observeCurrentProject();
    }

    /** A content enters the history when its processing starts. */
    default void startProcessing(Content content) {
        addContent(content);
    }

    /** Ends a processing or applying step: the contents' states are saved. */
    default void clear() {
        save();
    }
}
