/*
 * Reads and writes LoginResponse objects as JSON through Moshi. fromJson matches each key by its
 * index in a fixed name list and hands the value to a matching type adapter. It collects the
 * values into nullable locals and builds the object only after the JSON object closes. toJson
 * writes all nine keys in one fixed order. The four type adapters are created once in the
 * constructor and reused by both directions.
 */
package com.quavavo.base_data.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {

    /**
     * The order of these names sets the index that selectName returns, so the when cases in
     * fromJson must stay in the same order; for example "register" is index 6.
     */
    private val options = JsonReader.Options.of("accountCode", "avatar", "fuCoins", "goldCoins", "id", "registerTime", "register", "wxOpenId","nickName")

    /**
     * Both string adapters come from the same lookup, and only the null checks in fromJson decide
     * which fields are required; the last argument names the property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountCode")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatar")
    /**
     * One Int adapter serves fuCoins, goldCoins and id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "fuCoins")
    /**
     * The boxed Boolean type lets a JSON null or an absent key leave register as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "register")


    override fun fromJson(reader: JsonReader): LoginResponse {
        reader.beginObject()
        var accountCode: String? = null
        var avatar: String? = null
        var fuCoins: Int? = null
        var goldCoins: Int? = null
        var id: Int? = null
        var registerTime: String? = null
        var register: Boolean? = null
        var wxOpenId: String? = null
        var nickName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws unexpectedNull at once, while an absent key
                // fails later with missingProperty; a repeated key keeps its last value.
                0 -> accountCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountCode", "accountCode", reader)
                1 -> avatar = nullableStringAdapter.fromJson(reader)
                2 -> fuCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuCoins", "fuCoins", reader)
                3 -> goldCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goldCoins", "goldCoins", reader)
                4 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                5 -> registerTime = nullableStringAdapter.fromJson(reader)
                6 -> register = nullableBooleanAdapter.fromJson(reader)
                7 -> wxOpenId = nullableStringAdapter.fromJson(reader)
                8 -> nickName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop continues at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject; for example
        // {"accountCode":"a","fuCoins":1,"goldCoins":2} fails here on id, while missing optional
        // keys stay null.
        return LoginResponse(
                accountCode = accountCode ?: throw Util.missingProperty("accountCode", "accountCode", reader),
                fuCoins = fuCoins ?: throw Util.missingProperty("fuCoins", "fuCoins", reader),
                goldCoins = goldCoins ?: throw Util.missingProperty("goldCoins", "goldCoins", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                avatar = avatar,
                registerTime = registerTime,
                register = register,
                wxOpenId = wxOpenId,
            nickName = nickName
        )
    }

    /**
     * Only a non-null value can be written; a null throws unless the adapter is wrapped with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountCode")
        stringAdapter.toJson(writer, value_.accountCode)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("fuCoins")
        intAdapter.toJson(writer, value_.fuCoins)
        writer.name("goldCoins")
        intAdapter.toJson(writer, value_.goldCoins)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("register")
        nullableBooleanAdapter.toJson(writer, value_.register)
        writer.name("wxOpenId")
        nullableStringAdapter.toJson(writer, value_.wxOpenId)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.endObject()

    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
        }
    }
}
