/*
 * Forwards a context-available notification to a static handler chosen by kind: 0 goes to
 * ForgotPinClickFunction, and any other value goes to FragmentHostActivity's handler.
 */
package dispatch;

import android.content.Context;

import contextaware.ContextListener;
import fragmenthost.FragmentHostActivity;

public final class ContextCallback implements ContextListener {
	public final int kind;
	public final ForgotPinClickFunction owner;

	public ContextCallback(ForgotPinClickFunction owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onContextAvailable(Context context) {
		switch (kind) {
			case 0 -> ForgotPinClickFunction.handleContextAvailable(owner, context);
			// The owner field is typed ForgotPinClickFunction, so this cast succeeds only if that
			// object is also a FragmentHostActivity; otherwise a ClassCastException is thrown.
			default -> FragmentHostActivity.handleContextAvailable((FragmentHostActivity)owner, context);
		}
	}
}
