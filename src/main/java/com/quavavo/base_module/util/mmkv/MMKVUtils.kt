/*
 * Wraps one default MMKV instance, and init must run before any other call because mmkv is
 * lateinit.
 */
package com.quavavo.base_module.util.mmkv

import android.content.Context

import com.tencent.mmkv.MMKV

/**
 * MMKV 工具类
 */
object MMKVUtils {
    private lateinit var mmkv : MMKV
    fun init(context: Context?){
        MMKV.initialize(context)
        mmkv = MMKV.defaultMMKV()
    }

    fun putString(key:String?,value:String?){
        mmkv.encode(key,value)
    }
    fun getString(key: String?):String{
        // An absent key decodes to the given default, so the !! does not fail for missing keys.
        return mmkv.decodeString(key,"")!!
        //必须指定默认值 防止闪退
    }
    fun putInt(key:String?,value:Int){
        mmkv.encode(key,value)
    }
    fun getInt(key: String?):Int{
        // An absent key reads as 0, the same as a stored 0.
        return mmkv.decodeInt(key, 0)
    }
    fun remove(key: String){
        mmkv.remove(key)
    }

    fun clear(){
        mmkv.clearAll()
    }
}
