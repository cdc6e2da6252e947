/*
 * Holds one mutable string per ad placement kind; each of the six kinds appears twice, once plain
 * and once under an n-prefixed name.
 */
package com.quavavo.base_data.data.ad

data class AdvertPolicyVO(
    var openScreen: String,
    var informationFlow: String,
    var fullScreen: String,
    var insertScreen: String,

    var motivationVideo: String,
    var superMotivationVideo: String,

    var nOpenScreen: String,
    var nInformationFlow: String,
    var nFullScreen: String,
    var nInsertScreen: String,

    var nMotivationVideo: String,
    var nSuperMotivationVideo: String
)
