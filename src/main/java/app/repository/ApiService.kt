/*
 * Declares the backend's endpoints as Retrofit methods that return a Call; retrofit.create turns
 * the interface into a client, and getAllBlockDealsApi and getAllBulkDealsApi run their Call with
 * execute on Dispatchers.IO. Every GET except getIntraDayPrice carries a lang query, paged lists
 * add page and pageSize, and calls about one security add securityId. The four POSTs take a body
 * instead of queries: three take a ready-made RequestBody and one takes form fields.
 */
package app.repository

import com.dalrotra.smezone.responseBean.AboutUsResModel
import com.dalrotra.smezone.responseBean.DeviceInfoModel
import com.dalrotra.smezone.responseBean.DurationResModel
import com.dalrotra.smezone.responseBean.FeedbackResModel
import com.dalrotra.smezone.responseBean.FiiDiiProvisionalModel
import com.dalrotra.smezone.responseBean.FiiDiiResModel
import com.dalrotra.smezone.responseBean.GraphResModel
import com.dalrotra.smezone.responseBean.OnAllStocksModel
import com.dalrotra.smezone.responseBean.OnBulkDealModel
import com.dalrotra.smezone.responseBean.OnCompanyDirectorModel
import com.dalrotra.smezone.responseBean.OnCompanyDirectorYearModel
import com.dalrotra.smezone.responseBean.OnCorpActionNewsModel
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
import com.dalrotra.smezone.responseBean.OnNewsModel
import com.dalrotra.smezone.responseBean.OnReleasedModel
import com.dalrotra.smezone.responseBean.OnResultsModel
import com.dalrotra.smezone.responseBean.OnSearchDataModel
import com.dalrotra.smezone.responseBean.OnSecurityInfoModel
import com.dalrotra.smezone.responseBean.OnShareHolderDataModel
import com.dalrotra.smezone.responseBean.OnShareHolderDateModel
import com.dalrotra.smezone.responseBean.OnShareHoldingPatternModel
import com.dalrotra.smezone.responseBean.OnStockNewsModel
import com.dalrotra.smezone.responseBean.OnUpcomingResultModel
import com.dalrotra.smezone.responseBean.ReturnsModel
import com.dalrotra.smezone.responseBean.SecurityOverviewModel
import com.dalrotra.smezone.responseBean.VersionCheckResModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every endpoint the repository calls, relative to the base URL its caller names. Each parameter
 * bears the name of the query or form field it fills.
 */
interface ApiService {

