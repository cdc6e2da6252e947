/*
 * AdUtil declares no members, so it holds no state or behaviour.
 */
package com.elvatix.eggluckybag.util.ad

class AdUtil {

}
