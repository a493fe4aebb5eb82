package app.pigeon

// The binding an attachment is attached to.
class Binding {
    /**
     * Null until Bindings.attach runs; attach can also set it back to null.
     */
    var attachment: Attachment? = null
}
