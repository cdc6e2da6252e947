/*
 * Lets the user claim a shop good by entering a contact number. onViewInitDetail reads the
 * GoodDetailResponse extra, and onClick uses it later. Submitting sends the contact and the good's
 * id to the receive service. On success the good's exchangeStatus is set to "2", the good is
 * returned under ShopDetailActivity.FROM_TYPE_CODE_RECEIVE, and the screen closes. On any other
 * result the screen stays open.
 */
package com.elvatix.eggluckybag.main.fragment.shop

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import com.quavavo.base_data.data.ReceiveData
import com.quavavo.base_data.data.shop.shopchild.GoodDetailResponse
import com.quavavo.base_data.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

class ReceiveShopGoodActivity : ExchangeBaseActivity() {
    /**
     * Delegates.notNull throws IllegalStateException if this is read before onViewInitDetail
     * assigns it.
     */
    private var goodDetailResponse: GoodDetailResponse by Delegates.notNull()
    override fun onViewInitDetail() {
        binding.apply {
            groupEd.visibility = View.VISIBLE
            btnCancle.text = "先放着"
            btnOk.text = "提交"

        }
        // The !! throws a NullPointerException when the launching Intent has no
        // "GoodDetailResponse" extra.
        goodDetailResponse =
            intent.getParcelableExtra("GoodDetailResponse")!!


    }


    override fun onClick(v: View?) {

        when (v) {
            binding.btnCancle -> finish()
            binding.btnOk -> {
                // Only an empty string is rejected, so whitespace-only input such as " " passes
                // and is sent as the contact.
                if (binding.edInput.text.toString().isEmpty()) {
                    Toast.makeText(this, "请输入QQ号或电话号码", Toast.LENGTH_SHORT).show()
                    return
                }
                // The input is read on Main. The request runs on IO, and the toasts and setResult
                // switch back to Main.
                val contactWay = binding.edInput.text.toString()
                MainScope().launch(Dispatchers.IO) {
                    // The try is used as an expression. A successful call gives the response,
                    // while any Exception shows the failure toast and ends the coroutine. The code
                    // below therefore always has a response to work with.
                    val response = try {
                        UserRepository.headerAccountCodeService.receive(
                            ReceiveData(
                                contactWay,
                                goodDetailResponse.id
                            )
                        )
                    } catch (e: Exception) {
                        Log.e(TAG, "onClick: ${e.message}")
                        withContext(Dispatchers.Main) {
                            Toast.makeText(this@ReceiveShopGoodActivity, "领取失败", Toast.LENGTH_SHORT).show()
                        }
                        return@launch
                    }
                    withContext(Dispatchers.Main) {
                        run {
                            // Only code 200 counts as success. Any other code shows the server's
                            // msg and leaves the screen open for another try.
                            if (response.code == 200) {
                                // The status is set before the object is put into the result
                                // Intent, so the returned extra carries "2".
                                goodDetailResponse.exchangeStatus="2"
                                Toast.makeText(this@ReceiveShopGoodActivity, "领取成功", Toast.LENGTH_SHORT).show()
                                setResult(ShopDetailActivity.FROM_TYPE_CODE_RECEIVE, Intent().apply {
                                    putExtra(
                                        "GoodDetailResponse",
                                        goodDetailResponse
                                    )
                                })
                                finish()


                            } else {
                                Toast.makeText(this@ReceiveShopGoodActivity, response.msg, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }


}
