package task

/** One step of a chain of work; proceed() runs the next step. */
fun interface ChainTask {
    fun proceed()
}
