/*
 * Every public fetcher funnels through the private fetch helper. The helper creates a new
 * MutableLiveData, launches the given suspend block in this scope and returns the LiveData without
 * waiting for the block. All requests share one SupervisorJob, which onCleared cancels, ending any
 * fetch still running. Calling a member twice starts two independent requests, each with its own
 * LiveData. Some members fix lang to "en" and others pass the caller's lang through, so check each
 * one before changing languages.
 */
package app.stock.fetch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ApiResult
import com.dalrotra.smezone.responseBean.DurationResModel
import com.dalrotra.smezone.responseBean.FiiDiiResModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import com.dalrotra.smezone.responseBean.OnDalneZoModel
import com.dalrotra.smezone.responseBean.OnFinancialsBSModel
import com.dalrotra.smezone.responseBean.OnFinancialsCFModel
import com.dalrotra.smezone.responseBean.OnFinancialsPLModel
import com.dalrotra.smezone.responseBean.OnFundaGrowthModel
import com.dalrotra.smezone.responseBean.OnFundaRatioModel
import com.dalrotra.smezone.responseBean.OnFundaRatioCatModel
import com.dalrotra.smezone.responseBean.OnFundaResultsModel
import com.dalrotra.smezone.responseBean.OnFundaResultsTypeModel
import com.dalrotra.smezone.responseBean.OnGrowthComparisonModel
import com.dalrotra.smezone.responseBean.OnInsiderModel
import com.dalrotra.smezone.responseBean.OnMfHoldingDataModel
import com.dalrotra.smezone.responseBean.OnMfHoldingDateModel
import com.dalrotra.smezone.responseBean.OnReleasedModel
import com.dalrotra.smezone.responseBean.OnResultsModel
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel
import com.dalrotra.smezone.responseBean.OnShareHolderDateModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * View model of the stock lists, the stock detail tabs and the news dashboard. It is also the
 * coroutine scope the screens launch their fetches in; the scope runs on the main thread, because
 * the fetch functions set LiveData values directly. Each member starts its fetch and returns the
 * LiveData that gets Loading and then the request's result.
 */
