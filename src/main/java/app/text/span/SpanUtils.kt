package app.text.span

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

/**
 * 对文本中指定关键字应用样式：绝对大小与可选加粗。
 *
 * 函数说明：
 * - 依次在给定文本中查找每个非空关键字的第一次出现。
 * - 某个关键字在文本中找不到时立即返回，之后的关键字不再处理。
 * - 使用 AbsoluteSizeSpan 以 dp 设定关键字大小。
 * - 如启用加粗，对相同范围应用 StyleSpan(Typeface.BOLD)。
 * - 若 size <= 0 则不应用样式。
 *
 * 参数约束：
 * - keywords 为可能为 null 的字符串数组；null 元素被跳过。
 * - size 为目标大小（dp）；<= 0 时跳过样式。
 * - bold 控制是否启用 StyleSpan(BOLD)。
 */
fun applySpans(
    text: String,
    keywords: Array<String?>, // 可能包含空关键字
    size: Int, // dp
    bold: Boolean
): SpannableString {
    val spannable = SpannableString(text)
    if (size <= 0) {
        return spannable
    }
    for (word in keywords) {
        if (word != null) {
            val idx = text.indexOf(word)
            if (idx < 0) {
                return spannable
            }
            val end = idx + word.length
            spannable.setSpan(AbsoluteSizeSpan(size, true), idx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (bold) {
                spannable.setSpan(StyleSpan(Typeface.BOLD), idx, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return spannable
}
