/*
 * Lets the user claim a good with a QQ contact, and offers a "later" choice. onViewInitDetail
 * reads the GoodDetailResponse extra. onViewInitAfterGroup shows both buttons and points them at
 * onClick. Submitting calls the receive service with the typed contact and the good's id. The good
 * is returned with exchangeStatus "2" only when the response has code 200 and data true. Cancel
 * returns the unchanged good under ReceiveTaskActivity.NO_CLOSE_BEFORE.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.quavavo.base_data.data.ReceiveData
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

class ReceiveWithQQActivity : ExchangeBaseActivity() {
    /**
     * Delegates.notNull throws IllegalStateException if onClick reads this before onViewInitDetail
     * has set it.
     */
    private var goodDetailResponse: GoodDetailResponse by Delegates.notNull()
    override fun onViewInitDetail() {
        binding.apply {
            groupEd.visibility = View.VISIBLE
        }

        goodDetailResponse = intent.getParcelableExtra("GoodDetailResponse")!!

    }

    override fun onViewInitAfterGroup() {
        binding.apply {
            btnCancle.visibility = View.VISIBLE
            btnOk.visibility = View.VISIBLE
            btnOk.text = "提交"
            btnCancle.text = "先放着"
            // Both buttons share this activity as their listener, and onClick tells them apart by
            // comparing references.
            btnOk.setOnClickListener(this@ReceiveWithQQActivity)
            btnCancle.setOnClickListener(this@ReceiveWithQQActivity)
        }


    }

    override fun onClick(v: View?) {
        if (v == binding.btnOk) {
            // The input is read on Main. The request runs on IO, and the UI and result handling
            // return to Main.
            val contactWay = binding.edInput.text.toString()
            // lifecycleScope cancels this coroutine when the activity is destroyed, so its
            // Main-thread blocks do not run after that point.
            lifecycleScope.launch(Dispatchers.IO) {
                val response = try {
                    UserRepository.headerAccountCodeService.receive(
                        ReceiveData(
                            contactWay,
                            goodDetailResponse.id
                        )
                    )
                } catch (e: Exception) {
                    // Any exception, network or parsing, ends up here. It shows one generic
                    // failure toast and stops the coroutine.
                    Log.e(TAG, "onClick: ${e.message}")
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@ReceiveWithQQActivity, "领取失败", Toast.LENGTH_SHORT).show()
                    }
                    return@launch
                }
                withContext(Dispatchers.Main) {
                    if (response.code == 200) {
                        // A 200 response with data false takes neither branch. It shows no toast,
                        // sets no result and leaves the screen open.
                        if (response.data) {
                            Toast.makeText(
                                this@ReceiveWithQQActivity,
                                "领取成功",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Set before putExtra, so the returned copy of the good carries "2".
                            goodDetailResponse.exchangeStatus = "2"
                            setResult(
                                ShopChildMiniWorldFragment.TO_TYPE_CODE_RECEIVE, Intent().apply {
                                    putExtra("GoodDetailResponse",goodDetailResponse)
                                }
                            )
                            finish()
                        }


                    } else {
                        Toast.makeText(
                            this@ReceiveWithQQActivity,
                            response.msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        } else if (v == binding.btnCancle) {
            // Cancel returns the good under a different result code from the success path, so the
            // caller can tell the two apart.
            setResult(ReceiveTaskActivity.NO_CLOSE_BEFORE,Intent().apply {
                putExtra("GoodDetailResponse", goodDetailResponse)
            })
            finish()


        }
    }



}
