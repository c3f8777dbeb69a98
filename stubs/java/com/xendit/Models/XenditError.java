/* Stand-in for the Xendit SDK's error (com.xendit:xendit-android is not served); see com.xendit.Xendit. */
package com.xendit.Models;

public class XenditError {
    private final String errorCode;
    private final String errorMessage;

    public XenditError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }

    @Override
    public String toString() {
        return "XenditError(" + errorCode + ": " + errorMessage + ")";
    }
}
