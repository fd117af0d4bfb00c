/*
 * Holds one serializable expandable ratio row, with a type, a title, a value and a list of
 * FundaRatioChildModel children.
 */
package com.dalrotra.smezone.dataModel

import java.io.Serializable

data class FundaRatioParentModel (
    var type: Int = 0,
    val title:String?=null,
    val value:String?=null,
    var childData: List<FundaRatioChildModel> = ArrayList(),
    var isExpanded: Boolean = false
):Serializable
