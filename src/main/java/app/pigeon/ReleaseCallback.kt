package app.pigeon

// Passed with a release request to the instance manager, for the API it came from.
class ReleaseCallback(val api: HostApi)
