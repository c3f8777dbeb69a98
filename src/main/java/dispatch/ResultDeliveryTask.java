/*
 * Delivers one immediate result through a result registry. It maps the request index to a key,
 * then the key to a callback, and stores the value when no callback is attached.
 */
package dispatch;

import contract.ResultContract;
import result.ResultCallback;
import result.ResultRegistry;

public final class ResultDeliveryTask implements Runnable {
	public final ForgotPinClickFunction.Registry delivery;
	public final int index;
	public final ResultContract.ImmediateResult result;

	public ResultDeliveryTask(ForgotPinClickFunction.Registry delivery, int index, ResultContract.ImmediateResult result) {
		this.delivery = delivery;
		this.index = index;
		this.result = result;
	}

	@Override
	public final void run() {
		ResultRegistry d = delivery;
		int i = index;
		Object value = result.value;
		// An index with no registered key drops the result without a trace.
		String key = (String) d.requestCodeToKey.get(i);
		if (key != null) {
			ResultRegistry.CallbackEntry entry = (ResultRegistry.CallbackEntry) d.keyToCallback.get(key);
			if (entry != null) {
				ResultCallback callback = entry.callback;
				if (callback != null) {
					// Delivers only if the key was marked as launched, and removing it consumes
					// that mark, so a repeat delivery for the same key is ignored. Either way
					// nothing is stored.
					if (d.launchedKeys.remove(key)) {
						callback.onResult(value);
					}
					return;
				}
			}
			// No live callback: keep the result until one is registered.
			d.pendingResults.remove(key);
			d.parsedPendingResults.put(key, value);
		}
	}
}
