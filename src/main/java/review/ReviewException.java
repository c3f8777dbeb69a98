/*
 * Builds an ApiException with status code -1. Its message reads "Review Error(-1): " followed by
 * the registered name and a documentation anchor for -1, or by nothing when no name is registered.
 */
package review;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Locale;

import reviewerrors.ReviewErrorCodes;

public final class ReviewException extends ApiException {
	public ReviewException() {
		// Appends a link to the error code's documentation when the code is known.
		super(new Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
				!ReviewErrorCodes.errorNames.containsKey(-1) ? ""
						: a00.a_2.j((String) ReviewErrorCodes.errorNames.get(-1),
								" (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
								(String) ReviewErrorCodes.errorAnchors.get(-1), ")"))));
	}
}
