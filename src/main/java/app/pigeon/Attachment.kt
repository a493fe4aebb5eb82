package app.pigeon

// What a plugin attaches to its binding.
class Attachment
