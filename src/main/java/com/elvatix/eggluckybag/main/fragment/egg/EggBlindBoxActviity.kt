package com.elvatix.eggluckybag.main.fragment.egg

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogBlindBoxBinding
import com.elvatix.eggluckybag.util.ad.OriginalSuperAd
import com.quavavo.base_data.repository.UserRepository
import com.quavavo.base_module.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EggBlindBoxActviity : BaseActivity<DialogBlindBoxBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_blind_box;
    }

    override fun onViewInit() {
        binding.btnCancle.text = "知道了"
        binding.btnOk.text = "再抽一次"

        binding.btnCancle.setOnClickListener {
            finish()
        }
        binding.btnOk.setOnClickListener {
            openBlindBox()
        }
        // Sets up the ad with this activity as its context before the user can tap either button.
        OriginalSuperAd.getInstance().initOriginalSuperAd(this, "9005")
    }

    private fun openBlindBox() {
        // The request runs on the IO dispatcher. Only the result check switches back to Main,
        // because the prize screen and a Toast must be shown on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val data = try {
                UserRepository.headerAccountCodeService.openBlindBox();
            } catch (e: Exception) {
                Log.e(TAG, "openBlindBox: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@EggBlindBoxActviity, "开启失败", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            withContext(Dispatchers.Main) {
                // A failure shows the server's msg; the prizes go to the prize screen, as an open
                // from EggBlindBoxActivity does.
                if (data.code != 200) {
                    Toast.makeText(this@EggBlindBoxActviity, data.msg, Toast.LENGTH_SHORT).show()
                } else {
                    val intent = Intent(this@EggBlindBoxActviity, EggMyPrizeActivity::class.java)
                    intent.putParcelableArrayListExtra(EggMyPrizeActivity.SmashOneResponseData, ArrayList(data.data))
                    intent.putExtra(EggMyPrizeActivity.DialogType, 1)
                    startActivity(intent)
                }
            }
        }
    }
}
