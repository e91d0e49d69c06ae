package transition;

/** Joins androidx.transition.Transition: the common type of the Fade and Slide joins. */
public interface Transition {
}
