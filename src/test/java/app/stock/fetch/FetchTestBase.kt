package app.stock.fetch

import android.content.Context
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import app.repository.ApiResult
import app.repository.ResultStatus
import localapi.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the local API server and reads what a view model member posts. */
abstract class FetchTestBase {

    protected val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        LocalApiServer.start()
        // postValue from the main thread is delivered at once, so a fast answer cannot replace
        // Loading before the looper runs (what androidx's InstantTaskExecutorRule does for all threads).
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
            override fun postToMainThread(runnable: Runnable) {
                if (isMainThread) runnable.run() else android.os.Handler(Looper.getMainLooper()).post(runnable)
            }
        })
    }

    @After
    fun restoreExecutor() {
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /** Observes liveData and runs the main looper until a value other than Loading arrives. */
    protected fun <T : ApiResult<*>?> statuses(liveData: LiveData<T>): List<T> {
        val seen = mutableListOf<T>()
        liveData.observeForever { seen.add(it) }
        val end = System.currentTimeMillis() + 20_000
        while (seen.isEmpty() || seen.last()?.status == ResultStatus.LOADING) {
            check(System.currentTimeMillis() < end) { "no answer after ${seen.size} values" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return seen
    }

    /** The data of the answer, after checking that Loading came first and then a success. */
    protected fun <D> answer(liveData: LiveData<out ApiResult<D>?>): D {
        val seen = statuses(liveData)
        assertEquals(ResultStatus.LOADING, seen.first()!!.status)
        assertEquals(ResultStatus.SUCCESS, seen.last()!!.status)
        return seen.last()!!.data!!
    }
}
