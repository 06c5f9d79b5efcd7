/*
 * Shows one page of a check report. Page 0 requests the category list from CheckReportViewModel,
 * and later pages read that list back from CheckReportHolder. Each of five sample slots has its
 * own CheckReportResultAdapter, which collects a scanned code and one value per category property;
 * scans go through ZbarScanActivity and return by a per-slot request code. The next button
 * validates the slots, caches this page's results in the holder under the page index, and opens
 * the next page. The last page shows the submit area instead, which stores the checker and
 * reviewer names in the holder and calls submitReport. When the submit result arrives, a broadcast
 * closes every page and the holder is cleared.
 */
package com.pelralia.lunarapp.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dialog.SpanUtils
import app.resources.CheckReportHolder

import c.b.a.d_2

import com.pelralia.base.base.BaseVMActivity
import com.pelralia.httplib.biz.pojo.SubmitInfoPo
import com.pelralia.httplib.biz.pojo.SubmitParam
import com.pelralia.lunarapp.adapter.CheckReportItemAdapter
import com.pelralia.lunarapp.adapter.CheckReportResultAdapter
import com.pelralia.lunarapp.base.ZbarScanActivity
import com.pelralia.lunarapp_release.R

import kotlinx.android.synthetic.main.activity_check_report.*

import java.text.SimpleDateFormat
import java.util.Date

/**
 * One page of a multi-page check report; each page is a new instance of this activity with the
 * next index, and all pages share state through CheckReportHolder. A broadcast on the
 * "com.pelralia.platform.pda" action finishes every open page at once.
 */
class CheckReportActivity : BaseVMActivity<CheckReportViewModel>() {
    /**
     * Both builders put presubmitId and index into the intent. The time variant also adds
     * checktime and count, which only page 0 displays; if they are absent, page 0 falls back to
     * the current time and 0.
     */
    companion object CheckReportNavigator {
        fun start(context: Context, presubmitId: String, index: Int) {
            val intent = Intent(context, CheckReportActivity::class.java)
            intent.putExtra("presubmitId", presubmitId)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }

        fun startWithCheckTime(
            context: Context,
            presubmitId: String,
            index: Int,
            checktime: Long,
            count: Int
        ) {
            val intent = Intent(context, CheckReportActivity::class.java)
            intent.putExtra("presubmitId", presubmitId)
            intent.putExtra("index", index)
            intent.putExtra("checktime", checktime)
            intent.putExtra("count", count)
            context.startActivity(intent)
        }
    }

    private lateinit var checkReportItemAdapter: CheckReportItemAdapter
    /**
     * Built from a pattern alone, this formatter uses the default locale and time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * The same action is received here and also sent by the give-up menu item and after
     * submission, so one broadcast closes every page that registered this receiver in initData.
     */
    private val scanFilter = IntentFilter("com.pelralia.platform.pda")
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    /**
     * Index i in all three arrays refers to the same sample slot. showCheckCategory,
     * submitCheckResults, restoreSavedResults and onActivityResult all rely on this shared
     * indexing.
     */
    private val resultRecyclerViews: Array<RecyclerView?> = arrayOfNulls(5)
    private val resultLayouts: Array<LinearLayout?> = arrayOfNulls(5)
    /**
     * Sized from resultRecyclerViews so that every slot has exactly one adapter entry.
     */
    private val resultAdapters: Array<CheckReportResultAdapter?> = arrayOfNulls(resultRecyclerViews.size)

    override fun initViews() {
        toolbar.inflateMenu(R.menu.menu_checkreport)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // Returning false reports the click as unhandled. The give-up item only sends the finish
        // broadcast, which closes this page along with the others.
        toolbar.setOnMenuItemClickListener {
            when(it.itemId){
                R.id.menu_checkstep_giveup->{
                    sendBroadcast(Intent("com.pelralia.platform.pda"))
                }
            }
            return@setOnMenuItemClickListener false
        }

        tv_hintone_checkreport.text = SpanUtils.buildRedTitle(tv_hintone_checkreport.text.toString())
        tv_hinttwo_checkreport.text = SpanUtils.buildRedTitle(tv_hinttwo_checkreport.text.toString())
        tv_hintthree_checkreport.text = SpanUtils.buildRedTitle(tv_hintthree_checkreport.text.toString())

        checkReportItemAdapter = CheckReportItemAdapter()
        rcv_checkitems_checkreport.adapter = checkReportItemAdapter
        rcv_checkitems_checkreport.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)

