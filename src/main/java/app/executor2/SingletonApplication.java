/*
 * Lazily creates one shared instance and helps code reach the main thread: it checks whether the
 * caller runs on the main looper's thread, and it posts runnables through a main-looper handler
 * built on first use. The static mainExecutor is a mode-0 PostingExecutor, so its commands go
 * through postToMainThread.
 */
package app.executor2;

import android.os.Looper;

public final class SingletonApplication extends android.support.v4.media.a_2
{
	public static final PostingExecutor mainExecutor;
	
	public static volatile SingletonApplication instance;
	public CampaignViewModel components = new CampaignViewModel();
	
	static {
		mainExecutor = new PostingExecutor(0);
	}
	
	public static SingletonApplication getInstance()
	{
		if (SingletonApplication.instance != null) {
			return SingletonApplication.instance;
		}
		synchronized (SingletonApplication.class) {
			// The second check under the class lock stops two racing threads from each creating an
			// instance.
			if (SingletonApplication.instance == null) {
				SingletonApplication.instance = new SingletonApplication();
			}
		}
		
		return SingletonApplication.instance;
	}
	
	public final boolean isOnMainThread()
	{
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}
	
	public final void postToMainThread(Runnable runnable)
	{
		CampaignViewModel delegate = components;
		if (delegate.mainHandler == null) {
			synchronized (delegate.lock) {
				if (delegate.mainHandler == null) {
					delegate.mainHandler = CampaignViewModel.createHandler(Looper.getMainLooper());
				}
			}
		}
		delegate.mainHandler.post(runnable);
	}
}
