/*
 * Mutable base URLs that the Retrofit builders in NetWorkManager and RetrofitClient read.
 */
package com.quavavo.base_module.net

class NetConstant {
    companion object {
        var BASE_URL = "https://api.example"
        var BASE_AD_URL = "https://ads.example"
    }
}
