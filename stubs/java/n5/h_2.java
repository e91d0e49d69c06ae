package n5;

/** Stand-in task: runs a report on the worker it was queued on. */
public final class h_2 implements Runnable {
    public final g_2 worker;
    private final Runnable report;

    public h_2(g_2 worker, Runnable report) {
        this.worker = worker;
        this.report = report;
    }

    @Override
    public void run() {
        report.run();
    }
}