        resultRecyclerViews[0] = rcv_checkone_checkreport
        resultRecyclerViews[1] = rcv_checktwo_checkreport
        resultRecyclerViews[2] = rcv_checkthree_checkreport
        resultRecyclerViews[3] = rcv_checkfour_checkreport
        resultRecyclerViews[4] = rcv_checkfive_checkreport

        resultLayouts[0] = ll_one_checkreport
        resultLayouts[1] = ll_two_checkreport
        resultLayouts[2] = ll_three_checkreport
        resultLayouts[3] = ll_four_checkreport
        resultLayouts[4] = ll_five_checkreport

        // Each scan listener captures its slot index. A scan started from slot 2 therefore uses
        // requestCodes[2], and onActivityResult routes that code back to resultAdapters[2].
        resultRecyclerViews.forEachIndexed { index, recyclerView ->
            resultAdapters[index] = CheckReportResultAdapter().apply {
                scanListener = object : CheckReportResultAdapter.ScanListener{
                    override fun onScan() {
                        ZbarScanActivity.launcher.startForResult(this@CheckReportActivity,ZbarScanActivity.launcher.requestCodes[index])
                    }
                }
            }
            resultRecyclerViews[index]?.isNestedScrollingEnabled = false
            resultRecyclerViews[index]?.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
            resultRecyclerViews[index]?.adapter = resultAdapters[index]
        }
        // The non-null assertion throws if the page was started without presubmitId; both
        // navigator functions always set it.
        viewModel.reportCode = intent.getStringExtra("presubmitId")!!
        viewModel.index = intent.getIntExtra("index", 0)

        val current = viewModel.index
        // The last page shows the submit area and every earlier page shows next. For example, with
        // a count of 3, pages 0 and 1 show next and page 2 shows submit. Page 0 requests the list
        // below, and the observer in initData repeats this choice when the list arrives.
        if (current == CheckReportHolder.getInstance().submitInfoCount - 1) {
            tv_next_checkreport.visibility = View.GONE
            conl_submit_checkreport.visibility = View.VISIBLE
        } else {
            tv_next_checkreport.visibility = View.VISIBLE
            conl_submit_checkreport.visibility = View.GONE
        }

