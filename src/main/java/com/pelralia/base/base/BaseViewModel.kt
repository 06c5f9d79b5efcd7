package com.pelralia.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelralia.lunarapp.BaseApplication
import com.pelralia.lunarapp.di.VMAComponent
import com.pelralia.lunarapp.di.VMFComponent

abstract class BaseViewModel : ViewModel() {

    //错误消息
    private val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Returns the mutable LiveData so subclasses can post errors and views can observe them.
     */
    fun getErrorLiveData() = errorLiveData

    //一般消息
    private val messageLiveData = MutableLiveData<String>()

    fun getMessageLiveData() = messageLiveData

    /**
     * Both components are resolved lazily, only when a subclass first reads them.
     */
    val vmaComponent: VMAComponent by lazy {
        BaseApplication.getBaseApplication().appComponent.getViewModelInjector()
    }

    val vmfComponent: VMFComponent by lazy {
        BaseApplication.getBaseApplication().appComponent.getServiceInjector()
    }
}
