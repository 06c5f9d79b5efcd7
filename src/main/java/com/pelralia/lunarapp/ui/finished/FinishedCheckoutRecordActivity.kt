/*
 * Shows checkout records for a picked date and a picked number in a pull-to-refresh list, with all
 * loading done by FinishedCheckoutRecordViewModel. The date picker writes a year-month-day string
 * into viewModel.keyword, and the options picker sets selectedIndex and selectedNo from
 * viewModel.ops. Picking a number always starts a refreshing load, while picking a date does so
 * only once a number is set. If ops is empty when the number icon is tapped, the view model is
 * asked to fetch it, and the picker opens when nosLoaded emits. Results arrive through loadState,
 * which ends the refresh or load-more state and redraws the list.
 */
package com.pelralia.lunarapp.ui.finished

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.adapter.CheckoutRecordAdapter
import com.pelralia.lunarapp.widget.LineDecoration
import com.pelralia.lunarapp_release.R

import kotlinx.android.synthetic.main.activity_finished_checkout_record.*

import java.util.Calendar
import java.util.Date

class FinishedCheckoutRecordActivity : BaseVMActivity<FinishedCheckoutRecordViewModel>() {

    /**
     * Shared by initViews and the date picker listener; each picked date overwrites its time, and
     * keyword is rebuilt from it.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Null until a date is picked or the first load runs, which fills it with the current time.
     */
    private var selectedDate: Date? = null

    private lateinit var adapter: CheckoutRecordAdapter

    override fun getViewModelClass(): Class<FinishedCheckoutRecordViewModel> {
        return FinishedCheckoutRecordViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_finished_checkout_record
    }

    override fun initViews() {
        toolbar_checkoutrecord.setNavigationOnClickListener { finish() }

        iv_datepick_checkoutrecord.setOnClickListener { showDatePicker() }

        iv_no_checkoutresult.setOnClickListener { showOptionsPicker() }

        // MONTH is zero-based, hence the +1, and no zero padding is added, so month index 2 and
        // day 5 give a keyword ending in "-3-5".
        viewModel.keyword = calendar[Calendar.YEAR].toString() + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DATE]
        tv_date_checkoutrecord.text = viewModel.keyword

        rcv_checkoutrecord.addItemDecoration(LineDecoration())
        rcv_checkoutrecord.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcv_checkoutrecord.setEmptyView2(layoutInflater.inflate(R.layout.emptyview_checkoutrecord, null))

        // The adapter is built on viewModel.records, and the loadState observer calls
        // notifyDataSetChanged to redraw it after a successful load.
        adapter = CheckoutRecordAdapter(viewModel.records)
        rcv_checkoutrecord.setAdapter(adapter)

        // Load-more runs only on an explicit pull, and not when the list does not fill the screen.
        srl.setEnableAutoLoadMore(false)
        srl.setEnableLoadMoreWhenContentNotFull(false)
        srl.setOnLoadMoreListener {
            loadRecords(isRefresh = false, isShowDialog = false)
        }
        srl.setOnRefreshListener {
            loadRecords(isRefresh = true, isShowDialog = false)
        }
    }

    private fun loadRecords(isRefresh: Boolean, isShowDialog: Boolean) {
        // The progress dialog shown here is hidden by whichever observer in initData fires next.
        if (isShowDialog) {
            showProgress()
        }
        if (selectedDate == null) {
            selectedDate = Date()
        }
        viewModel.loadRecords(isRefresh)
    }

    private fun showDatePicker() {
        val start = Calendar.getInstance()
        // Uses Calendar's set(year, month, date), so the range starts on day 1 of month index 0 of
        // 1990 and ends now; the picker always opens on now, not on the last pick.
        start[1990, 0] = 1
        val selected = Calendar.getInstance()
        val end = Calendar.getInstance()
        val pvTime: TimePickerView = TimePickerBuilder(this, OnTimeSelectListener { date: Date?, v: View? ->
            calendar.time = date
            selectedDate = date
            viewModel.keyword = calendar[Calendar.YEAR].toString() + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DATE]
            tv_date_checkoutrecord.text = viewModel.keyword
            // Without a selected number no load starts, but the new keyword is kept for the next
            // load.
            if (!TextUtils.isEmpty(viewModel.selectedNo)) {
                loadRecords(isRefresh = true, isShowDialog = true)
            }
        })
            .setRangDate(start, end)
            .setDate(selected)
            .setSubmitColor(Color.parseColor("#FF1C69FF"))
            .setCancelColor(Color.parseColor("#FF1C69FF"))
            .setTitleBgColor(Color.WHITE)
            .build()
        pvTime.show()
    }

    private fun showOptionsPicker() {
        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this, OnOptionsSelectListener { options1: Int, _, _, _ ->
            if (viewModel.ops.size > 0) {
                viewModel.selectedIndex = options1
                viewModel.selectedNo = viewModel.ops[options1]
                tv_no_checkresult.text = viewModel.selectedNo
                loadRecords(isRefresh = true, isShowDialog = true)
            }
        })
            .setBgColor(Color.WHITE)
            .build()
        // With no numbers yet, fetchNos runs and the nosLoaded observer builds and shows an
        // identical picker.
        if (viewModel.ops.size > 0) {
            pvOptions.setPicker(viewModel.ops)
            pvOptions.show()
        } else {
            showProgress()
            viewModel.fetchNos()
        }
    }

    override fun initData() {
        // Any message ends the progress dialog and is shown as a short toast.
        viewModel.messageLiveData.observe(this, Observer {
            hideProgress()
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        viewModel.loadState.observe(this, Observer {
            hideProgress()
            // A refresh always ends the refresh animation, but the list is redrawn only on
            // success.
            if (it.isRefresh) {
                srl.finishRefresh()
                if (it.isSuccess) {
                    adapter.notifyDataSetChanged()
                }
            } else {
                if (it.isSuccess) {
                    adapter.notifyDataSetChanged()
                    // An empty load-more page (isFullData) ends loading with "no more data";
                    // otherwise loading more stays available. A failed load-more just finishes.
                    if (it.isFullData) {
                        srl.finishLoadMoreWithNoMoreData()
                    } else {
                        srl.finishLoadMore()
                    }
                } else {
                    srl.finishLoadMore()
                }
            }
        })

        viewModel.nosLoaded.observe(this, Observer {
            hideProgress()
            // Same picker and selection logic as showOptionsPicker, now filled with the fetched
            // ops.
            val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this@FinishedCheckoutRecordActivity, OnOptionsSelectListener { options1: Int, _, _, _ ->
                if (viewModel.ops.size > 0) {
                    viewModel.selectedIndex = options1
                    viewModel.selectedNo = viewModel.ops[options1]
                    tv_no_checkresult.text = viewModel.selectedNo
                    loadRecords(isRefresh = true, isShowDialog = true)
                }
            })
                .setBgColor(Color.WHITE)
                .build()
            pvOptions.setPicker(viewModel.ops)
            pvOptions.show()
        })
    }
}
