/*
 * Holds a single volatile flag, starting false, whose writes become visible to reads in other
 * threads.
 */
package unnamed;

public class FlagHolder {
    public volatile boolean running = false;
}
