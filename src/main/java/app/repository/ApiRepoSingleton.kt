/*
 * Gives callers one suspend entry point per market-data request and returns each result wrapped in
 * ApiResult. Each method is a single expression that hands its arguments, unchanged, to one of
 * three kinds of callee: an extension function on Context, a top-level function that takes the
 * context first, or a fetch object that is built from the arguments and invoked at once with ().
 * The only shared state is the companion's instance field, which getInstance fills on its first
 * call. Methods can be called in any order, and no call depends on an earlier one.
 */
package app.repository

import android.content.Context
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel
import com.dalrotra.smezone.responseBean.OnDalneZoModel
import com.dalrotra.smezone.responseBean.OnFinancialsBSModel
import com.dalrotra.smezone.responseBean.OnFinancialsCFModel
import com.dalrotra.smezone.responseBean.OnFinancialsPLModel
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import com.dalrotra.smezone.responseBean.OnInsiderModel
import com.dalrotra.smezone.responseBean.OnMfHoldingDataModel
import com.dalrotra.smezone.responseBean.OnMfHoldingDateModel
import com.dalrotra.smezone.responseBean.OnNewsModel
import com.dalrotra.smezone.responseBean.OnReleasedModel
import com.dalrotra.smezone.responseBean.OnResultsModel
import com.dalrotra.smezone.responseBean.OnSecurityInfoModel
import com.dalrotra.smezone.responseBean.ReturnsModel

/**
 * Holds no fields of its own, so any threading, retrying or error mapping a request gets comes
 * from the called function, not from this class.
 */
class ApiRepoSingleton {

    /**
     * This method and losersStocksFetch take the same arguments and return the same list type;
     * only the called extension differs. Page values stay Strings here, with no range check.
     */
    suspend fun allStocksFetch(context: Context, period: String, page: String, pageSize: String, lang: String): ApiResult<List<OnAllStocksModel>> =
        context.getAllStocksApi(period, page, pageSize, lang)

    suspend fun losersStocksFetch(context: Context, period: String, page: String, pageSize: String, lang: String): ApiResult<List<OnAllStocksModel>> =
        context.getLosersStocksApi(period, page, pageSize, lang)

    suspend fun allInsiderDealsFetch(context: Context, page: String, pageSize: String, lang: String): ApiResult<List<OnInsiderModel>> =
        context.getAllInsiderDealsApi(page, pageSize, lang)

    suspend fun securityInfoFetch(context: Context, securityId: String, lang: String): ApiResult<OnSecurityInfoModel> =
        context.getLatestSecurityInfoApi(securityId, lang)

    /**
     * Builds a fresh callable from the four arguments and calls it immediately, so nothing is kept
     * between requests.
     */
    suspend fun balanceSheetStatementSetFetch(context: Context, securityId: String, statementType: String, lang: String): ApiResult<OnFinancialsBSModel> =
        BalanceSheetStatementSetFetch(context, securityId, statementType, lang)()

    /**
     * Every parameter after context is a String, so swapping date with page or pageSize still
     * compiles and only changes the request sent.
     */
    suspend fun mfSchemeDataFetch(context: Context, securityId: String, date: String, page: String, pageSize: String, lang: String): ApiResult<List<OnMfHoldingDataModel>> =
        MfSchemeDataFetch(context, securityId, date, page, pageSize, lang)()

    suspend fun mfSchemeDateFetch(context: Context, securityId: String, lang: String): ApiResult<List<OnMfHoldingDateModel>> =
        MfSchemeDateFetch(context, securityId, lang)()

    suspend fun balanceSheetTypeInfoFetch(context: Context, securityId: String, lang: String): ApiResult<List<OnFundaResultsTypeModel>> =
        BalanceSheetTypeInfoFetch(context, securityId, lang)()

    suspend fun blockDealsFetch(context: Context, securityId: String, page: String, pageSize: String, lang: String): ApiResult<List<OnDalneZoModel>> =
        BlockDealsFetch(context, securityId, page, pageSize, lang)()

    suspend fun bulkDealFetch(context: Context, securityId: String, page: String, pageSize: String, lang: String): ApiResult<List<OnBulkDealModel>> =
        BulkDealsFetch(context, securityId, page, pageSize, lang)()

    /**
     * Unlike the Context extensions above, this callee and getReturnsApi receive the context as a
     * plain first argument.
     */
    suspend fun companyDirectorFetch(context: Context, securityId: String, date: String, lang: String): ApiResult<List<OnCompanyDirectorModel>> =
        getCompanyDirectorApi(context, securityId, date, lang)

    suspend fun latestNewsFetch(context: Context, page: String, pageSize: String, lang: String): ApiResult<List<OnNewsModel>> =
        context.getLatestNewsApi(page, pageSize, lang)

    suspend fun returnsFetch(context: Context, securityId: String, lang: String): ApiResult<List<ReturnsModel>> =
        getReturnsApi(context, securityId, lang)

    suspend fun allBlockDealsFetch(context: Context, page: String, pageSize: String, lang: String): ApiResult<List<OnDalneZoModel>> =
        context.getAllBlockDealsApi(page, pageSize, lang)

    suspend fun allBulkDealsFetch(context: Context, page: String, pageSize: String, lang: String): ApiResult<List<OnBulkDealModel>> =
        context.getAllBulkDealsApi(page, pageSize, lang)

    /**
     * Differs from allInsiderDealsFetch only by the securityId that narrows the request.
     */
    suspend fun insiderDealsForSecurityFetch(context: Context, securityId: String, page: String, pageSize: String, lang: String): ApiResult<List<OnInsiderModel>> =
        InsiderDealsForSecurityFetch(context, securityId, page, pageSize, lang)()

    suspend fun cashFlowStatementFetch(context: Context, securityId: String, statementType: String, lang: String): ApiResult<OnFinancialsCFModel> =
        CashFlowStatementSetFetch(context, securityId, statementType, lang)()

    suspend fun profitLossStatementFetch(context: Context, securityId: String, statementType: String, lang: String): ApiResult<OnFinancialsPLModel> =
        ProfitLossStatementSetFetch(context, securityId, statementType, lang)()

    suspend fun releasedFetch(context: Context, page: String, pageSize: String, lang: String): ApiResult<List<OnReleasedModel>> =
        releasedResultApiCall(context, page, pageSize, lang)

    suspend fun resultsFetch(context: Context, period: String, page: String, pageSize: String, lang: String): ApiResult<List<OnResultsModel>> =
        smeResultsApiCall(context, period, page, pageSize, lang)

    companion object{
        /**
         * Set by the fetch functions on first use, or by getInstance().
         */
        var instance:ApiRepoSingleton?=null

        // The var instance above already produces a JVM getter named getInstance, so this function
        // is renamed for Java callers to avoid a signature clash. On the first call with instance
        // null, it creates an object and stores it; later calls return that same object until
        // something reassigns instance.
        @JvmName("requireInstance")
        fun getInstance(): ApiRepoSingleton = instance ?: ApiRepoSingleton().also { instance = it }
    }
}
