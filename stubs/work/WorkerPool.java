/* Stand-in for an unidentified library-internal executor (b_2 case 6). */
package work;

public class WorkerPool {
    public void drain() {
    }
}
