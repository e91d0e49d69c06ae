package app.content.manager;

/** The session as ContentModule binds it: the history of contents. */
public interface ContentHistory extends ContentSession {
}
