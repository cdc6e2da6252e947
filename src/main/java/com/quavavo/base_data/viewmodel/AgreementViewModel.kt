/*
 * An empty BaseViewModel subclass that declares no state or methods.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_module.BaseViewModel

class AgreementViewModel: BaseViewModel() {
}
