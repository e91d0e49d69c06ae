package history;

/** Another name of app.content.manager.ContentSession (the history implements it). */
public interface ContentSession extends app.content.manager.ContentHistory {
}
