/*
 * Logs each Branch IO argument through ErrorLogger and always returns false from invoke.
 */
package app.deeplink3

import app.portal.deeplink.BranchIoArg
import logging.ErrorLogger

class BranchDataLogger(
    router: HomeDeeplinkRouter
) : (BranchIoArg) -> Boolean {

    override fun invoke(arg: BranchIoArg): Boolean {
        ErrorLogger.log("Branch IO data : $arg")
        return false
    }

}
