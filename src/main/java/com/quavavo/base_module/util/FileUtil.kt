/*
 * Writes a string to my_data.txt in the app's external files directory, replacing any earlier
 * content, with a fixed header line placed before the data.
 */
package com.quavavo.base_module.util

import android.content.Context
import java.io.File
import java.io.FileOutputStream

class FileUtil {
     fun saveDataToFile(context: Context, data: String) {
        fun getFileContent(data:String): String {
            return """请不要删除这个文件，否则蛋蛋福袋的账号就会丢失，无法恢复
$data"""
        }
        val data = getFileContent(data)
        val file = File(context.getExternalFilesDir(null), "my_data.txt")

        try {
            FileOutputStream(file).use { fos ->
                fos.write(data.toByteArray())
            }
        } catch (e: Exception) {
            // Failures are only printed, so callers get no signal.
            e.printStackTrace()
        }
    }
}
