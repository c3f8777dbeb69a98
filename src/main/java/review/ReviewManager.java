/*
 * Declares two review steps: request review info, then launch the flow using it.
 */
package review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public interface ReviewManager {
	Task<ReviewInfo> requestReviewFlow();

	Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
