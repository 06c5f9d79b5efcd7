/*
 * Provides an abstract fragment base that inflates the subclass layout and then, once the view
 * exists, obtains a fragment-scoped view model and calls initViews and initData in that order. A
 * lazily resolved injector comes from the application component. Each onDestroyView clears the
 * private view cache.
 */
package com.pelralia.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.pelralia.lunarapp.BaseApplication
import di.FragmentFactory
import java.util.HashMap

abstract class BaseVMFragment<VM : BaseViewModel> : Fragment() {

    lateinit var viewModel: VM

    val fragmentComponent: FragmentFactory by lazy {
        BaseApplication.getBaseApplication().appComponent.getFragmentInjector()
    }

    //获取 layout id
    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<VM>?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false for attachToRoot leaves the fragment system to attach the view to the
        // container.
        return LayoutInflater.from(context).inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is set before the hooks run, so both can read it.
        initViewModel()
        initViews()
        initData()
    }

    fun initViewModel() {
        // If the class is null, viewModel stays unset and any read of it throws.
        getViewModelClass()?.let {
            viewModel = ViewModelProviders.of(this)[it]
        }
    }

    //请求数据
    abstract fun initData()

    //初始化视图
    abstract fun initViews()

    open fun clearCache() {
        cachedViews?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared each time the view is torn down, since the fragment can outlive its
        // view.
        clearCache()
    }

    private var cachedViews: HashMap<Any, Any>? = null
}
