package unnamed;

/**
 * Runnable that sets the thread name while it runs and restores the former name afterwards.
 */
public abstract class NamedRunnable implements Runnable {
    public final String name;

    public NamedRunnable(String format) {  name=format; }

    /**
     * final, so subclasses cannot skip restoring the name. onFinished still runs when doWork
     * throws an unchecked exception, and that exception then propagates.
     */
    @Override public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(name);
        try {
            doWork();
        } catch (InterruptedException ex) {
            onInterrupted(ex);
        } finally {
            Thread.currentThread().setName(oldName);
            onFinished();
        }
    }

    public abstract void doWork() throws InterruptedException;

    /** Where interrupts go. */
    public abstract void onInterrupted(InterruptedException e);

    /** Last execution of the runnable. Invoked after the thread returns to its former name. */
    public abstract void onFinished();
}
