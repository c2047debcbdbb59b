/* Stand-in for a Google Play services measurement (scion) internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/measurement. A merged callback made with an owner and a
 * selector; item is what it carries, finish() ends it. */
package callbacks;

public class TaggedCallback {
    public final Object owner;
    public final int kind;
    public Object item;

    public TaggedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void finish() {
    }
}
