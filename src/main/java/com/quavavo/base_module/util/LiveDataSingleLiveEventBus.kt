/*
 * Keyed registry in the same style as LiveDataBus, except that each channel is a SingleLiveEvent,
 * so one set value reaches one observer callback.
 */
package com.quavavo.base_module.util

/**
 * 全局的LiveDataBus，用来发送SingleLiveEvent
 */
object LiveDataSingleLiveEventBus {
    private val bus: MutableMap<String, SingleLiveEvent<Any?>> = HashMap()

    /**
     * Returns this object, so its with gives SingleLiveEvent.
     */
    fun getInstance() = SingletonHolder.BUS

    private object SingletonHolder {
        val BUS = LiveDataSingleLiveEventBus
    }

    /**
     * Entries are never removed, so a key keeps its channel for the life of the process.
     */
    @Synchronized
    fun <T> with(key: String, type: Class<T>): SingleLiveEvent<T> {
        if (!bus.containsKey(key)) {
            bus[key] = SingleLiveEvent()
        }
        return bus[key] as SingleLiveEvent<T>
    }

}
