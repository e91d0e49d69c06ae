package q3;

/** Stand-in for play-services-measurement's holder of the shared flag registry b (an obfuscated internal). */
public final class j1_2 {
    public static final i1_2 b = new i1_2();

    private j1_2() {
    }
}
