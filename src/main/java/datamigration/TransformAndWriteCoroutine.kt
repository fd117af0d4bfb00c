package datamigration

import kotlinx.coroutines.CoroutineScope

/** Builds the block that computes the new data by applying [transform] to [data]. */
internal fun <T> transformAndWriteNewData(
    data: T,
    transform: suspend (t: T) -> T
): suspend CoroutineScope.() -> T = {
    transform(data)
}
