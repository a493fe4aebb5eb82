package app.pigeon

object Bindings {
    fun attach(binding: Binding, attachment: Attachment?) {
        binding.attachment = attachment
    }
}
