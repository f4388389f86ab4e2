/*
 * Turns objects into JSON text and back, always through GsonClient.gson().
 */
package nz.co.lorrovik.hitiq.helpers

import nz.co.lorrovik.datasource.request.GsonClient

object JsonUtil {
    fun toJson(obj: Any): String =
        GsonClient.gson().toJson(obj)

    fun <T> fromJson(json: String, clazz: Class<T>): T =
        GsonClient.gson().fromJson(json, clazz)
}
