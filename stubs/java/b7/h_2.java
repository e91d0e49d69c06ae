package b7;

/** Stand-in for firebase-config's RemoteConfigComponent (not served); it is only named as a provided type. */
public interface h_2 {
}
