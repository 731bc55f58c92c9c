package unnamed;

public class FlagSetTask extends BaseTask {
    public final TaskHost target;

    public FlagSetTask(TaskHost host) {
        this.target = host;
    }

    /**
     * Only ever sets the flag to true; it never clears it.
     */
    @Override
    public void run() {
        TaskHost.setFlag(target, true);
    }
}
