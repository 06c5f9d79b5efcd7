package com.pelralia.httplib.biz.pojo

/**
 * One category of the check report with the properties to check in it.
 */
data class SubmitInfoPo(
    val categoryName: String?,
    val props: List<Prop>
) {
    /**
     * All four fields are nullable; the props list itself is not.
     */
    data class Prop(
        val id: String?,
        val property: String?,
        val checkTool: String?,
        val checkStandard: String?
    )
}
