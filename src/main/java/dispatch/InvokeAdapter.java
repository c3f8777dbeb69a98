/*
 * Adapts the l80.a_2 invoke call to ForgotPinClickFunction.provideValue for the held owner.
 */
package dispatch;

public final class InvokeAdapter implements l80.a_2 {
	public final ForgotPinClickFunction owner;

	public InvokeAdapter(ForgotPinClickFunction owner) {
		this.owner = owner;
	}

	@Override
	public final Object invoke() {
		return ForgotPinClickFunction.provideValue(owner);
	}
}
