package datamigration

/** Stand-in: DataStore's internal InitializerApi (androidx.datastore.core keeps it internal), the data-update handle migrations run in. */
interface InitializerApi<T> {
    suspend fun updateData(transform: suspend (t: T) -> T): T
}
