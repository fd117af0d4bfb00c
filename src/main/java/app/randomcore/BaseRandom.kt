/*
 * Subclasses supply random(), which is called anew for each value, so the subclass decides whether
 * one generator is reused.
 */
package app.randomcore

import kotlin.random.Random

/** A kotlin Random that draws every value from the java.util.Random that [random] gives. */
abstract class BaseRandom : Random() {
    abstract fun random(): java.util.Random

    /**
     * Keeps the top bitCount bits; the mask is 0 only when bitCount is 0. For example, bitCount 8
     * yields 0..255.
     */
    override fun nextBits(bitCount: Int): Int =
        (random().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)

    override fun nextInt(): Int = random().nextInt()

    override fun nextInt(until: Int): Int = random().nextInt(until)

    override fun nextLong(): Long = random().nextLong()

    override fun nextBoolean(): Boolean = random().nextBoolean()

    override fun nextDouble(): Double = random().nextDouble()

    override fun nextFloat(): Float = random().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray {
        random().nextBytes(array)
        return array
    }
}
