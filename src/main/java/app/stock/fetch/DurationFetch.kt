package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getDurationApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.DurationResModel
import kotlinx.coroutines.coroutineScope

/**
 * Must run on the main thread, since value is set directly. lang is forwarded without
 * validation.
 */
suspend fun DurationFetch(
    apiCallStatus: MutableLiveData<ApiResult<List<DurationResModel>>>,
    context : Context,
    lang : String


) {
    apiCallStatus.value = ApiResult.Loading(null)
    // Make sure the repository instance exists before the request runs
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance =  ApiRepoSingleton()
    }
    // A thrown failure propagates and leaves the status at Loading.
    val get = coroutineScope { context.getDurationApi(lang) }
    apiCallStatus.value = get

}