class StockDetailsViewModel : ViewModel(), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Dispatchers.Main makes each
     * launched block start on the main thread, where LiveData values may be set directly. The job
     * lasts until onCleared.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * dispatcher, launchContext() and scope() all return this same context, so anything launched
     * with them joins this view model's job and is cancelled by onCleared.
     */
    val dispatcher: CoroutineContext get() = coroutineContext

    fun launchContext(): CoroutineContext = coroutineContext

    fun scope(): CoroutineContext = coroutineContext

    /**
     * The block receives the new LiveData. fetch itself writes nothing into it, so every value,
     * Loading included, comes from the block.
     */
    private fun <T> fetch(block: suspend (MutableLiveData<T>) -> Unit): MutableLiveData<T> {
        val liveData = MutableLiveData<T>()
        // The block inherits the main dispatcher and the supervisor job from this scope.
        launch { block(liveData) }
        // This is returned before the request completes; observers see nothing until the block
        // sets a value.
        return liveData
    }

    // Stock lists (home tabs)

    fun getDurations(context: Context) =
        fetch<ApiResult<List<DurationResModel>>> { DurationFetch(it, context, "en") }

    /**
     * page and pageSize are forwarded as strings unchanged, and lang is fixed to "en".
     */
    fun fetchStocksByPeriod(context: Context, periodType: String, page: String, pageSize: String) =
        fetch<ApiResult<List<OnAllStocksModel>>> { AllStocksCoroutine(it, context, periodType, page, pageSize, "en") }

    /**
     * The trailing () invokes the value GainersStocksFetch(...) returns, inside the same
     * coroutine.
     */
    fun getGainersStocks(context: Context, durationId: String, page: String, pageSize: String) =
        fetch<ApiResult<List<OnAllStocksModel>>> { GainersStocksFetch(it, context, durationId, page, pageSize, "en")() }

    /**
     * durationType is forwarded in the position that getGainersStocks uses for durationId.
     */
    fun getLosersStocks(context: Context, durationType: String, page: String, pageSize: String) =
        fetch<ApiResult<List<OnAllStocksModel>>> { LosersStocksCoroutine(it, context, durationType, page, pageSize, "en") }

    /**
     * A null query is sent as an empty string, e.g. searchData(ctx, null, "1", "20", "en")
     * searches with "".
     */
    fun searchData(context: Context, query: String?, page: String, pageSize: String, lang: String) =
        fetch<ApiResult<List<OnSearchDataModel>>> { SearchDataFetch(it, context, query ?: "", page, pageSize, lang) }

    // News dashboard

    fun getAllInsiderDeals(context: Context, page: String, pageSize: String) =
        fetch<ApiResult<List<OnInsiderModel>>> { AllInsiderDealsCoroutine(it, context, page, pageSize, "en") }

    /**
     * This follows the same paging pattern as getAllInsiderDeals, with lang fixed to "en".
     */
    fun getAllBulkDeals(context: Context, page: String, pageSize: String) =
        fetch<ApiResult<List<OnBulkDealModel>>> { AllBulkDealsCoroutine(it, context, page, pageSize, "en") }

    /**
     * Here lang comes from the caller rather than being fixed.
     */
    fun releasedFetch(context: Context, page: String, pageSize: String, lang: String) =
        fetch<ApiResult<List<OnReleasedModel>>> { StockReleasedFetch(it, context, page, pageSize, lang) }

    /**
     * The trailing () invokes what GrowthComparisonFetch(...) returns; there are no paging
     * arguments.
     */
    fun growthComparisonFetch(context: Context, lang: String) =
        fetch<ApiResult<List<OnGrowthComparisonModel>>> { GrowthComparisonFetch(it, context, lang)() }

    /**
     * periodType goes first, ahead of page and pageSize.
     */
    fun getSmeResults(context: Context, periodType: String, page: String, pageSize: String) =
        fetch<ApiResult<List<OnResultsModel>>> { StockResultsFetch(it, context, periodType, page, pageSize, "en") }

    /**
     * This takes no paging values, only the caller's lang.
     */
    fun fetchFiiDiiDaily(context: Context, lang: String) =
        fetch<ApiResult<List<FiiDiiResModel>>> { FiiDiiDailyFetch(it, context, lang) }

    // Stock detail tabs: deals, insiders, MF holdings, shareholding

    fun getBulkDealData(context: Context, securityId: String, page: String, pageSize: String, lang: String) =
        fetch<ApiResult<List<OnBulkDealModel>>> { StockBulkDealFetch(it, context, securityId, page, pageSize, lang) }

    /**
     * It takes the same arguments as getBulkDealData, but the result is a List<OnDalneZoModel>.
     */
    fun getBlockDealData(context: Context, securityId: String, page: String, pageSize: String, lang: String) =
        fetch<ApiResult<List<OnDalneZoModel>>> { StockBlockDealsFetch(it, context, securityId, page, pageSize, lang) }

    /**
     * The arguments are forwarded in order: securityId, page, pageSize, lang.
     */
    fun insiderDealsForSecurity(context: Context, securityId: String, page: String, pageSize: String, lang: String) =
        fetch<ApiResult<List<OnInsiderModel>>> { InsiderDealsForSecurityCoroutine(it, context, securityId, page, pageSize, lang) }

    /**
     * This returns OnMfHoldingDateModel rows for the security, with no paging.
     */
    fun fetchMfSchemeForDate(context: Context, securityId: String, lang: String) =
        fetch<ApiResult<List<OnMfHoldingDateModel>>> { MfSchemeForDateCoroutine(it, context, securityId, lang) }

    /**
     * date sits between securityId and page in the forwarded arguments.
     */
    fun fetchMfSchemeForData(context: Context, securityId: String, date: String, page: String, pageSize: String, lang: String) =
        fetch<ApiResult<List<OnMfHoldingDataModel>>> { MfSchemeForDataCoroutine(it, context, securityId, date, page, pageSize, lang) }

    /**
     * Both shareholding fetchers fix lang to "en".
     */
    fun getShareHolderDates(context: Context, securityId: String) =
        fetch<ApiResult<List<OnShareHolderDateModel>>> { ShareHolderDateFetch(it, context, securityId, "en") }

    /**
     * This adds the date argument after securityId.
     */
    fun getShareHolderData(context: Context, securityId: String, date: String) =
        fetch<ApiResult<List<OnShareHolderDataModel>>> { ShareHolderDataFetch(it, context, securityId, date, "en") }

    // Stock detail tabs: financial statements and fundamentals

    fun getFinancialsBSData(context: Context, securityId: String) =
        fetch<ApiResult<List<OnFundaResultsTypeModel>>> { StockBalanceSheetFetch(it, context, securityId, "en") }

    /**
     * This yields a single OnFinancialsBSModel for one statementTypeId, not a list.
     */
    fun getBalanceSheetStatementSet(context: Context, securityId: String, statementTypeId: String) =
        fetch<ApiResult<OnFinancialsBSModel>> { BalanceSheetStatementSetCoroutine(it, context, securityId, statementTypeId, "en") }

    /**
     * getFinancialsBSData, getFinancialsPL and getFinancialsCF all run StockBalanceSheetFetch with
     * the same arguments, so the three calls ask for the same statement types.
     */
    fun getFinancialsPL(context: Context, securityId: String) =
        fetch<ApiResult<List<OnFundaResultsTypeModel>>> { StockBalanceSheetFetch(it, context, securityId, "en") }

    /**
     * Unlike getFinancialsPL, lang here comes from the caller.
     */
    fun getProfitLossStatementSet(context: Context, securityId: String, statementTypeId: String, lang: String) =
        fetch<ApiResult<OnFinancialsPLModel>> { StockProfitLossFetch(it, context, securityId, statementTypeId, lang) }

    // The cash-flow tab's statement types; its type spinner then asks for the chosen type's rows (cashFlow).
    fun getFinancialsCF(context: Context, securityId: String) =
        fetch<ApiResult<List<OnFundaResultsTypeModel>>> { StockBalanceSheetFetch(it, context, securityId, "en") }

    /**
     * This yields a single OnFinancialsCFModel for the chosen statementTypeId.
     */
    fun cashFlow(context: Context, securityId: String, statementTypeId: String, lang: String) =
        fetch<ApiResult<OnFinancialsCFModel>> { StockCashFlowFetch(it, context, securityId, statementTypeId, lang) }

    // No statement type is chosen before the growth rows arrive; "" leaves the type to the server.
    fun getFundaGrowthData(context: Context, securityId: String, lang: String) =
        fetch<ApiResult<List<OnFundaGrowthModel>>> { GrowthPatternFetch(it, context, securityId, "", lang)() }

    /**
     * The LiveData's value type admits null, so observers must handle null as well as Success and
     * Failure.
     */
    fun getFundaResultTypeApi(context: Context, securityId: String, durationType: String, lang: String) =
        fetch<ApiResult<List<OnFundaResultsTypeModel>>?> { FundaResultTypeLoader(it, context, securityId, durationType, lang)() }

    /**
     * Both the ApiResult and the model inside it are nullable. lang is fixed to "en", while
     * durationType and statementTypeId pass through.
     */
    fun getFundamentalResultTypeApi(context: Context, securityId: String, durationType: String, statementTypeId: String) =
        fetch<ApiResult<OnFundaResultsModel?>?> { FundaResultLoader(it, context, securityId, durationType, statementTypeId, "en")() }

    /**
     * The financial-ratio fetchers use nullable value types and forward the caller's lang.
     */
    fun fetchFinancialRatioCategories(context: Context, securityId: String, lang: String) =
        fetch<ApiResult<List<OnFundaRatioCatModel>>?> { FinancialRatioCatLoader(it, context, securityId, lang)() }

    fun fetchFinancialRatioTypes(context: Context, securityId: String, lang: String) =
        fetch<ApiResult<List<OnFundaResultsTypeModel>>?> { FinancialRatioTypeLoader(it, context, securityId, lang)() }

    /**
     * ratio is forwarded before category; swapping them changes the request.
     */
    fun fetchFinancialRatioStats(context: Context, securityId: String, ratio: String, category: String, lang: String) =
        fetch<ApiResult<OnFundaRatioModel?>?> { FinancialRatioStatLoader(it, context, securityId, ratio, category, lang)() }

    /**
     * This cancels the SupervisorJob, and with it every coroutine launched through fetch that is
     * still active.
     */
    override fun onCleared() {
        cancel()
    }
}
