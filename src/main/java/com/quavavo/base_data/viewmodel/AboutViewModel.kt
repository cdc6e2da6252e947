/*
 * View model with no members of its own; everything it has comes from BaseViewModel.
 */
package com.quavavo.base_data.viewmodel

import com.quavavo.base_module.BaseViewModel

class AboutViewModel : BaseViewModel() {


}
