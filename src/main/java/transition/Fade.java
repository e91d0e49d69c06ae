package transition;

/** Joins androidx.transition.Fade. */
public class Fade extends androidx.transition.Fade implements Transition {
    public Fade() {
    }

    public Fade(int fadingMode) {
        super(fadingMode);
    }
}
