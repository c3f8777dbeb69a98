/*
 * Closes the dialog that delivered the click by cancelling it, whichever button was pressed.
 */
package app.download;

import android.content.DialogInterface;

import com.fendavel.shop.core.baseclass.activity.BaseWebViewActivity;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultValue = BaseWebViewActivity.DEFAULT_VALUE;
        // cancel() also runs any cancel listener registered on the dialog before it is dismissed.
        dialogInterface.cancel();
    }
}
