package d

import android.content.Intent

import androidx.activity.ComponentActivity

/**
 * Contract that turns an input of type [I] into an intent to launch and parses the
 * returned result into an output of type [O].
 */
abstract class a_2<I, O> {
    /** Builds the intent to launch for the given input. */
    abstract fun a(context: ComponentActivity, input: I): Intent

    /** Parses the returned intent and result code into the output. */
    abstract fun c(intent: Intent?, resultCode: Int): O

    /** Returns a result that is available without launching, or null when the intent has to be launched. */
    open fun b(
        context: ComponentActivity,
        input: I
    ): a_3<O>? {
        // With this default, callers always launch the intent.
        return null
    }

    /** Wraps a result that is available without launching. */
    class a_3<T> internal constructor(value: T) {
        /**
         * Holds the result that callers use instead of launching.
         */
        val a: T = value
    }
}
