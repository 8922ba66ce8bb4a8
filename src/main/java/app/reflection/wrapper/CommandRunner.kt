/*
 * Runs an external command through Runtime.exec and returns everything it writes to standard
 * output as one string.
 */
package app.reflection.wrapper

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CommandRunner {
    fun runCommand(command: String): String {
        var stringBuffer: StringBuffer
        val p: Process
        try {
            p = Runtime.getRuntime().exec(command)
            stringBuffer = StringBuffer()
            val bufferedReader =
                BufferedReader(InputStreamReader(p.inputStream))
            while (true) {
                // readLine strips line terminators, so output lines are joined with no separator;
                // the loop ends at end of stream.
                val line = bufferedReader.readLine() ?: break
                stringBuffer.append(line)
            }
            return stringBuffer.toString()
        } catch (e: IOException) {
            // On IOException the trace is printed and an empty string is returned instead of
            // throwing.
            e.printStackTrace()
            return StringBuffer().toString()
        }
    }
}
