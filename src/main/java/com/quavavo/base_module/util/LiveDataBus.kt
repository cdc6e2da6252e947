/*
 * Process-wide registry of MutableLiveData channels, keyed by the string constants below. Each key
 * gets one channel, created on first request, so a poster and its observers share it by using the
 * same key.
 */
package com.quavavo.base_module.util

import androidx.lifecycle.MutableLiveData

object LiveDataBus {
    const val Class_Type_Change = "Class_Type_Change"
    const val Gold_Coin_Change = "Gold_Coin_Change"
    const val Fu_Coin_Change = "Fu_Coin_Change"
    const val Egg_Blind_Box_num_Change = "Egg_Blind_Box_num"
    const val Egg_Top_Tips = "Egg_Top_Tips"
    const val Egg_Top_Prizes_Get = "Egg_Top_Prizes_Get"
    const val Egg_Top_Prizes_Refresh = "Egg_Top_Prizes_Refresh"
    const val My_Prize_Refreah = "My_Prize_Refreah"
    const val Class_Type_Array = "Class_Type_Array"
    const val Page_To_Blind_Box = "Page_To_Blind_Box"
    const val User_Bind_Change = "User_Bind_Change"
    const val ShopChildMiniWorldFragment_GoodDetailResponseData_Change = "ShopChildMiniWorldFragment_GoodDetailResponseData_Change"

    private val bus: MutableMap<String, MutableLiveData<Any>> = HashMap()

    /**
     * Synchronized so that two threads asking for a new key cannot create two channels. The type
     * argument only fixes T for the unchecked cast, so all callers of one key must agree on the
     * type.
     */
    @Synchronized
    fun <T>with(key: String, type: Class<T>): MutableLiveData<T> {
        if (!bus.containsKey(key)) {
            bus[key] = MutableLiveData()
        }
        return bus[key] as MutableLiveData<T>
    }

    var User_Bind_Change_Value = 0;
}
