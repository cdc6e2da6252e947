package com.elvatix.eggluckybag.main.fragment

import com.google.gson.reflect.TypeToken
import com.quavavo.base_data.data.shop.ClassifyResponse

/**
 * Json Generics List Type Handler.
 */
class ClassifyListTypeToken : TypeToken<List<ClassifyResponse>>()
