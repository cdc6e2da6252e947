package com.elvatix.eggluckybag.util.ad

/**
 * Renderer handed to WMNativeAdData.connectAdToView with the ad's container; it keeps no state of
 * its own.
 */
class NativeAdDrawRender
