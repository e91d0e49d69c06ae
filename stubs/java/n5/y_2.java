package n5;

/** Stand-in for the crash reporter's core: d = its start time, g = the controller that keeps the log and reports. */
public final class y_2 {
    public final long d = System.currentTimeMillis();
    public final q_2 g = new q_2();
}
