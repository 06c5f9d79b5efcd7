/*
 * Fetches checkout details from the lunar service and then submits a checkout built from them,
 * reporting results through LiveData. loadCheckoutInfo stores the returned no and sn in checkoutNo
 * and sn, which submitCheckout then sends. Calling submit before a successful load sends the empty
 * defaults. Errors from either request go to messageLiveData.
 */
package com.pelralia.lunarapp.ui.finished

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.biz.pojo.CheckoutInfoPo
import com.pelralia.httplib.execResp
import javax.inject.Inject
import kotlinx.coroutines.launch

class FinishedCheckoutViewModel : BaseViewModel() {

    @Inject
    lateinit var lunarService: ILunarService

    // api 请求参数
    var checkoutKey: String? = null

    /**
     * Receives one entry per successful submit and is never cleared here, so repeated submits add
     * repeated pairs.
     */
    val checkoutInfoList = ArrayList<CheckoutInfoPo>()

    // 查询到的checkout信息
    val checkoutInfoLiveData = MutableLiveData<CheckoutInfoPo>()

    // 提交checkout信息成功
    val checkoutSuccess = MutableLiveData<Boolean>()

    var checkoutNo: String = ""

    var sn : String = ""

    /**
     * Injection runs at construction so the lateinit lunarService is set before either request can
     * use it.
     */
    init {
        viewModelComponent.injectFinishedCheckoutViewModel(this)
    }

    // 查询checkout信息
    fun loadCheckoutInfo() {
        viewModelScope.launch {
            execResp({
                checkoutNo = this.no
                // Qualified because a bare sn here resolves to the response's sn.
                this@FinishedCheckoutViewModel.sn = this.sn
                checkoutInfoLiveData.value = this
            }, {
                messageLiveData.value = it
            }, {
                lunarService.checkoutInfo(
                    checkoutKey, ""
                )
            })
        }
    }

    // 提交checkout信息
    fun submitCheckout() {
        viewModelScope.launch {
            execResp({
                checkoutInfoList.add(CheckoutInfoPo(sn,checkoutNo))

                checkoutSuccess.value = true
            }, {
                messageLiveData.value = it
            }, {
                lunarService.checkout(
                    sn,checkoutNo, ""
                )
            })
        }
    }
}
