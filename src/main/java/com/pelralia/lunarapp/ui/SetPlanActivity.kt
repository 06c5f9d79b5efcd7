/*
 * Collects a device address, a print count and a choice between two plans, saves them with Hawk
 * and then opens PrintActivity. Both text watchers and both radio clicks recompute whether next is
 * enabled, and they share the mac and printNum fields. The plan is saved as soon as a radio button
 * is clicked, while the address and count are saved only when next is pressed.
 */
package com.pelralia.lunarapp.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.pelralia.lunarapp_release.R
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.activity_set_plan.*

class SetPlanActivity : AppCompatActivity() {
    // Holds the trimmed btMac text and starts from the stored "mac" value; every enable check
    // reads its length.
    private var mac = ""
    // Holds the trimmed count text; it stays empty until print_num changes, so next cannot be
    // enabled before then.
    private var printNum = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_plan)

        toolbar.setNavigationOnClickListener {
            finish()
        }

        // The saved address is filled in before the watcher is attached, so this setText does not
        // run the enable check, and next keeps its layout state until the user edits something.
        if (Hawk.get("mac","").isNotEmpty()) {
            btMac.setText(Hawk.get("mac",""))
            mac = Hawk.get<String>("mac","")
        }
        btMac.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mac = s.toString().trim()
                // 17 characters: a full MAC address such as XX:XX:XX:XX:XX:XX
                next.isEnabled = mac.length == 17 && (rb1.isChecked || rb2.isChecked) && printNum.isNotEmpty()
            }

        })

        print_num.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                printNum = s.toString().trim()
                next.isEnabled = mac.length == 17 && (rb1.isChecked || rb2.isChecked) && printNum.isNotEmpty()
            }

        })


        // A click here means a plan is now chosen, so only the address and the count are checked.
        rb1.setOnClickListener {
            Hawk.put("plan",true)
            next.isEnabled = mac.length == 17 && printNum.isNotEmpty()
        }

        rb2.setOnClickListener {
            Hawk.put("plan",false)
            next.isEnabled = mac.length == 17 && printNum.isNotEmpty()
        }



        // The trimmed mac field is stored, the same text that was checked for 17 characters.
        next.setOnClickListener {
            // The address is saved before the count is parsed, so it stays stored even when the
            // click returns early.
            Hawk.put("mac",mac)
            // A count too large for an Int leaves the screen as it is.
            Hawk.put("num",printNum.toIntOrNull() ?: return@setOnClickListener)
            startActivity(Intent(this,PrintActivity::class.java))
            finish()
        }

    }
}
