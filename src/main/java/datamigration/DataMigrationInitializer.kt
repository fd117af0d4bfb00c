/*
 * Runs a list of DataStore DataMigration objects inside one updateData call on an InitializerApi.
 * Each migration whose shouldMigrate passes transforms the data in list order, and its cleanUp is
 * queued to run only after that update returns. Cleanup failures are gathered, so every queued
 * cleanup runs before the first error is thrown with later ones suppressed.
 */
package datamigration

import androidx.datastore.core.DataMigration

@Suppress("unused")
class DataMigrationInitializer<T> {

	companion object {

		fun <T> getInitializer(migrations: List<DataMigration<T>>): suspend (api: InitializerApi<T>) -> Unit =
			{ api ->
				runMigrations(migrations, api)
			}

		private suspend fun <T> runMigrations(
			migrations: List<DataMigration<T>>,
			api: InitializerApi<T>
		) {
			val delegateCleanUps = mutableListOf<suspend () -> Unit>()

			api.updateData { startingData ->
				migrations.fold(startingData) { currentData, migration ->
					if (migration.shouldMigrate(currentData)) {
						delegateCleanUps.add { migration.cleanUp() }
						migration.migrate(currentData)
					} else {
						currentData
					}
				}
			}

			// Accumulate errors and rethrow at the end to ensure that all cleanups will run.
			var t: Throwable? = null
			delegateCleanUps.forEach {
				try {
					it.invoke()
				} catch (tt: Throwable) {
					t?.addSuppressed(tt) ?: run { t = tt }
				}
			}

			t?.let { throw it }
		}
	}
}
