/* Stand-in for an unidentified library-internal switch (b_2 case 17). */
package sync;

public class Gate {
    public void setActive(boolean active) {
    }
}
