/*
 * Declares a single action with no arguments and no result.
 */
package callback;

public interface Callback {
	void call();
}
