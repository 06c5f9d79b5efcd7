/*
 * Provides an abstract view model base that carries LiveData for errors and plain messages,
 * together with two injectors that are looked up lazily from the application component.
 */
package com.pelralia.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelralia.lunarapp.BaseApplication
import di.ServiceInjector
import di.ViewModelInjector

abstract class BaseViewModel : ViewModel() {

    //错误消息
    /**
     * Mutable, so subclasses can post errors and views can observe them.
     */
    val errorLiveData = MutableLiveData<Throwable>()

    //一般消息
    val messageLiveData = MutableLiveData<String>()

    /**
     * Each injector is resolved on first use, so a view model that never uses it never touches the
     * application.
     */
    val viewModelComponent: ViewModelInjector by lazy {
        BaseApplication.getBaseApplication().appComponent.getViewModelInjector()
    }

    val serviceComponent: ServiceInjector by lazy {
        BaseApplication.getBaseApplication().appComponent.getServiceInjector()
    }
}
