package com.zalmerex.ocr

// Holds the OCR engine that its lazy accessor [a] hands out.
class OcrProcessor(private val engine: Any) {
    companion object {
        /**
         * Returns the very engine object passed to the constructor.
         */
        fun a(processor: OcrProcessor): Any = processor.engine
    }
}
