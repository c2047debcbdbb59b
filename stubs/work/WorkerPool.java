/* Stand-in for an unidentified library-internal executor (PostedTask case 6). */
package work;

public class WorkerPool {
    public void drain() {
    }
}
