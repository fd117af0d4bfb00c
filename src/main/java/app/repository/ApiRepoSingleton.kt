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

class ApiRepoSingleton {

    private val tag = ApiRepoSingleton::class.simpleName

    suspend fun AllStocksFetch(context: Context, type: String, securitytype: String, filterType: String, quoteSecurityType: String): ApiResult<List<OnAllStocksModel>> =
        context.getAllStocksApi(type, securitytype, filterType, quoteSecurityType)

    suspend fun LosersStocksFetch(context: Context, type: String, securitytype: String, filterType: String, quoteSecurityType: String): ApiResult<List<OnAllStocksModel>> =
        context.getLosersStocksApi(type, securitytype, filterType, quoteSecurityType)

    suspend fun InsiderDealsFetch(context: Context, type: String, securitytype: String, filterType: String): ApiResult<List<OnInsiderModel>> =
        context.getAllInsiderDealsApi(type, securitytype, filterType)

    suspend fun SecurityInfoFetch(context: Context, type: String, symbol: String): ApiResult<OnSecurityInfoModel> =
        context.getLatestSecurityInfoApi(type, symbol)

    suspend fun BalanceSheetStatementSetFetch(context: Context, securityType: String, symbol: String, saveType: String): ApiResult<OnFinancialsBSModel> =
        app.repository.BalanceSheetStatementSetFetch(context, securityType, symbol, saveType)()

    suspend fun MfSchemeDataFetch(context: Context, type: String, fromDate: String, toDate: String, otherFilterKey: String, otherFilterType: String): ApiResult<List<OnMfHoldingDataModel>> =
        app.repository.MfSchemeDataFetch(context, type, fromDate, toDate, otherFilterKey, otherFilterType)()

    suspend fun MfSchemeDateFetch(context: Context, type: String, filterKey: String): ApiResult<List<OnMfHoldingDateModel>> =
        app.repository.MfSchemeDateFetch(context, type, filterKey)()

    suspend fun balanceSheetTypeInfoFetch(context: Context, identifier: String, typeone: String): ApiResult<List<OnFundaResultsTypeModel>> =
        BalanceSheetTypeInfoFetch(context, identifier, typeone)()

    suspend fun blockDealsFetch(context: Context, identifier: String, blockDate: String, fromDate: String, toDate: String): ApiResult<List<OnDalneZoModel>> =
        BlockDealsFetch(context, identifier, blockDate, fromDate, toDate)()

    suspend fun bulkDealFetch(context: Context, identifier: String, bulkDate: String, fromDate: String, toDate: String): ApiResult<List<OnBulkDealModel>> =
        BulkDealsFetch(context, identifier, bulkDate, fromDate, toDate)()

    suspend fun companyDirectorFetch(context: Context, identifier: String, first: String, second: String): ApiResult<List<OnCompanyDirectorModel>> =
        getCompanyDirectorApi(context, identifier, first, second)

    suspend fun latestNewsFetch(context: Context, identifier: String, symbol: String, src: String): ApiResult<List<OnNewsModel>> =
        context.getLatestNewsApi(identifier, symbol, src)

    suspend fun returnsFetch(context: Context, identifier: String, symbol: String): ApiResult<List<ReturnsModel>> =
        getReturnsApi(context, identifier, symbol)

    suspend fun AllBlockDealsCoroutine(context: Context, type: String, securitytype: String, filterType: String): ApiResult<List<OnDalneZoModel>> =
        context.getAllBlockDealsApi(type, securitytype, filterType)

    suspend fun AllBulkDealCoroutine(context: Context, type: String, securitytype: String, filterType: String): ApiResult<List<OnBulkDealModel>> =
        context.getAllBulkDealsApi(type, securitytype, filterType)

    suspend fun InsiderDealsForSecurityCoroutine(context: Context, fetchType: String, securityType: String, insiderType: String, filterType: String): ApiResult<List<OnInsiderModel>> =
        InsiderDealsForSecurityFetch(context, fetchType, securityType, insiderType, filterType)()

    suspend fun cashFlowStatementFetch(context: Context, identifier: String, fromDate: String, toDate: String): ApiResult<OnFinancialsCFModel> =
        CashFlowStatementSetFetch(context, identifier, fromDate, toDate)()

    suspend fun profitLossStatementFetch(context: Context, identifier: String, fromDate: String, toDate: String): ApiResult<OnFinancialsPLModel> =
        ProfitLossStatementSetFetch(context, identifier, fromDate, toDate)()

    suspend fun releasedFetch(context: Context, identifier: String, year: String, type: String): ApiResult<List<OnReleasedModel>> =
        releasedResultApiCall(context, identifier, year, type)

    suspend fun resultsFetch(context: Context, identifier: String, fromDate: String, toDate: String, filt_by: String): ApiResult<List<OnResultsModel>> =
        smeResultsApiCall(context, identifier, fromDate, toDate, filt_by)

    companion object{
        /**
         * Set by the fetch functions on first use, or by getInstance().
         */
        var instance:ApiRepoSingleton?=null

        @JvmName("requireInstance")
        fun getInstance(): ApiRepoSingleton = instance ?: ApiRepoSingleton().also { instance = it }
    }
}
