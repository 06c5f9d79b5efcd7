/*
 * Scans a code, loads checkout details for it through FinishedCheckoutViewModel and, once the user
 * confirms in a dialog, submits the checkout. The scan result comes back through onActivityResult,
 * which stores the code as checkoutKey before calling loadCheckoutInfo. Each reply arrives on a
 * LiveData observed in initData, and each observer hides the progress indicator shown before the
 * request. The adapter is bound to the view model's checkoutInfoList and is redrawn after a
 * successful checkout.
 */
package com.pelralia.lunarapp.ui.finished

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CheckoutDialog
import com.pelralia.base.base.BaseVMActivity
import com.pelralia.lunarapp.adapter.CheckoutAdapter
import com.pelralia.lunarapp.base.ZbarScanActivity
import com.pelralia.lunarapp_release.R
import kotlinx.android.synthetic.main.activity_finished_checkout.*

class FinishedCheckoutActivity : BaseVMActivity<FinishedCheckoutViewModel>() {

    // Set in initViews and used later by the checkoutSuccess observer to redraw the list.
    lateinit var adapter: CheckoutAdapter

    override fun getViewModelClass(): Class<FinishedCheckoutViewModel> {
        return FinishedCheckoutViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_finished_checkout
    }

    override fun initViews() {
        toolbar_scan.setTitle(getString(R.string.checkout))
        toolbar_scan.setNavigationOnClickListener {
            finish()
        }
        toolbar_scan.inflateMenu(R.menu.menu_checkout)
        // Returns false for every item, so the click is never marked consumed; only the record
        // item opens a screen.
        toolbar_scan.setOnMenuItemClickListener {
            if (it.itemId == R.id.item_menu_checkoutrecord) {
                startActivity(
                    Intent(
                        this,
                        FinishedCheckoutRecordActivity::class.java
                    )
                )
            }
            return@setOnMenuItemClickListener false
        }

        rcv_scan.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = CheckoutAdapter(this, viewModel.checkoutInfoList)
        rcv_scan.adapter = adapter
        rcv_scan.setEmptyView2(ll_scan)

        iv_scan.setOnClickListener {
            // the scan result comes back in onActivityResult with request code 111
            ZbarScanActivity.startForResult(this, 111)
        }
    }

    override fun initData() {
        // An error only clears the progress indicator and shows no message.
        viewModel.errorLiveData.observe(this, Observer {
            hideProgress()
        })
        viewModel.messageLiveData.observe(
            this, Observer {
                hideProgress()
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            })
        viewModel.checkoutInfoLiveData.observe(this, Observer {
            hideProgress()
            // The dialog shows it.no and it.sn, and nothing is submitted unless the user confirms.
            CheckoutDialog(this).setInfo(it.no, it.sn).setListener(object :
                CheckoutDialog.CheckoutConfirmListener {
                override fun onConfirm() {
                    showProgress()
                    viewModel.submitCheckout()
                }
            }).show()
        })
        viewModel.checkoutSuccess.observe(this, Observer {
            hideProgress()
            // A false result only hides progress, and the list is redrawn only on success.
            if (it) {
                Toast.makeText(this, getString(R.string.checkout_success), Toast.LENGTH_SHORT)
                    .show()
                adapter.notifyDataSetChanged()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            111 -> {
                // A cancelled or failed scan returns here without changing checkoutKey or showing
                // progress.
                if (resultCode != Activity.RESULT_OK) return
                // This may be null when no "code" extra came back; it is stored on the view model
                // because loadCheckoutInfo takes no argument.
                viewModel.checkoutKey = data?.getStringExtra("code")
                showProgress()
                viewModel.loadCheckoutInfo()
            }
        }
    }

    companion object {
        /**
         * Lets other screens open this one with only a Context, as FinishedActivity does.
         */
        fun start(context: Context) {
            context.startActivity(
                Intent(context, FinishedCheckoutActivity::class.java)
            )
        }
    }
}
