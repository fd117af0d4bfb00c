package datamigration

/** Stand-in: the context a [DataStore] read is given (library not identified). */
class ReadContext
