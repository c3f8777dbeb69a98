package app.batch

/** Why a batch file was removed. */
class RemovalReason
