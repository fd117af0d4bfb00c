package d

import android.content.Intent

import androidx.activity.ComponentActivity

/**
 * Contract that turns an input of type [I] into an intent to launch and parses the
 * returned result into an output of type [O].
 */
abstract class ActivityResultContract<I, O> {
    /** Builds the intent to launch for the given input. */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /** Parses the returned intent and result code into the output. */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /** Returns a result that is available without launching, or null when the intent has to be launched. */
    open fun getSynchronousResult(
        context: ComponentActivity,
        input: I
    ): SynchronousResult<O>? {
        // With this default, callers always launch the intent.
        return null
    }

    /** Wraps a result that is available without launching. */
    class SynchronousResult<T> internal constructor(value: T) {
        /**
         * Holds the result that callers use instead of launching.
         */
        val value: T = value
    }
}
