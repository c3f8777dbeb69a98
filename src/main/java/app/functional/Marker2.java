/*
 * An empty marker interface; nothing in it uses the type parameter R.
 */
package app.functional;

public interface Marker2<R> {
}
