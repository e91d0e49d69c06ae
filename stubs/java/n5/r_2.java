package n5;

/** Stand-in task: appends one line, stamped with the time since the reporter started, to the controller's log. */
public final class r_2 implements Runnable {
    private final q_2 controller;
    private final long elapsedMillis;
    private final String line;

    public r_2(q_2 controller, long elapsedMillis, String line) {
        this.controller = controller;
        this.elapsedMillis = elapsedMillis;
        this.line = line;
    }

    @Override
    public void run() {
        controller.writeToLog(elapsedMillis, line);
    }
}
