/*
 * Shows the stored classify list in a three-column grid so one type can be picked, with the id
 * passed in the intent preselected. Taps change classifyId through selectGameType. Confirming
 * posts that id on the Class_Type_Change bus and closes. Cancel closes without posting.
 */
package com.elvatix.eggluckybag.main.fragment.egg

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.elvatix.eggluckybag.R
import com.elvatix.eggluckybag.databinding.DialogEggGameTypeBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quavavo.base_data.data.shop.ClassifyResponse
import com.quavavo.base_module.BaseActivity
import com.quavavo.base_module.util.LiveDataBus
import com.quavavo.base_module.util.mmkv.MMKVUtils
import java.lang.reflect.Type
import kotlin.properties.Delegates

class EggGameTypeActivity : BaseActivity<DialogEggGameTypeBinding>(), EggGameTypeAdapter.SelectListener {
    private val dataList: MutableList<ClassifyResponse> = ArrayList()
    private lateinit var adapter: EggGameTypeAdapter
    /**
     * Must be assigned before it is read, since the notNull delegate throws on an unset read;
     * initClassifyType gives it a first value and onViewInit then replaces it with the intent's.
     */
    private var classifyId by Delegates.notNull<Int>();


    companion object {
        const val CLASS_TYPE = "CLASS_TYPE";
        const val CLASS_TYPE_CURRENT = "CLASS_TYPE_CURRENT";
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_egg_game_type;
    }

    override fun onViewInit() {
        initClassifyType();
        initRecyclerView();
        // Without the extra this is 0, so nothing is preselected unless some item has id 0, and
        // confirming then posts 0.
        classifyId = intent.getIntExtra(CLASS_TYPE_CURRENT, 0);
        for (i in 0 until dataList.size) {
            if (dataList[i].id == classifyId) {
                dataList[i].isSelected = true
                // Uses the adapter built in initRecyclerView, so that call must run before this
                // loop.
                adapter.selectPosition = i
                break;
            }
        }
        binding.btnShowCancle.setOnClickListener {
            finish();
        }
        binding.btnShowOk.setOnClickListener {
            LiveDataBus.with("Class_Type_Change", Int::class.java).value = classifyId
            finish();
        }
    }

    private fun initClassifyType() {
        val jsonStr = MMKVUtils.getString("ClassifyType");
        val listType: Type = object : TypeToken<List<ClassifyResponse?>?>() {}.type
        val list = Gson().fromJson<List<ClassifyResponse>>(jsonStr, listType);
        // The list is empty until the egg tab has stored it; the current id then comes from the
        // intent alone.
        dataList.addAll(list ?: emptyList())
        classifyId = dataList.firstOrNull()?.id ?: 0
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(this, 3)
        binding.recyclerview.layoutManager = layoutManager
        val spaceInPixels = resources.getDimensionPixelSize(R.dimen.dp_20_5) // 你可以根据需求调整这个值
        binding.recyclerview.addItemDecoration(GridSpacingItemDecoration(3, 0, spaceInPixels, false))

        adapter = EggGameTypeAdapter(this, dataList)
        adapter.setSelectListener(this);
        binding.recyclerview.adapter = adapter
    }

    override fun selectGameType(v: View) {
        // Expects the tapped view's tag to be an Int index into dataList; any other tag throws
        // here.
        val postion = v.tag as Int;
        classifyId = dataList[postion].id
    }
}
