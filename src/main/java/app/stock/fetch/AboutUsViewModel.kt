package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.AboutUsResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * View model of the about-us screen, and the coroutine scope (main thread) in which the main
 * screen checks the version and registers the device and the feedback screen sends feedback.
 */
class AboutUsViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    fun launchContext(): CoroutineContext = coroutineContext

    fun requestContext(): CoroutineContext = coroutineContext

    fun fetchAboutUsData(context: Context, appId: String): MutableLiveData<ApiResult<AboutUsResModel>> {
        val liveData = MutableLiveData<ApiResult<AboutUsResModel>>()
        launch { AboutUsFetch(liveData, context, appId)() }
        return liveData
    }

    override fun onCleared() {
        cancel()
    }
}