        // submitCheckResults runs before any check, so the holder gets this page's entries even
        // when validation stops the submit. After that, the checker name, the reviewer name and
        // every value in each visible slot must be non-empty. The first gap shows a toast naming
        // the slot as index+1 and returns.
        tv_submit_checkreport.setOnClickListener {
                submitCheckResults()
                if (TextUtils.isEmpty(et_checkperson_checkreport.text.toString())) {
                    Toast.makeText(this@CheckReportActivity, "请填写检测人员", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(et_verfyperson_checkreport.text.toString())) {
                    Toast.makeText(this@CheckReportActivity, "请填写审核人员", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
                // Only visible slots are checked. Slots hidden by restoreSavedResults had no
                // scanned code on page 0, so they are skipped.
                resultRecyclerViews.forEachIndexed { index, recyclerView ->
                    if(resultLayouts[index]!!.visibility == View.VISIBLE){
                        for(i in 0 until resultAdapters[index]!!.datas.size) {
                            if(TextUtils.isEmpty(resultAdapters[index]!!.datas[i].value)){
                                Toast.makeText(this@CheckReportActivity,"请填写样本${index+1}的信息",Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                        }
                    }
                }
                // The names and the report id are written to the shared holder just before
                // submitReport is called, and only after every check has passed.
                CheckReportHolder.getInstance().checkPerson = et_checkperson_checkreport.text.toString()
                CheckReportHolder.getInstance().verifyPerson = et_verfyperson_checkreport.text.toString()
                CheckReportHolder.getInstance().preSubmitId = viewModel.reportCode
                showProgress()
                viewModel.submitReport()
        }
        tv_next_checkreport.setOnClickListener {
            // Nothing is hidden on page 0. Slots 0 to 2 are checked whatever their visibility, and
            // slots 3 and 4 are not checked at all. Later pages check every visible slot instead.
            if (viewModel.index == 0) {
                for (index in 0..2) {
                    (0 until resultAdapters[index]!!.datas.size).forEach {
                        if (TextUtils.isEmpty(resultAdapters[index]!!.datas[it].value)) {
                            Toast.makeText(
                                this@CheckReportActivity,
                                "请填写样本${index+1}的信息",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                    }
                }
            } else {
                    resultRecyclerViews.forEachIndexed { index, recyclerView ->
                        if(resultLayouts[index]!!.visibility == View.VISIBLE){
                            for(i in 0 until resultAdapters[index]!!.datas.size) {
                                if(TextUtils.isEmpty(resultAdapters[index]!!.datas[i].value)){
                                    Toast.makeText(this@CheckReportActivity,"请填写样本${index+1}的信息",Toast.LENGTH_SHORT).show()
                                    return@setOnClickListener
                                }
                            }
                        }
                    }
            }
            // This page's entries are saved under the current index before the next page starts,
            // so the new page can restore page 0's codes from the holder. This activity stays open
            // underneath the new page.
            submitCheckResults()

            start(this@CheckReportActivity, viewModel.reportCode, viewModel.index + 1)
        }
        // Only page 0 fetches the category list and shows the check time and sample count from the
        // intent.
        if (viewModel.index == 0) {
            showProgress()
            viewModel.requestSubmitInfo()
            val checktime = Date(intent.getLongExtra("checktime", System.currentTimeMillis()))
            tv_time_checkreport.text = dateFormat.format(checktime)
            tv_num_checkreport.text = intent.getIntExtra("count", 0).toString()
        } else { //后面几页可以直接从缓存里加载detail里的数据
            // Codes are restored before the category list fills the slot adapters.
            restoreSavedResults()
            val pos = CheckReportHolder.getInstance().submitInfos
            showCheckCategory(pos)
        }

    }

    //提交前先缓存一次数据
    private fun submitCheckResults() {
        // Builds exactly five children in slot order. A slot with no scanValue still adds an empty
        // child, which keeps positions aligned with slots when restoreSavedResults reads them by
        // index.
        val childparams = ArrayList<SubmitParam.SubmitChildParam>()
        for (index in 0..4) {
            val child = SubmitParam.SubmitChildParam()
            if(resultAdapters[index]!!.scanValue == null){
                childparams.add(child)
            }else{
                child.mac = resultAdapters[index]!!.scanValue
                val values = ArrayList<SubmitParam.Values>()
                for (i in 0 until resultAdapters[index]!!.datas.size) {
                    val value = SubmitParam.Values()
                    value.id = resultAdapters[index]!!.datas[i].id
                    value.value = resultAdapters[index]!!.datas[i].value
                    values.add(value)
                }
                child.values = values
                childparams.add(child)
            }
        }
        d_2.a(childparams)
        // The entries are stored under this page's index, so each page keeps its own values in the
        // holder.
        CheckReportHolder.getInstance().setChildParamsAt(childparams,viewModel.index)
    }

    private fun restoreSavedResults() {
        // Reads only the entries cached by page 0, where the codes are scanned. A slot whose entry
        // is null or has no mac is hidden, and every slot gets page 0's code with needScan turned
        // off. For example, if codes were scanned only in slots 0 and 1, slots 2 to 4 stay hidden
        // on every later page.
        val pos = CheckReportHolder.getInstance().childParams[0]
        for (index in pos.indices) {
            if (pos[index] == null || pos[index]!!.mac == null) { //这个chip样本上没有内容
                resultLayouts[index]!!.visibility = View.GONE
            }
            resultAdapters[index]!!.needScan = false
            resultAdapters[index]!!.setScanValue(pos[index]?.mac,false)
        }
    }

    /**
     * Returns without changes when the list is null or has no entry for this page's index.
     * Otherwise the title shows the page position and count, such as (2/3) for index 1 of 3,
     * followed by the category name.
     */
    private fun showCheckCategory(submitInfoPos: List<SubmitInfoPo>?) {
        if (submitInfoPos == null) return
        if (viewModel.index >= submitInfoPos.size) {
            return
        }
        toolbar.title = "(" + (viewModel.index + 1) + "/" + CheckReportHolder.getInstance().submitInfoCount + ")" + "检测报告" + "-" + submitInfoPos[viewModel.index].categoryName
        checkReportItemAdapter.replaceItems(submitInfoPos[viewModel.index].props)
        tv_checkname_checkreport.text = submitInfoPos[viewModel.index].categoryName
        // Each of the five slots gets its own fresh list with one item per category property. Each
        // item holds the property name, its id, and a hint made of a prefix plus that name.
        resultAdapters.forEachIndexed { index, checkReportResultAdapter ->
            val datas = ArrayList<CheckReportResultAdapter.ResultItem>()
            for (i in 0 until submitInfoPos[viewModel.index].props.size) {
                val data = CheckReportResultAdapter.ResultItem()
                data.name = submitInfoPos[viewModel.index].props[i].property
                data.id = submitInfoPos[viewModel.index].props[i].id
                data.hint = "请输入"+data.name
                datas.add(data)
            }
            resultAdapters[index]!!.replaceItems(datas)
        }
    }

    override fun initData() {
        // Registered here and unregistered in onDestroy, so the page keeps listening for the
        // finish action for as long as it exists.
        registerReceiver(finishReceiver, scanFilter)
        viewModel.submitInfoList.observe(this, Observer {
            // Once the count is known, the last page (or an empty report) shows the submit area.
            if (viewModel.index >= CheckReportHolder.getInstance().submitInfoCount - 1) {
                tv_next_checkreport.visibility = View.GONE
                conl_submit_checkreport.visibility = View.VISIBLE
            } else {
                tv_next_checkreport.visibility = View.VISIBLE
                conl_submit_checkreport.visibility = View.GONE
            }
            hideProgress()
            showCheckCategory(it)
        })
        viewModel.messageLiveData.observe(this, Observer {
            Toast.makeText(this@CheckReportActivity, it, Toast.LENGTH_SHORT).show()
            hideProgress()
        })
        // Whatever the result, the finish broadcast closes all pages and the shared holder is
        // cleared; a success toast appears only when the result is true. Errors reported through
        // messageLiveData only show a toast and leave the pages open.
        viewModel.submitResult.observe(this, Observer {
            hideProgress()
            if (it) {
                Toast.makeText(this@CheckReportActivity, "提交成功", Toast.LENGTH_SHORT).show()
            }
            sendBroadcast(Intent("com.pelralia.platform.pda")) //直接finish检测步骤
            CheckReportHolder.getInstance().clear()
        })
    }

    override fun getViewModelClass() = CheckReportViewModel::class.java

    override fun getLayoutId() = R.layout.activity_check_report

    /**
     * Each branch differs only in its slot. An unknown request code, null data or a missing code
     * extra leaves every adapter unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return //一定要判断resultCode,当页面直接返回resultCode是RESULT_CANCELED
        when (requestCode) {
            ZbarScanActivity.launcher.requestCodes[0] -> {
                if (data != null) {
                    val value = data.getStringExtra("code")
                    if (value != null) {
                        resultAdapters[0]?.setScanValue(value,true)
                    }
                }
            }
            ZbarScanActivity.launcher.requestCodes[1] -> {
                if (data != null) {
                    val value = data.getStringExtra("code")
                    if (value != null) {
                        resultAdapters[1]?.setScanValue(value,true)
                    }
                }
            }
            ZbarScanActivity.launcher.requestCodes[2] -> {
                if (data != null) {
                    val value: String? = data.getStringExtra("code")
                    if (value != null) {
                        resultAdapters[2]?.setScanValue(value,true)
                    }
                }
            }
            ZbarScanActivity.launcher.requestCodes[3] -> {
                if (data != null) {
                    val value = data.getStringExtra("code")
                    if (value != null) {
                        resultAdapters[3]?.setScanValue(value,true)
                    }
                }
            }
            ZbarScanActivity.launcher.requestCodes[4] -> {
                if (data != null) {
                    val value = data.getStringExtra("code")
                    if (value != null) {
                        resultAdapters[4]?.setScanValue(value,true)
                    }
                }
            }
        }
    }

    /**
     * unregisterReceiver throws an IllegalArgumentException when the receiver is not registered,
     * for example if initData never ran. The catch logs the exception so that destroy can still
     * complete.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(finishReceiver)
        } catch (throwable: Throwable) {
            throwable.printStackTrace();
        }
    }
}
