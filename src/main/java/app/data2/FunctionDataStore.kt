/*
 * Adapts a function into a DataStore: every readData call runs produceNewData with the given
 * context.
 */
package app.data2

import datamigration.DataStore
import datamigration.ReadContext
import java.io.IOException

class FunctionDataStore<T>(val produceNewData: (ReadContext) -> T) : DataStore<T> {
    @Throws(IOException::class)
    override fun readData(v: ReadContext): T = produceNewData(v)
}
