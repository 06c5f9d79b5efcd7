/*
 * Loads the result of one part checkout and publishes it. A caller sets checkoutId and then calls
 * loadCheckResult, which runs partCheckoutResult inside execResp on viewModelScope. The first
 * lambda copies the response fields into this ViewModel, converts the response into a PutInStockVo
 * and posts it to partInfoLiveData. The second lambda forwards its argument to messageLiveData.
 */
package com.pelralia.lunarapp.ui.part

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.check.vo.PutInStockVo
import app.check.vo.convert
import com.pelralia.base.base.BaseViewModel
import com.pelralia.httplib.biz.ILunarService
import com.pelralia.httplib.execResp
import javax.inject.Inject
import kotlinx.coroutines.launch

class PartPutinstockresultViewModel : BaseViewModel() {

    @Inject
    lateinit var lunarService: ILunarService

    var imei = ""
    var dtuType = ""

    // 检测结果, true: 合格,false:不合格
    var checkPassed = false

    var partInfo: PutInStockVo? = null

    var checkoutId = ""
    val partInfoLiveData = MutableLiveData<PutInStockVo?>()
    fun loadCheckResult() {
        viewModelScope.launch{
            // The receiver here is the response object, which has its own imei and dtuType, so the
            // qualified this@ is needed to write to the ViewModel's fields instead.
            execResp({
                // A null result is treated as a failed check.
                checkPassed = result ?: false
                this@PartPutinstockresultViewModel.imei = imei ?: ""
                this@PartPutinstockresultViewModel.dtuType = dtuType ?: ""
                partInfo = convert(this)
                partInfoLiveData.value = partInfo
            }, {
                messageLiveData.value = it
            }) {
                lunarService.partCheckoutResult(checkoutId)
            }
        }
    }
    /**
     * The service is injected on construction; calling loadCheckResult before this runs would hit an
     * uninitialised lateinit property.
     */
    init {
        viewModelComponent.injectPartPutinstockResultViewModel(this)
    }

}
