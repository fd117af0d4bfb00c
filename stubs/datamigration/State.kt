package datamigration

/** Stand-in: DataStore's internal read state (androidx.datastore.core.State is not public), the superclass of [Final]. */
abstract class State<T>
