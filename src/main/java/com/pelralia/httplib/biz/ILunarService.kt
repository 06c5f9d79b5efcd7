package com.pelralia.httplib.biz

import com.pelralia.httplib.BaseResponse
import com.pelralia.httplib.biz.pojo.CheckoutInfoPo
import com.pelralia.httplib.biz.pojo.CheckoutPo
import com.pelralia.httplib.biz.pojo.CheckoutResultPo
import com.pelralia.httplib.biz.pojo.DevicePo
import com.pelralia.httplib.biz.pojo.FlowInfoPo
import com.pelralia.httplib.biz.pojo.LoginPo
import com.pelralia.httplib.biz.pojo.PartCheckPo
import com.pelralia.httplib.biz.pojo.PartCheckResultPo
import com.pelralia.httplib.biz.pojo.QueryDtuDetail2Po
import com.pelralia.httplib.biz.pojo.QueryDtuPo
import com.pelralia.httplib.biz.pojo.SpotCheckScanPo
import com.pelralia.httplib.biz.pojo.SubmitInfoPo
import com.pelralia.httplib.biz.pojo.SubmitParam
import com.pelralia.httplib.biz.pojo.TakeStockPo

import h.y.a_2
import h.y.c_2
import h.y.e_2
import h.y.f_2
import h.y.o
import h.y.t

import java.util.HashMap

/**
 * 这是所有API接口
 */
interface ILunarService {

    /**
     * 登录
     */
    @e_2
    @o("api/home/app/sys/user/login")
    suspend fun login(
        @c_2("username") username: String,
        @c_2("password") password: String
    ): BaseResponse<LoginPo>

    //扫描DTU
    @f_2("api/home/pad/fittings/task/checkout/simpleInfo")
    suspend fun simpleInfo(@t("mac") mac: String): BaseResponse<DevicePo>

    /**
     * 取货Dtu扫描结果
     */
    @f_2("api/home/pad/fittings/task/checkout/check")
    suspend fun queryDtuResult(
        @t("mac") mac: String
    ): BaseResponse<QueryDtuPo?>


    //取货Dtu页面--获取详情（mac--->id）
    @f_2("api/home/pad/fittings/task/checkout/check")
    suspend fun partScanCheck(
        @t("mac") mac: String
    ): BaseResponse<PartCheckPo?>

    //取货Dtu页面--获取详情
    @f_2("api/home/pad/fittings/task/checkout/detail")
    suspend fun partCheckoutResult(
        @t("id") id: String
    ): BaseResponse<PartCheckResultPo?>

    /**
     * 取货Dtu页面--获取详情
     */
    @f_2("api/home/pad/fittings/task/checkout/checkDetail")
    suspend fun queryDtuResultDetail(
        @t("mac") mac: String
    ): BaseResponse<QueryDtuDetail2Po?>

    /**
     * 预交接
     */
    @e_2
    @o("api/home/pad/fittings/task/store/pre_submit")
    suspend fun presubmit(
        @c_2("mac") mac: String,
        @c_2("preSubmitId") preSubmitId: String,
        @c_2("index") index: Int?
    ): BaseResponse<Boolean?>

    /**
     * 交接信息获取
     */
    @e_2
    @o("api/home/pad/fittings/task/store/submit_information")
    suspend fun submitInfo(
        @c_2("preSubmitId") preSubmitId: String
    ): BaseResponse<List<SubmitInfoPo>?>

    /**
     * 交接
     */
    @o("api/home/pad/fittings/task/store/submit")
    suspend fun submit(
        @a_2 submitParam: SubmitParam
    ): BaseResponse<Boolean?>

    /**
     * 送到工位
     */
    @e_2
    @o("api/home/pad/fittings/task/store/deliver")
    suspend fun deliver(
        @c_2("preSubmitId") preSubmitId: String,
        @c_2("count") count: Int?,
        @c_2("deliverTime") deliverTime: Long?
    ): BaseResponse<Boolean?>

    /**
     * 终端退出登录
     */
    @e_2
    @o("/api/home/pda/sys/user/logoutTerminal")
    suspend fun loginout(
        @c_2("terminalCode") terminalCode: String
    ): BaseResponse<Any?>


    /**
     * 获取随机验货
     */
    @f_2("/api/home/pda/good/checkrandom/test/info")
    suspend fun flowinfo(@t("sn") sn: String,
        @t("terminalCode") terminalCode: String): BaseResponse<FlowInfoPo?>

    /**
     * 随机验货的扫描结果
     */
    @e_2
    @o("/api/home/pda/good/checkrandom/check")
    suspend fun spotcheckscan(@c_2("sn") sn: String,
        @c_2("terminalCode") terminalCode: String): BaseResponse<SpotCheckScanPo?>


    /**
     * 随机验货的安全信息确认
     */
    @o("/api/home/pda/good/checkrandom/batch")
    suspend fun taskstock(@t("snStr") sn: String,
        @t("terminalCode") terminalCode: String): BaseResponse<TakeStockPo?>

    /**
     * 出库的产品编号
     */
    @f_2("/api/home/pda/good/output/product")
    suspend fun getnos(): BaseResponse<HashMap<String,String>?>


    /**
     * 直接出库
     */
    @e_2
    @o("/api/home/pda/good/output/output")
    suspend fun checkout(@c_2("sn") sn: String,
        @c_2("productNumber") productNumber: String,
        @c_2("terminalCode") terminalCode: String
    ): BaseResponse<CheckoutPo?>


    /**
     * 出库前信息
     */
    @e_2
    @o("/api/home/pda/good/output/pre/output")
    suspend fun checkoutInfo(@c_2("sn") sn: String,
        @c_2("terminalCode") terminalCode: String
    ): BaseResponse<CheckoutInfoPo?>


    /**
     * 出库记录
     */
    @f_2("/api/home/pda/good/output/query")
    suspend fun checkoutrecord(@t("day") time: String,
        @t("productId") no: String,
        @t("pageNum") pageNum: Int,
        @t("pageSize") pageSize: Int=20,
        @t("terminalCode") terminalCode: String
    ): BaseResponse<CheckoutResultPo?>


}
