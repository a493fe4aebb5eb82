package app.pigeon

// Attaches a plugin's attachment to its binding.
object Bindings {
    /**
     * Overwrites any earlier attachment; passing null clears the binding's attachment.
     */
    fun attach(binding: Binding, attachment: Attachment?) {
        binding.attachment = attachment
    }
}
