package com.elvatix.eggluckybag.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures T, type arguments included, from an anonymous subclass: object : TypeToken<X>() {}.type
 */
abstract class TypeToken<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
