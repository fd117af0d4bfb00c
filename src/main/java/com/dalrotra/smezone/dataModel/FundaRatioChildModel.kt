/*
 * A serializable title and value pair that fills parent childData lists.
 */
package com.dalrotra.smezone.dataModel

import java.io.Serializable

class FundaRatioChildModel (
    val title:String?=null,
    val value:String?=null
):Serializable
