/* Stand-in for the Xendit SDK's 3DS authentication callback (com.xendit:xendit-android is not served); see com.xendit.Xendit. */
package com.xendit;

import com.xendit.Models.Authentication;
import com.xendit.Models.XenditError;

public abstract class AuthenticationCallback {
    public abstract void onSuccess(Authentication authentication);

    public abstract void onError(XenditError error);
}
