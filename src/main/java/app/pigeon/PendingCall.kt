package app.pigeon

// A pigeon call waiting for its reply, which is delivered to callback.
class PendingCall(val callback: (Any?) -> Unit)
