package app.batch

/** What is known of a batch file when it is closed. */
class BatchInfo
