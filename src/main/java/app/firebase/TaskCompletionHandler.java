/*
 * Handles the completion of a Google Play services Task in one of two ways, chosen by kind, with
 * target cast to the type that kind expects. A target whose type doesn't match its kind fails with
 * ClassCastException inside onComplete.
 */
package app.firebase;

import logging.ErrorLogger;
import app.prefs.AppPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class TaskCompletionHandler<T> implements OnCompleteListener<T> {
    public final int kind;
    public final Object target;

    public TaskCompletionHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    // Kind 0 stores the installation ID; any other kind cancels the scheduled future.
    @Override
    public final void onComplete(Task<T> task) {
        switch (this.kind) {
            case 0: {
                ShopMainViewModel shopMainViewModel = (ShopMainViewModel) this.target;
                // On success the task result is cast to String and saved through the view model's
                // preferences, while a failed task is only logged.
                if (task.isSuccessful()) {
                    AppPreferences appPreferences = shopMainViewModel.getPreference();
                    Object result = task.getResult();
                    appPreferences.saveInstanceId((String) result);
                } else {
                    ErrorLogger.Companion.log("Installations", "Unable to get Installation ID");
                }
                return;
            }
            default: {
                ((ScheduledFuture) this.target).cancel(false);
                return;
            }
        }
    }
}
