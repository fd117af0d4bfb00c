package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getCorporateActionsNewsApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnCorpActionNewsModel
import kotlinx.coroutines.coroutineScope

/**
 * Must run on the main thread, since value is set directly.
 */
suspend fun CorporateActionsNewsFetch(
    apiCallStatus: MutableLiveData<ApiResult<List<OnCorpActionNewsModel>>>,
    context : Context,
    securityId : String,
    page : String,
    pageSize : String,
    lang : String


) {
    apiCallStatus.value = ApiResult.Loading(null)
    // Make sure the repository instance exists before the request runs
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance =  ApiRepoSingleton()
    }
    // A thrown failure leaves the status at Loading.
    val get = coroutineScope { context.getCorporateActionsNewsApi(securityId,page,pageSize,lang) }
    apiCallStatus.value = get

}
