/*
 * Gathers the key strings under which values are written to and read from MMKV, kept in a
 * companion object so callers use them as MMKVConstant.NAME.
 */
package com.quavavo.base_module.util.mmkv

/**
 * mmkv中value
 */
interface MMKVConstant {
    /**
     * The string values, not the constant names, are what gets stored, so renaming a constant is
     * harmless, but changing its string leaves data saved under the old key unreachable. The
     * values mix styles, such as "uu_id" and "UUID_STRING", and must be used exactly as written.
     */
    companion object {

        // app_id
        const val APP_ID = "app_id"
        // device_id
        const val DEVICE_ID = "device_id"
        // uu_id
        const val UUID = "uu_id"
        // UUID_STRING
        const val UUID_STRING = "UUID_STRING"
        // registerTime
        const val REGISTER_TIME = "register_time"
        // client_type
        const val CLIENT_TYPE = "client_type"
        // access_channel_code
        const val ACCESS_CHANNEL_CODE = "access_channel_code"
        // app_version_code
        const val APP_VERSION_CODE = "app_version_code"
        // ts
        const val TS = "ts"
        // sign
        const val SIGN = "sign"
        // account_code
        const val accountCode = "account_code"
        //渠道号
        const val Channel = "Channel"
        //签到时间
        const val SIGN_IN_TIME = "sign_in_time"
        //oaid
        const val OAID = "oaid"
        //userData
        const val userData = "user_data"
        //AdConfigResponse
        const val AdConfigResponse = "AdConfigResponse"
        //分类类型
        const val ClassifyType = "ClassifyType"

        //福币
        const val fuCoin = "fu_coin"
        //金币
        const val goldCoin = "gold_coin"
        //隐私政策
        const val protocol = "protocol"
        //配置表
        const val config = "config"
        //盲盒
        const val blindBox = "blindBox"
    }
}
