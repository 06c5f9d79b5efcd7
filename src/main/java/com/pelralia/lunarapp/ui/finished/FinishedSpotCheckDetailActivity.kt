/*
 * Shows a finished spot check's results as tabbed pages in a ViewPager. The companion start method
 * puts the flow info and the auto and passed flags into an intent. initData copies them into the
 * view model and fills the header. It then either builds one all-items page at once, or asks the
 * view model to parse the failing items; the LiveData observers turn that result into a not-passed
 * page and an all-items page. The tabTitles and fragments lists are shared by the observers and
 * the pager adapter, and they are matched by page position.
 */
package com.pelralia.lunarapp.ui.finished

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.httplib.biz.pojo.FlowInfoPo
import com.pelralia.lunarapp.ui.AutoSpotCheckDetailFragment
import com.pelralia.lunarapp.ui.ManualSpotCheckDetailFragment
import com.pelralia.lunarapp_release.R
import com.google.android.material.tabs.TabLayout

class FinishedSpotCheckDetailActivity : BaseVMActivity<FinishedSpotCheckDetailViewModel>() {
    companion object {
        /**
         * The extra keys here must match the ones initData reads back. The flow info is passed as
         * a Parcelable extra.
         */
        fun start(context: Context, info: FlowInfoPo.FlowInfo?, isAuto: Boolean, isPassed: Boolean) {
            val intent = Intent(context, FinishedSpotCheckDetailActivity::class.java)
            intent.putExtra("is_auto", isAuto)
            intent.putExtra("is_passed", isPassed)
            intent.putExtra("flow_info", info)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the page titles, at the same indexes as fragments. getPageTitle indexes this list for
     * each position below fragments.size, so a title must be added for every fragment.
     */
    private val tabTitles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId() = R.layout.activity_spot_check_detail

    override fun initViews() {
        findViewById<Toolbar>(R.id.toolbar_spotcheckdetail).setNavigationOnClickListener {
            finish()
        }
    }

    override fun initData() {
        viewModel.flowInfo = intent.getParcelableExtra("flow_info")
        viewModel.isAutoCheck = intent.getBooleanExtra("is_auto", false)
        // When the section passed, only the all-items tab is built and no parsing runs.
        viewModel.isPassed = intent.getBooleanExtra("is_passed", false)
        // The header reads what the view model took from the intent, so it is filled here.
        findViewById<TextView>(R.id.tv_checktype_spotcheckdetail).text = if (viewModel.isAutoCheck) {
            getString(R.string.auto_check)
        } else {
            getString(R.string.manual_check)
        }
        findViewById<TextView>(R.id.tv_flowstep_spotcheckdetail).text = String.format(getString(R.string.flow_step_),
            viewModel.flowTitle)
        findViewById<TextView>(R.id.tv_flowname_spotcheckdetail).text = String.format(getString(R.string.flow_name_), viewModel.displayName)
        findViewById<TextView>(R.id.tv_flowperson_spotcheckdetail).text = String.format(getString(R.string.person_), viewModel.remark)

        // 未通过：先解析出未通过的项目，结果由下方的观察者处理
        if (!viewModel.isPassed) {
            // The progress indicator stays visible until one of the observers below runs. The
            // error observer only hides it and sets no adapter.
            showProgress()
            if (!viewModel.isAutoCheck) {
                viewModel.parseManualChecks()
            } else {
                viewModel.parseAutoChecks()
            }
        } else {
            // 已通过：只显示全部项目
            tabTitles.add(getString(R.string.all_project))
            if (viewModel.isAutoCheck) {
                fragments.add(AutoSpotCheckDetailFragment.newInstance(viewModel.flowInfo?.autoItems!!))
            } else {
                fragments.add(ManualSpotCheckDetailFragment.newInstance(viewModel.flowInfo?.manualItems!!))
            }
            setupViewPager()
        }

        // 观察解析结果
        viewModel.autoCheckList.observe(this, {
            hideProgress()
            // If parsing finds three failing items, the titles become the not_pass_ text formatted
            // with "3", then the all-items title. The fragments are added in the same order, so
            // the not-passed page comes first.
            tabTitles.add(String.format(getString(R.string.not_pass_), it.size.toString()))
            tabTitles.add(getString(R.string.all_project))
            fragments.add(AutoSpotCheckDetailFragment.newInstance(it))
            fragments.add(AutoSpotCheckDetailFragment.newInstance(viewModel.flowInfo?.autoItems!!))
            setupViewPager()
        })

        // 观察解析结果
        viewModel.manualCheckList.observe(this, {
            hideProgress()
            tabTitles.add(String.format(getString(R.string.not_pass_), it.size.toString()))
            tabTitles.add(getString(R.string.all_project))
            fragments.add(ManualSpotCheckDetailFragment.newInstance(it))
            fragments.add(ManualSpotCheckDetailFragment.newInstance(viewModel.flowInfo?.manualItems!!))
            setupViewPager()
        })
        viewModel.errorLiveData.observe(this, {
            hideProgress()
        })
    }

    /**
     * Each call sets a new adapter that reads the current lists. It then links the TabLayout to
     * the pager, which takes its tab labels from getPageTitle.
     */
    private fun setupViewPager() {
        findViewById<ViewPager>(R.id.vp_spotcheckdetail).let {
            // Pages are taken straight from the fragments list by position, so the list order is
            // the tab order.
            it.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return tabTitles[position]
                }
            }
            findViewById<TabLayout>(R.id.tablayout_spotcheckdetail).setupWithViewPager(it)
        }
    }

    override fun getViewModelClass(): Class<FinishedSpotCheckDetailViewModel> = FinishedSpotCheckDetailViewModel::class.java
}
