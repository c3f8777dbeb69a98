/*
 * Runs one of many small deferred tasks on a target object, with the integer kind choosing the
 * task: deferred runnables, the keyboard, listener lists, crash-report files, side-sheet settling,
 * popup state, chat reconnection and observer updates. Each branch casts target to its own type,
 * so kind and target must agree or run() throws ClassCastException. Any kind without a branch,
 * including 4, takes the default and treats target as SentryOptions.
 */
package dispatch;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.datadog.android.api.InternalLogger;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.qiscus.sdk.chat.core.data.model.QiscusComment;
import com.qiscus.sdk.chat.core.data.remote.n_2;
import com.qiscus.sdk.chat.core.data.remote.o_2;

import io.sentry.SentryOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Future;

import connectivity.AppState;
import connectivity.NetworkState;
import dragging.DragHelper;
import endicon.DropdownIconDelegate;
import entries.RegistryEntry;
import fileio.SafeFiles;
import ndkcrash.CrashReportLoader;
import ndkcrash.ReadErrorMessage;
import registry.ListenerRegistry;
import support.SupportUtils;

import tracking.AutoCompleteHandler;
import tracking.ComposeStateHelper;
import tracking.ItemViewRef;

public final class TaskRunnable implements Runnable {
	public final int kind;
	public final Object target;

	public TaskRunnable(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0 -> {
				Runnable runnable = ((ForgotPinClickFunction.DeferredExecutor) target).pendingRunnable;
				if (runnable != null) {
					// The runnable is cleared only after it returns, so if it throws, it stays
					// pending.
					runnable.run();
					((ForgotPinClickFunction.DeferredExecutor) target).pendingRunnable = null;
				}
			}
			case 1 -> {
				View textInput = (View) target;
				((InputMethodManager) textInput.getContext().getSystemService("input_method")).showSoftInput(textInput, 0);
			}
			case 2 -> {
				ListenerRegistry listenerRegistry = (ListenerRegistry) target;
				// Each list is walked while its own lock is held. Registered entries stay after
				// handling; queued entries are handled once and then cleared.
				synchronized (listenerRegistry.registered) {
					Iterator<RegistryEntry> it = ((ArrayList<RegistryEntry>) listenerRegistry.registered).iterator();
					while (it.hasNext()) {
						SupportUtils.handle(it.next());
					}
				}
				synchronized (listenerRegistry.queued) {
					Iterator<RegistryEntry> it2 = ((ArrayList<RegistryEntry>) listenerRegistry.queued).iterator();
					while (it2.hasNext()) {
						SupportUtils.handle(it2.next());
					}
					listenerRegistry.queued.clear();
				}
			}
			case 3 -> {
				CrashReportLoader loader = (CrashReportLoader) target;
				m80.j_2.g(loader, "this$0");
				// Does nothing when the storage directory is missing. Otherwise each recognised
				// file name fills one cached field, null content sets that field to null, and any
				// other file name is ignored.
				if (SafeFiles.existsSafe(loader.storageDir, loader.internalLogger)) {
					try {
						File[] files = SafeFiles.listFilesSafe(loader.storageDir, loader.internalLogger);
						if (files != null) {
							for (File file : files) {
								String name = file.getName();
								if (name != null) {
									switch (name) {
										case "network_information":
											String networkContent = loader.readFile(file, loader.fileReader);
											loader.lastNetworkInfo = networkContent != null ? loader.networkInfoDeserializer.deserialize(networkContent) : null;
											break;
										case "last_view_event":
											String viewEventContent = loader.readEventFile(file, loader.eventReader);
											loader.lastViewEvent = viewEventContent != null ? loader.viewEventDeserializer.deserialize(viewEventContent) : null;
											break;
										case "user_information":
											String userContent = loader.readFile(file, loader.fileReader);
											loader.lastUserInfo = userContent != null ? loader.userInfoDeserializer.deserialize(userContent) : null;
											break;
										case "crash_log":
											// The crash log is read with SafeFiles.readTextSafe
											// instead of the loader's own reader.
											String crashContent = SafeFiles.readTextSafe(file, loader.internalLogger);
											loader.lastCrashLog = crashContent != null ? loader.crashLogDeserializer.deserialize(crashContent) : null;
											break;
									}
								}
							}
						}
					} catch (SecurityException exception) {
						loader.internalLogger.log(InternalLogger.Level.ERROR,
							ab.a_2.z0(new InternalLogger.Target[]{InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY}),
							ReadErrorMessage.INSTANCE, exception, false, null);
					} finally {
						// Runs even after a SecurityException, but only when the directory
						// existed.
						loader.cleanUp();
					}
				}
			}
			case 5 -> {
				SideSheetBehavior.b_2 settleRunnable = (SideSheetBehavior.b_2) target;
				settleRunnable.b = false;
				DragHelper dragHelper = settleRunnable.this$0.i;
				// With no drag helper, or once settling stops, state a is applied only while h_2
				// equals 2. While settling continues, a is passed back to a().
				if (dragHelper == null || !dragHelper.continueSettling()) {
					SideSheetBehavior behavior = settleRunnable.this$0;
					if (behavior.h_2 == 2) {
						behavior.s(settleRunnable.a);
					}
				} else {
					settleRunnable.a(settleRunnable.a);
				}
			}
			case 6 -> {
				DropdownIconDelegate delegate = (DropdownIconDelegate) target;
				boolean isPopupShowing = delegate.textView.isPopupShowing();
				// Notifies the delegate before storing the new value, so popupShowing still holds
				// the previous state during the callback.
				delegate.onPopupShowingChanged(isPopupShowing);
				delegate.popupShowing = isPopupShowing;
			}
			case 7 -> QiscusComment.b((QiscusComment) target);
			case 8 -> {
				n_2 api = (n_2) target;
				n_2 instance = n_2.INSTANCE;
				api.getClass();
				// Tries to reconnect only while the network is up; otherwise it cancels any
				// in-flight future, interrupting it if it is running.
				if (NetworkState.isConnected()) {
					if (AppState.foreground) {
						o_2.d();
					}
					if (api.B()) {
						if (AppState.foreground) {
							// A foreground pass resets the counter. In the background, j1 goes 0,
							// 1, 2, 3 over successive calls, and then F(false) stops until a
							// foreground pass resets it.
							api.j1 = 0;
							api.F(true);
						} else if (api.j1 <= 2) {
							// In the background, retry at most three times.
							api.F(false);
							api.j1++;
						}
					}
				} else {
					Future<?> future = api.h1;
					if (future != null) {
						future.cancel(true);
					}
				}
			}
			default -> {
				SentryOptions options = (SentryOptions) target;
				ThreadLocal<ItemViewRef> current = ComposeStateHelper.current;
				// Copies the current release, ProGuard id, SDK version, dist, environment and tags
				// into each registered options observer.
				for (AutoCompleteHandler observer : options.getOptionsObservers()) {
					observer.setRelease(options.getRelease());
					observer.setProguardUuid(options.getProguardUuid());
					observer.setSdkVersion(options.getSdkVersion());
					observer.setDist(options.getDist());
					observer.setEnvironment(options.getEnvironment());
					observer.setTags(options.getTags());
				}
			}
		}
	}
}
