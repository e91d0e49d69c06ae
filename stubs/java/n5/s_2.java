package n5;

/** Stand-in task: records a non-fatal report of a throwable caught on a thread at a time. */
public final class s_2 implements Runnable {
    private final q_2 controller;
    private final long timeMillis;
    private final Throwable throwable;
    private final Thread thread;

    public s_2(q_2 controller, long timeMillis, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public void run() {
        controller.writeNonFatal(timeMillis, throwable, thread);
    }
}
