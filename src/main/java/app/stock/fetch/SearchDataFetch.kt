package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.getSearchDataApi
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import kotlinx.coroutines.coroutineScope

/**
 * Must run on the main thread, since value is set directly. The dates are passed through as given,
 * with no check of format or order.
 */
suspend fun SearchDataFetch(
    apiCallStatus: MutableLiveData<ApiResult<List<OnSearchDataModel>>>,
    context : Context,
    commonInput : String,
    key : String,
    checkFrom_date : String,
    checkTo_data : String


) {
    apiCallStatus.value = ApiResult.Loading(null)
    // Make sure the repository instance exists before the request runs
    if(ApiRepoSingleton.instance == null){
        ApiRepoSingleton.instance =  ApiRepoSingleton()
    }
    // A thrown failure leaves the status at Loading.
    val get = coroutineScope { getSearchDataApi(context,commonInput,key,checkFrom_date,checkTo_data) }
    apiCallStatus.value = get

}
