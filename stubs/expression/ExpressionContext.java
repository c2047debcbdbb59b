/* Stand-in for a Google Play services measurement internal (play-services-measurement is not served),
 * named only by the library-internal copies under app/storage. The expression engine's evaluation context; no members are called. */
package expression;

public class ExpressionContext {
}
