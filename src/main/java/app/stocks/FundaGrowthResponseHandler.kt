/*
 * Turns the fundamental-growth result into the growth list of a FundaGrowthFragment. It is invoked
 * with each ApiResult: loading shows the progress dialog, and success or error dismiss it. On
 * success it stores the data on the fragment and maps each non-null item into a
 * FundaGrowthParentModel with no children. It then sets a new GrowthAdapter on the list. Null
 * data, an empty list or an error each switch the fragment to its no-data view, and the hidden
 * header view depends on which case occurred.
 */
package app.stocks

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.GrowthAdapter
import app.repository.ApiResult
import app.repository.ResultStatus
import app.ui.CommonUtils
import com.google.android.gms.internal.ads.AppUtils
import com.google.gson.Gson
import com.dalrotra.smezone.R
import com.dalrotra.smezone.dataModel.FundaGrowthParentModel
import com.dalrotra.smezone.responseBean.OnFundaGrowthModel

class FundaGrowthResponseHandler(
    private val fragment: FundaGrowthFragment
) : (ApiResult<List<OnFundaGrowthModel>>) -> Unit {

    override fun invoke(response: ApiResult<List<OnFundaGrowthModel>>) {

        when (response.status) {

            ResultStatus.LOADING -> {
                CommonUtils.showProgressDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.please_wait)
                )
            }

            ResultStatus.SUCCESS -> {
                CommonUtils.dismissProgressDialog()

                response.data?.let { data ->

                    fragment.fundaGrowthList = data

                    Log.e(
                        fragment.logTag,
                        "ResultData : ${Gson().toJson(fragment.fundaGrowthList)}"
                    )

                    val growthList = fragment.fundaGrowthList

                    if (growthList != null && growthList.isNotEmpty()) {

                        val generatedData = ArrayList<FundaGrowthParentModel>()

                        for (index in growthList.indices) {

                            // Null entries are skipped, so the list can hold fewer rows than the
                            // response.
                            val item = growthList[index] ?: continue

                            // Each row starts with 0 and an empty child list. The two data
                            // descriptions are passed as dataDescription2, then dataDescription1.
                            val parentItem = FundaGrowthParentModel(
                                0,
                                item.growthField,
                                item.growthData1Y,
                                item.growthData3Y,
                                item.growthData5Y,
                                item.growthData10Y,
                                item.dataDescription2,
                                item.dataDescription1,
                                item.description,
                                ArrayList()
                            )

                            generatedData.add(parentItem)
                        }

                        fragment.binding.idRvFundaGrowth.visibility = View.VISIBLE

                        // A new layout manager and adapter are set on every successful result,
                        // replacing the previous rows.
                        fragment.binding.idRvFundaGrowth.layoutManager =
                            LinearLayoutManager(fragment.requireActivity())

                        Log.e(
                            fragment.logTag,
                            "generatedData : ${Gson().toJson(generatedData)}"
                        )

                        val adapter = GrowthAdapter(generatedData)

                        fragment.binding.idRvFundaGrowth.adapter = adapter

                        // With rows present, both the info block and the no-data view are hidden.
                        AppUtils.hide(fragment.binding.idllInfo)
                        AppUtils.hide(fragment.binding.idNoDataExist.idllNoDataExist)

                    } else {

                        // An empty list hides the time label but leaves idllInfo as it was. Null
                        // data and errors hide idllInfo instead.
                        AppUtils.hide(fragment.binding.idTvTime)
                        fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                    }

                } ?: run {

                    AppUtils.hide(fragment.binding.idllInfo)
                    fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
                }
            }

            else -> {
                Log.e(
                    fragment.logTag,
                    "getFinancialRatioStatSetApi ERROR: ${response.message}"
                )

                CommonUtils.dismissProgressDialog()

                AppUtils.hide(fragment.binding.idllInfo)
                fragment.binding.idNoDataExist.idllNoDataExist.visibility = View.VISIBLE
            }
        }
    }
}
