/*
 * Holds one expandable growth row: a title, values for one, three, five and ten years, three
 * descriptions and a list of child rows, and it is Serializable.
 */
package com.dalrotra.smezone.dataModel

import java.io.Serializable

data class FundaGrowthParentModel (
    var type: Int = 0,
    val title:String?=null,
    val valueOneYear: String? = null,
    val valueThreeYear: String? = null,
    val valueFiveYear: String? = null,
    val valueTenYear: String? = null,
    val descriptionTwo: String? = null,
    val descriptionOne: String? = null,
    val description: String? = null,
    var childData: List<FundaRatioChildModel> = ArrayList(),
    var isExpanded: Boolean = false
): Serializable
