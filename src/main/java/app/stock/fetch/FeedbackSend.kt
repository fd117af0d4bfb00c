package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.ApiRepoSingleton
import app.repository.sendFeedbackApiCall
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.FeedbackResModel
import kotlinx.coroutines.coroutineScope

/**
 * Sends message with the app id, email and user name. Each invoke sends it again, and
 * nothing here prevents duplicates.
 */
class FeedbackSend(
    private val resultLiveData: MutableLiveData<ApiResult<FeedbackResModel>>,
    private val context: Context,
    private val appId: String,
    private val email: String,
    private val username: String,
    private val message: String
) {
    suspend operator fun invoke(){
        // Emit loading state
        resultLiveData.postValue(ApiResult.Loading())

        if(ApiRepoSingleton.instance == null){
            ApiRepoSingleton.instance = ApiRepoSingleton()
        }

        // Suspends until the call completes. On failure the exception propagates and only Loading
        // was emitted.
        val result = coroutineScope {
            sendFeedbackApiCall(
                context,
                appId,
                email,
                username,
                message
            )
        }
        // Emit the result
        resultLiveData.postValue(result)

    }

}
