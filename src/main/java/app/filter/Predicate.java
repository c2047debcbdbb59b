/*
 * Single-method test that decides whether a given object matches a condition.
 */
package app.filter;

public interface Predicate {

    boolean apply(Object object);
}
