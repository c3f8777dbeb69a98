/*
 * Supplies saved state as a Bundle to a state registry, chosen by kind: 0 uses
 * ForgotPinClickFunction's saver, and any other value passes the owner to y0_2.a.
 */
package dispatch;

import android.os.Bundle;

import androidx.lifecycle.y0_2;

import state.StateRegistry;

public final class BundleSupplier implements StateRegistry.StateProvider {
	public final int kind;
	public final Object owner;

	public BundleSupplier(Object owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Bundle saveState() {
		return switch (kind) {
			case 0 -> ForgotPinClickFunction.saveRegistryState((ForgotPinClickFunction)owner);
			default -> y0_2.a((y0_2)owner);
		};
	}
}
