package maps;

/** Joins androidx.lifecycle.Observer for observers of an Event. */
public interface Observer extends androidx.lifecycle.Observer<Event> {
}
