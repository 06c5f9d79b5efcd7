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

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import java.util.HashMap

/**
 * 这是所有API接口
 */
interface ILunarService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("api/home/app/sys/user/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): BaseResponse<LoginPo>

    //扫描DTU
    @GET("api/home/pad/fittings/task/checkout/simpleInfo")
    suspend fun simpleInfo(@Query("mac") mac: String?): BaseResponse<DevicePo>

    /**
     * 取货Dtu扫描结果
     */
    @GET("api/home/pad/fittings/task/checkout/check")
    suspend fun queryDtuResult(
        @Query("mac") mac: String
    ): BaseResponse<QueryDtuPo?>


    //取货Dtu页面--获取详情（mac--->id）
    @GET("api/home/pad/fittings/task/checkout/check")
    suspend fun partScanCheck(
        @Query("mac") mac: String?
    ): BaseResponse<PartCheckPo?>

    //取货Dtu页面--获取详情
    @GET("api/home/pad/fittings/task/checkout/detail")
    suspend fun partCheckoutResult(
        @Query("id") id: String
    ): BaseResponse<PartCheckResultPo?>

    /**
     * 取货Dtu页面--获取详情
     */
    @GET("api/home/pad/fittings/task/checkout/checkDetail")
    suspend fun queryDtuResultDetail(
        @Query("mac") mac: String?
    ): BaseResponse<QueryDtuDetail2Po?>

    /**
     * 预交接
     */
    @FormUrlEncoded
    @POST("api/home/pad/fittings/task/store/pre_submit")
    suspend fun presubmit(
        @Field("mac") mac: String,
        @Field("preSubmitId") preSubmitId: String,
        @Field("index") index: Int?
    ): BaseResponse<Boolean?>

    /**
     * 交接信息获取
     */
    @FormUrlEncoded
    @POST("api/home/pad/fittings/task/store/submit_information")
    suspend fun submitInfo(
        @Field("preSubmitId") preSubmitId: String
    ): BaseResponse<List<SubmitInfoPo>?>

    /**
     * 交接
     */
    @POST("api/home/pad/fittings/task/store/submit")
    suspend fun submit(
        @Body submitParam: SubmitParam
    ): BaseResponse<Boolean?>

    /**
     * 送到工位
     */
    @FormUrlEncoded
    @POST("api/home/pad/fittings/task/store/deliver")
    suspend fun deliver(
        @Field("preSubmitId") preSubmitId: String,
        @Field("count") count: Int?,
        @Field("deliverTime") deliverTime: Long?
    ): BaseResponse<Boolean?>

    /**
     * 终端退出登录
     */
    @FormUrlEncoded
    @POST("/api/home/pda/sys/user/logoutTerminal")
    suspend fun loginout(
        @Field("terminalCode") terminalCode: String
    ): BaseResponse<Any?>


    /**
     * 获取随机验货
     */
    @GET("/api/home/pda/good/checkrandom/test/info")
    suspend fun flowinfo(@Query("sn") sn: String,
        @Query("terminalCode") terminalCode: String): BaseResponse<FlowInfoPo?>

    /**
     * 随机验货的扫描结果
     */
    @FormUrlEncoded
    @POST("/api/home/pda/good/checkrandom/check")
    suspend fun spotcheckscan(@Field("sn") sn: String?,
        @Field("terminalCode") terminalCode: String): BaseResponse<SpotCheckScanPo?>


    /**
     * 随机验货的安全信息确认
     */
    @POST("/api/home/pda/good/checkrandom/batch")
    suspend fun taskstock(@Query("snStr") sn: String,
        @Query("terminalCode") terminalCode: String?): BaseResponse<TakeStockPo?>

    /**
     * 出库的产品编号
     */
    @GET("/api/home/pda/good/output/product")
    suspend fun getnos(): BaseResponse<HashMap<String,String>?>


    /**
     * 直接出库
     */
    @FormUrlEncoded
    @POST("/api/home/pda/good/output/output")
    suspend fun checkout(@Field("sn") sn: String,
        @Field("productNumber") productNumber: String,
        @Field("terminalCode") terminalCode: String
    ): BaseResponse<CheckoutPo?>


    /**
     * 出库前信息
     */
    @FormUrlEncoded
    @POST("/api/home/pda/good/output/pre/output")
    suspend fun checkoutInfo(@Field("sn") sn: String?,
        @Field("terminalCode") terminalCode: String
    ): BaseResponse<CheckoutInfoPo?>


    /**
     * 出库记录
     */
    @GET("/api/home/pda/good/output/query")
    suspend fun checkoutrecord(@Query("day") time: String,
        @Query("productId") no: String?,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int=20,
        @Query("terminalCode") terminalCode: String
    ): BaseResponse<CheckoutResultPo?>


}
