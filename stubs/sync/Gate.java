/* Stand-in for an unidentified library-internal switch (PostedTask case 17). */
package sync;

public class Gate {
    public void setActive(boolean active) {
    }
}
