package datamigration

import java.io.IOException

/**
 * Stand-in: the DataStore-style read interface that app/data2/FunctionDataStore implements (its
 * library is not identified; it is not androidx.datastore's DataStore).
 */
interface DataStore<T> {
    @Throws(IOException::class)
    fun readData(v: ReadContext): T
}
