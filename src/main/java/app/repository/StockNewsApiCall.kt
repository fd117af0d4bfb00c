/*
 * Fetches one page of news items for a security, passing paging, sort order and language through
 * as strings. The outer invoke is the entry point: it runs the private request object on
 * Dispatchers.IO and converts exceptions to Failure. The request object executes the call
 * synchronously and returns Success only for a 2xx status with a non-null body.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnStockNewsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calls the StockEdge RssFeed API to fetch news for a given ticker.
 */
object StockNewsApiCall {
    private object StockNewsRequest {
        suspend operator fun invoke(
            context: Context,
            securityId: String,
            page: String,
            pageSize: String,
            sortBy: String,
            lang: String
        ): ApiResult<List<OnStockNewsModel>> {
            val service = ApiServiceFactory.createService(context, "https://api.stockedge.com/Api/RssfeedApi/")
            // Named arguments keep the five string parameters from being swapped; they all share
            // one type, so a mix-up would compile silently.
            val responseData = service.stockNews(
                securityId = securityId,
                page       = page,
                pageSize   = pageSize,
                sortBy     = sortBy,
                lang       = lang
            ).execute()
            if (responseData.isSuccessful) {
                return responseData.body()
                    ?.let { data -> ApiResult.Success(data) }
                    ?: ApiResult.Failure(responseData.message().toString())
            } else {
                // For example, a 403 returns Failure("403 Forbidden Error") and a 429 returns
                // Failure("").
                val message = if (responseData.code() == 403) "403 Forbidden Error" else ""
                return ApiResult.Failure(message)
            }
        }
    }

    suspend operator fun invoke(
        context: Context,
        securityId: String,
        page: String,
        pageSize: String,
        sortBy: String,
        lang: String
    ): ApiResult<List<OnStockNewsModel>> {
        return try {
            // execute() blocks, so the IO dispatcher keeps the request off the caller's thread,
            // such as the main thread.
            withContext(Dispatchers.IO) {
                StockNewsRequest(context, securityId, page, pageSize, sortBy, lang)
            }
        } catch (e: Exception) {
            // Timeouts and other I/O exceptions alike end up here as Failure with the exception's
            // message.
            ApiResult.Failure(e.message ?: e.toString())
        }
    }
}
