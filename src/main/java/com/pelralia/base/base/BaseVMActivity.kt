/*
 * Extends the base activity so that a view model of the class the subclass names is obtained
 * before the base onCreate runs the init hooks.
 */
package com.pelralia.base.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders

abstract class BaseVMActivity<VM : BaseViewModel> : BaseActivity() {

    lateinit var viewModel: VM
        private set

    abstract fun getViewModelClass(): Class<VM>?

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call must come before super.onCreate, or initViews and initData would see viewModel
        // uninitialised.
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    fun initViewModel() {
        getViewModelClass()?.let {
            viewModel = ViewModelProviders.of(this)[it]
        }
    }
}
