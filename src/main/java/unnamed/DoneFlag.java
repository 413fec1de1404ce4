/*
 * Completion flag that starts false; its synchronized methods let any thread set or read it.
 */
package unnamed;

public class DoneFlag {
    private boolean done = false;

    public DoneFlag() {
    }

    public synchronized void markDone() {
        done = true;
    }

    public synchronized boolean isDone() {
        return done;
    }
}
