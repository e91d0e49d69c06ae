package transition;

/** Joins androidx.transition.Slide. */
public class Slide extends androidx.transition.Slide implements Transition {
    public Slide(int slideEdge) {
        super(slideEdge);
    }
}
