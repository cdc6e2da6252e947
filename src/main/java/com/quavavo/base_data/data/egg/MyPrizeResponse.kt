package com.quavavo.base_data.data.egg

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 我的奖品
 */
@Parcelize
data class MyPrizeResponse (

    /**
     * 现价
     */
    val actualPrice : Int,

    /**
     * 分类ID
     */
    val classifyId : Int,

    /**
     * 领取状态
     */
    val collectStatus : String,

    /**
     * 已完成任务量
     */
    var completedTask : Int,

    /**
     * 描述
     */
    val description : String?,

    /**
     * 兑奖要求
     */
    val exchangeRequire : String?,

    /**
     * 兑换的方式
     */
    val exchangeStatus : String,

    val id : Int,

    /**
     * 是否展示领取按钮
     */
    var isShowReceiveBtn : String,

    val isSuperDiscounts : String,

    /**
     * 商品名
     */
    val name : String,

    /**
     * 商品图片地址
     */
    val picture : String?,

    /**
     * 总需要的任务量
     */
    val totalTask : Int,

    /**
     * 原价
     */
    val underlinedPrice : Int,

    var superTaskKey : String? = null,

) : Parcelable
