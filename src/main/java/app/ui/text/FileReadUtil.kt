/*
 * Reads the file at the given path line by line and returns its lines joined with '\n', without a
 * final newline.
 */
package app.ui.text

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

fun readFileText(
    fileText: String
): String {
    val file = File(fileText)
    var fileReader: FileReader? = null
    var bufferedReader: BufferedReader? = null
    var text: String? = null
    try {
        val buffer = StringBuffer()
        fileReader = FileReader(file)
        bufferedReader = BufferedReader(fileReader)
        while (true) {
            val line = bufferedReader.readLine()
            if (line == null) {
                break
            }
            buffer.append(line).append('\n')
        }
        // This removes the '\n' added after the last line, so the text "x\ny\n" comes back as
        // "x\ny".
        if (buffer.isNotEmpty()) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        text = buffer.toString()
    } catch (ex: Exception) {
        ex.printStackTrace()
    } finally {
        // Each close is guarded on its own, so a failure closing one reader is printed and the
        // other is still closed.
        if (bufferedReader != null) {
            try {
                bufferedReader.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        if (fileReader != null) {
            try {
                fileReader.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }
    // If opening or reading failed, text is still null, and the assertion throws a
    // NullPointerException.
    return text!!
}
