/*
 * Connectivity check and task dispatch built on u00.f_2. Each dispatch method calls u00.f_2.b()
 * first, then reads the executor (field s) or the Handler (field r) from the u00.f_2.b object
 * while holding its lock, and hands the task over after releasing it.
 */
package androidutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.Random;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class NetworkUtils {
  public static final int ZERO_DELAY = 0;

  static {
    new Random();
  }

  public static boolean isNetworkConnected() {
    ConnectivityManager cm =
        (ConnectivityManager) u00.f_2.g().
            getSystemService(Context.CONNECTIVITY_SERVICE);

    // A missing ConnectivityManager or no active network means not connected; a connection still
    // being set up counts as connected.
    final NetworkInfo info = (cm != null) ? cm.getActiveNetworkInfo() : null;
    final boolean conn = (info != null) && info.isConnectedOrConnecting();

    return conn;
  }

  public static ScheduledFuture<?> schedule(final Runnable pTask) {
    return scheduleDelayed(pTask, 0);
  }

  /**
   * pDelayMillis is in milliseconds; the returned future lets the caller cancel the task or wait
   * for it.
   */
  public static ScheduledFuture<?> scheduleDelayed(final Runnable pTask, final long pDelayMillis) {
    if (pDelayMillis == 0) {
      u00.f_2.b();
      u00.d_2 executors = u00.f_2.b;
      ScheduledThreadPoolExecutor executor;
      synchronized (executors) {
        executor = executors.s;
      }
      return
          executor.
              schedule(pTask, 0L, TimeUnit.MILLISECONDS);
    }
    else {
      u00.f_2.b();
      u00.d_2 executors = u00.f_2.b;
      ScheduledThreadPoolExecutor executor;
      synchronized (executors) {
        executor = executors.s;
      }
      return
          executor.
              schedule(pTask, pDelayMillis, TimeUnit.MILLISECONDS);
    }
  }

  public static void postToMainThread(final Runnable r) {
    u00.f_2.b();
    u00.d_2 executors = u00.f_2.b;
    Handler handler;
    synchronized (executors) {
      handler = executors.r;
    }
    // r is only queued; it runs later on the Handler's thread, not inside this call.
    handler.post(r);
  }
}
