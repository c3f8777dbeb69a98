/* Stand-in for the Xendit SDK's token callback (com.xendit:xendit-android is not served); see com.xendit.Xendit. */
package com.xendit;

import com.xendit.Models.Token;
import com.xendit.Models.XenditError;

public abstract class TokenCallback {
    public abstract void onSuccess(Token token);

    public abstract void onError(XenditError error);
}
