package com.quavavo.base_data.data.shop.shopchild

//  兑换完成数据
data class CompeletedExchangeData(

    val goodsId: Int,
    val videoType: String
)
