package app.pigeon

// A pigeon reply still to be delivered to callback.
class PendingReply(val callback: (Any?) -> Unit)
