package app.pigeon

// Error a pigeon channel reports: a code, a message and details.
class ChannelError(val code: String, val errorMessage: String?, val details: Any?) : Throwable(errorMessage)
