package com.zalmerex.readablecodeflow

// Holds the code scanner that its lazy accessor [i] hands out.
class ReadableCodeScanActivity(private val scanner: Any) {
    companion object {
        /**
         * Returns the very scanner object passed to the constructor.
         */
        fun i(activity: ReadableCodeScanActivity): Any = activity.scanner
    }
}
