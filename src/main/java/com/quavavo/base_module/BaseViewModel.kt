/*
 * Common supertype required by the ViewModel bounds of both VM base classes.
 */
package com.quavavo.base_module

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

}
