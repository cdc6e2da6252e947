/*
 * Collects a complaint and a phone number, sends them through the view model, and closes the
 * screen once the server confirms. An insert ad is initialized when the screen opens. A shared
 * TimeCountUtil countdown is started again on every edit, focus change, later resume or failed
 * submit, and each time it completes the ad is initialized again.
 */
package com.elvatix.eggluckybag.complaints

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText

import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.ActivityComplaintBinding
import com.elvatix.eggluckybag.util.ToastUtil
import com.elvatix.eggluckybag.util.ad.InsertAd
import com.elvatix.eggluckybag.util.timecount.TimeCountUtil
import com.quavavo.base_data.data.eden.request.ComplaintRequest
import com.quavavo.base_data.viewmodel.ComplaintViewModel
import com.quavavo.base_module.BaseVMActivity
import com.quavavo.base_module.net.requestByFlow

class ComplaintActivity : BaseVMActivity<ActivityComplaintBinding, ComplaintViewModel>() {
    /**
     * Starts false so that the first onResume, which follows creation, does not start the
     * countdown.
     */
    private var flagState = false
    /**
     * Created on the first startCount call and reused afterwards.
     */
    private var mTimeCountUtil: TimeCountUtil? = null
    override fun onViewInit() {
        binding.titleBar.tvTitle.text = getString(R.string.eden_complaints)
        binding.titleBar.ivBack.setOnClickListener {
            finish()
        }
        // Assigning a new array replaces any filters set before, and it caps the complaint at 100
        // characters; the phone field has no cap here.
        val filter = InputFilter.LengthFilter(100)
        binding.etComplaint.filters = arrayOf(filter)

        binding.tvSubmit.setOnClickListener {
            val complaintStr = binding.etComplaint.text.toString()
            val complaintPhone = binding.etComplaintPhone.text.toString()

            // Both fields must be non-empty; text made only of spaces still passes.
            if (complaintStr.isEmpty() || complaintPhone.isEmpty()) {
                ToastUtil.showToast("请输入内容")
                return@setOnClickListener
            }
            // Builds a ComplaintRequest from the two trimmed-as-typed strings and hands the call
            // to requestByFlow, which reports back through the callbacks below.
            requestByFlow({
                viewModel.addFeedback(
                    ComplaintRequest(
                        complaintStr,
                        complaintPhone
                    )
                )
            }) {
                // Only an explicit true closes the screen; false or null leaves it open with no
                // message.
                setOnSuccess { data, _ ->
                    if (data == true) {
                        ToastUtil.showToast("提交成功")
                        finish()
                    }
                }
                // A failed submit shows the server's message and also calls startCount again.
                setOnFail { _, errorMsg ->
                    run {
                        ToastUtil.showToast(errorMsg)
                        startCount()
                    }
                }
            }
        }
        binding.etComplaint.let {
            initListener(it)
        }
        binding.etComplaintPhone.let {
            initListener(it)
        }

        loadInsertAd()
    }

    /**
     * Every text change and every focus change, whether focus is gained or lost, calls startCount.
     */
    private fun initListener(etComplaint: EditText) {
        etComplaint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                startCount()
            }

        })
        etComplaint.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                startCount()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: ")
        // The first resume only marks the state; later ones restart the countdown
        if (flagState)
            startCount()
        else
            flagState = true
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    private fun loadInsertAd() {
        // Re-initializes the insert ad against this activity with the fixed code "0408".
        InsertAd.getInstance().init(this@ComplaintActivity, "0408")
    }

    /**
     * On the first call, the timer is registered as a lifecycle observer of this activity. Each
     * call passes a new listener to start, so the loadInsertAd call in the most recent listener is
     * the one that runs on completion.
     */
    fun startCount() {
        if (mTimeCountUtil == null) {
            mTimeCountUtil = TimeCountUtil()
            lifecycle.addObserver(mTimeCountUtil!!)
        }
        mTimeCountUtil!!.start(object : TimeCountUtil.TimeCountListener {
            override fun countComplete() {
                loadInsertAd()
            }

        })
    }
}
