package app.util.sequence

/** A sequence that can drop its first [n] elements without wrapping itself once more for each drop. */
interface DroppableSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
