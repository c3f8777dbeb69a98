package source

/** Where a chat attachment's file comes from; ChatSupport can hold one as its delegate. */
interface ChatFileSource
