/*
 * Declares a class that only holds a Context and has no members.
 */
package com.quavavo.base_module.util

import android.content.Context

class LocationUtil(private val context: Context)