    /**
     * All values are text, so page "2" and pageSize "20" go out as page=2&pageSize=20, after
     * period and in parameter order.
     */
    @GET("GetAllStocks")
    fun getAllStocks(@Query("period") period: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnAllStocksModel>>

    /**
     * Same parameters and element type as getAllStocks; only the path differs.
     */
    @GET("GetLosersStocks")
    fun getLosersStocks(@Query("period") period: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnAllStocksModel>>

    /**
     * Same shape as getLosersStocks, though the method name lacks the get prefix of its
     * neighbours.
     */
    @GET("GetGainersStocks")
    fun gainersStocks(@Query("period") period: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnAllStocksModel>>

    /**
     * Not paged: lang alone returns the whole list.
     */
    @GET("GetDuration")
    fun getDuration(@Query("lang") lang: String): Call<List<DurationResModel>>

    /**
     * Covers all securities; getInsiderDealsForSecurity is the same call narrowed by a leading
     * securityId.
     */
    @GET("GetAllInsiderDeals")
    fun getAllInsiderDeals(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnInsiderModel>>

    @GET("GetInsiderDealsForSecurity")
    fun getInsiderDealsForSecurity(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnInsiderModel>>

    /**
     * Paged with no security filter; getAllBlockDealsApi calls this one.
     */
    @GET("GetAllBlockDeals")
    fun getAllBlockDeals(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnDalneZoModel>>

    /**
     * Adds securityId in front of getAllBlockDeals' parameters and keeps its element type.
     */
    @GET("GetBlockDeals")
    fun getBlockDeals(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnDalneZoModel>>

    /**
     * Paged for all securities; getAllBulkDealsApi calls this one.
     */
    @GET("GetAllBulkDeals")
    fun getAllBulkDeals(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnBulkDealModel>>

    /**
     * The securityId form of getAllBulkDeals.
     */
    @GET("GetBulkDeals")
    fun getBulkDeals(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnBulkDealModel>>

    @GET("GetLatestNews")
    fun getLatestNews(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnNewsModel>>

    /**
     * The only endpoint with a sortBy query, which sits between pageSize and lang.
     */
    @GET("GetStockNews")
    fun stockNews(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("sortBy") sortBy: String, @Query("lang") lang: String): Call<List<OnStockNewsModel>>

    /**
     * Keyed by securityId and paged like stockNews, but without sorting.
     */
    @GET("GetCorporateActionsNews")
    fun getCorporateActionsNews(@Query("securityId") securityId: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnCorpActionNewsModel>>

    /**
     * This and getReleasedResults are paged with no security or period filter and differ only in
     * path and element type.
     */
    @GET("GetUpcomingResult")
    fun getUpcomingResult(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnUpcomingResultModel>>

    @GET("GetReleasedResults")
    fun getReleasedResults(@Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnReleasedModel>>

    /**
     * Combines the period filter of the stock lists with paging.
     */
    @GET("GetSmeResults")
    fun getSmeResults(@Query("period") period: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnResultsModel>>

    @GET("GetGrowthComparison")
    fun getGrowthComparison(@Query("lang") lang: String): Call<List<OnGrowthComparisonModel>>

    /**
     * Takes only lang; fiiDiiProvisional is the variant that adds type and timeSpan.
     */
    @GET("GetFiiDiiDaily")
    fun fiiDiiDaily(@Query("lang") lang: String): Call<List<FiiDiiResModel>>

    /**
     * type and timeSpan are sent as the given strings, URL-encoded by Retrofit.
     */
    @GET("GetFiiDiiProvisional")
    fun fiiDiiProvisional(@Query("type") type: String, @Query("timeSpan") timeSpan: String, @Query("lang") lang: String): Call<List<FiiDiiProvisionalModel>>

    /**
     * Retrofit URL-encodes keyword, so a search with spaces still forms a valid query string.
     */
    @GET("GetSearchData")
    fun getSearchData(@Query("keyword") keyword: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnSearchDataModel>>

    /**
     * Returns one object, not a list.
     */
    @GET("GetLatestSecurityInfo")
    fun getLatestSecurityInfo(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<OnSecurityInfoModel>

    /**
     * Shares SecurityOverviewModel with getSecurityOverview, so both bodies are parsed into the
     * same fields.
     */
    @GET("GetCompanyEquityInfo")
    fun getCompanyEquityInfo(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<SecurityOverviewModel>

    @GET("GetSecurityOverview")
    fun getSecurityOverview(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<SecurityOverviewModel>

    /**
     * One list per securityId, unpaged.
     */
    @GET("GetReturns")
    fun getReturns(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<List<ReturnsModel>>

    /**
     * A single object, unlike the list that getShareHolderData returns.
     */
    @GET("GetShareHoldingPattern")
    fun shareHoldingPattern(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<OnShareHoldingPatternModel>

    @GET("GetShareHolderDate")
    fun getShareHolderDate(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<List<OnShareHolderDateModel>>

    /**
     * Differs from getShareHolderDate only by its date query and element type.
     */
    @GET("GetShareHolderData")
    fun getShareHolderData(@Query("securityId") securityId: String, @Query("date") date: String, @Query("lang") lang: String): Call<List<OnShareHolderDataModel>>

    @GET("GetCompanyDirectorYear")
    fun getCompanyDirectorYear(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<List<OnCompanyDirectorYearModel>>

    /**
     * Like the shareholder pair, this adds a date query to getCompanyDirectorYear's parameters.
     */
    @GET("GetCompanyDirector")
    fun getCompanyDirector(@Query("securityId") securityId: String, @Query("date") date: String, @Query("lang") lang: String): Call<List<OnCompanyDirectorModel>>

    @GET("GetMfSchemeDate")
    fun getMfSchemeDate(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<List<OnMfHoldingDateModel>>

    /**
     * The only endpoint that takes both a date and paging; date follows securityId, then come page
     * and pageSize.
     */
    @GET("GetMfSchemeData")
    fun getMfSchemeData(@Query("securityId") securityId: String, @Query("date") date: String, @Query("page") page: String, @Query("pageSize") pageSize: String, @Query("lang") lang: String): Call<List<OnMfHoldingDataModel>>

    /**
     * This, getFinancialRatioType, getGrowthPatternStatementTypeInfo and fundaResultType all
     * return lists of OnFundaResultsTypeModel; the first three take only securityId and lang.
     */
    @GET("GetBalanceSheetTypeInfo")
    fun getBalanceSheetTypeInfo(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<List<OnFundaResultsTypeModel>>

    @GET("GetFinancialRatioType")
    fun getFinancialRatioType(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<List<OnFundaResultsTypeModel>>

    @GET("GetGrowthPatternStatementTypeInfo")
    fun getGrowthPatternStatementTypeInfo(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<List<OnFundaResultsTypeModel>>

    /**
     * Unlike the three type lookups above it, this one also takes duration.
     */
    @GET("GetFundamentalResultType")
    fun fundaResultType(@Query("securityId") securityId: String, @Query("duration") duration: String, @Query("lang") lang: String): Call<List<OnFundaResultsTypeModel>>

    /**
     * duration and statementType together select a single OnFundaResultsModel.
     */
    @GET("GetFundamentalResult")
    fun getFundaResult(@Query("securityId") securityId: String, @Query("duration") duration: String, @Query("statementType") statementType: String, @Query("lang") lang: String): Call<OnFundaResultsModel>

    /**
     * This and the next two statement-set calls share securityId and statementType and differ only
     * in path and response model.
     */
    @GET("GetBalanceSheetStatementSet")
    fun getBalanceSheetStatementSet(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("lang") lang: String): Call<OnFinancialsBSModel>

    @GET("GetProfitLossStatementSet")
    fun getProfitLossStatementSet(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("lang") lang: String): Call<OnFinancialsPLModel>

    @GET("GetCashFlowStatementSet")
    fun getCashFlowStatementSet(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("lang") lang: String): Call<OnFinancialsCFModel>

    /**
     * Same parameters as the statement sets, but returns a list.
     */
    @GET("GetGrowthPattern")
    fun getGrowthPattern(@Query("securityId") securityId: String, @Query("statementType") statementType: String, @Query("lang") lang: String): Call<List<OnFundaGrowthModel>>

    /**
     * Takes no ratio or category; getFinancialRatioStatSet adds both.
     */
    @GET("GetFinancialRatioCategory")
    fun financialRatioCat(@Query("securityId") securityId: String, @Query("lang") lang: String): Call<List<OnFundaRatioCatModel>>

    @GET("GetFinancialRatioStatSet")
    fun getFinancialRatioStatSet(@Query("securityId") securityId: String, @Query("ratio") ratio: String, @Query("category") category: String, @Query("lang") lang: String): Call<OnFundaRatioModel>

    /**
     * The only GET with from and to bounds; these and range are sent as the given text.
     */
    @GET("GetGraphData")
    fun graphData(@Query("securityId") securityId: String, @Query("from") from: String, @Query("to") to: String, @Query("range") range: String, @Query("lang") lang: String): Call<List<GraphResModel>>

    /**
     * Shares GraphResModel with graphData, but splits the day into separate year, month and day
     * queries and sends no lang.
     */
    @GET("GetIntraDayPrice")
    fun getIntraDayPrice(@Query("securityId") securityId: String, @Query("year") year: String, @Query("month") month: String, @Query("day") day: String): Call<List<GraphResModel>>

    /**
     * The body goes out unchanged, with the content type set on its RequestBody.
     */
    @POST("CheckVersion")
    fun checkVersion(@Body body: RequestBody): Call<VersionCheckResModel>

    /**
     * AboutUsApiCoroutine fills this with a JSON object holding app_id, typed with
     * ApiServiceFactory.mediaType.
     */
    @POST("GetAboutUs")
    fun getAboutUs(@Body body: RequestBody): Call<AboutUsResModel>

    /**
     * Like the other body POSTs, sends no lang query.
     */
    @POST("SendFeedback")
    fun sendFeedback(@Body requestBody: RequestBody): Call<FeedbackResModel>

    /**
     * FormUrlEncoded sends the seven fields as name=value pairs in an
     * application/x-www-form-urlencoded body, not as URL queries.
     */
    @FormUrlEncoded
    @POST("AddDeviceInfo")
    fun addDeviceInfo(
        @Field("device_id") deviceId: String,
        @Field("device_type") deviceType: String,
        @Field("device_name") deviceName: String,
        @Field("os_version") osVersion: String,
        @Field("push_token") pushToken: String,
        @Field("app_version") appVersion: String,
        @Field("build_version") buildVersion: String
    ): Call<DeviceInfoModel>
}
