/*
 * A lazy sequence that skips the first count items of another sequence. The skipping happens on
 * the iterator's first hasNext or next, and repeated drops are folded into one count.
 */
package app.util.sequence

class DropSequence<T>(
    val sequence: Sequence<T>,
    val count: Int
): Sequence<T>, DroppableSequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T> {
        val count = this.count + n
        // If count + n overflows to a negative value, this sequence is wrapped instead of merged;
        // e.g. count Int.MAX_VALUE and n 1 nest a new DropSequence.
        return if (count < 0) DropSequence(this, n) else DropSequence(sequence, count)
    }

    override fun iterator(): Iterator<T> = object: Iterator<T> {
        val iterator = sequence.iterator()
        var left = count

        // Skips at most left items and stops early when the source runs out, so a short source
        // yields nothing.
        private fun drop() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            drop()
            return iterator.hasNext()
        }

        override fun next(): T {
            drop()
            return iterator.next()
        }
    }
}
