/*
 * Draws a TextView's text by hand so that lines the layout wrapped fill the full view width. It
 * does this by spreading the leftover width evenly into the gaps between characters. onMeasure
 * sizes the view from a StaticLayout built at the padded width. onDraw takes line breaks from the
 * TextView's own getLayout(), walks the lines top-down, advancing a shared baseline drawY by a
 * computed line height. Each line goes to justified, spaced or numbered-item drawing. The helpers
 * read and write fields that onDraw sets per line (charSpacing, lineIndex, lineCount, lineWidth,
 * drawY), so they only work while onDraw runs after resetState().
 */
package com.velraria.identity.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.bitmap.AppLog2;

public class JustifiedTextView extends TextView {

    /**
     * Built only in onMeasure to get the content height; drawing reads line breaks from
     * getLayout() instead.
     */
    private StaticLayout staticLayout;
    // 原始文本数据
    private CharSequence sourceText;

    // 字符间距
    private float charSpacing = 0;

    // 总行数, 用于判断是否为最后一行
    private int lineCount;

    // view的专属宽度
    private int viewWidth;

    // 当前行索引
    private int lineIndex = 0;
    // 下一行索引
    private int nextLineIndex = 0;

    // 当前行首字符 下标
    private int lineStart;
    // 当前行尾字符 下标
    private int lineEnd;
    // 下一行首字符 下标
    private int nextLineStart;
    // 下一行尾字符 下标
    private int nextLineEnd;

    // 当前行的宽度
    private float lineWidth;

    // 当前行文本
    private String lineText;
    /**
     * Text of the final line, drawn by drawSpacedText after the next-to-last line; it may start
     * with one character moved down from that line.
     */
    private String restText;

    // 行高
    private int lineHeight;

    // 初始距离顶部绘制间距
    private int drawY;
    public JustifiedTextView(Context context) {
        super(context);
    }
    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }



    /**
     * The final line of the whole text also lacks a trailing '\n', so callers pair this check with
     * a lineIndex test.
     */
    private boolean isWrappedLine(String lineText) { // 行尾不是换行符时为自动折行
        if(lineText == null || lineText.length() == 0) return false;
        return lineText.charAt(lineText.length()-1) != '\n';
    }




    /**
     * Draws one character at a time, advancing x by the glyph width plus charSpacing. charSpacing
     * is not reset here, so a line drawn after a justified line reuses that line's gap, possibly
     * shrunk by computeCharSpacing.
     */
    private void drawSpacedText(Canvas canvas, String line, float x){
        if (charSpacing < 0) charSpacing = 0;
        // 水平起点
        // 循环遍历当前行的文字
        charSpacing = computeCharSpacing(line, x, charSpacing);
        for (int i = 0; i< line.length(); i++) {
            String c = String.valueOf(line.charAt(i));

            float charWidth = StaticLayout.getDesiredWidth(c, getPaint());
            // 按照指定间距, 根据起点x, 和y进行绘制

            canvas.drawText(c, x, drawY, getPaint());
            // 换算下一个文字绘制x坐标   字符宽度  +   距离
            x += charWidth  + charSpacing;
        }
    }

    /**
     * Handles lines such as "1.abc": the digit and dot are drawn as one unit at x = 0 on baseline
     * y, and the rest starts where those two glyphs end. Callers pass drawY as y, so prefix and
     * body share a baseline.
     */
    private void drawIndentedLine(Canvas canvas, String line, float y){
        if (line == null || line.isEmpty() || line.length() < 2) return;
        // 提取前两个字符（编号和空格）
        String prefix = line.substring(0, 2);
        // 提取剩余的正文部分
        String mainText = line.substring(2);

        // 绘制前两个字符（编号和空格）固定位置
        canvas.drawText(prefix, 0, y, getPaint());

        // x2 sums the two glyph widths measured one by one, which gives the start of the body
        // text.
        float x1 = StaticLayout.getDesiredWidth(prefix.substring(0, 1), getPaint());
        float x2 = x1 + StaticLayout.getDesiredWidth(prefix.substring(1, 2), getPaint());

        // 绘制正文部分，起始x为x2
        // 判断如何绘制剩余部分
        if (!isWrappedLine(mainText) || lineIndex == lineCount - 1) {
            drawSpacedText(canvas, mainText, x2);
        } else {
            charSpacing = drawJustifiedLine(canvas, mainText, lineWidth, drawY, x2);
        }

    }

    /**
     * Computes the gap as (viewWidth - lineWidth) / (characters - 1) and draws each character
     * followed by that gap. Example: viewWidth 1000, lineWidth 960, 21 characters gives 40 / 20 =
     * 2 px per gap. lineWidth is the caller's measure of the full line, taken before any leading
     * characters are removed here. Returns the gap so the caller can store it in charSpacing.
     */
    private float drawJustifiedLine(Canvas canvas, String line, float lineWidth, int drawY, float x) {
        float charWidth = 0;

        // For a line that starts with two ASCII spaces and is longer than three characters, draws
        // a fixed string at x. It then advances x by the width of a second fixed string and drops
        // the first three characters before justifying the rest.
        if (startsWithIndent(line)) {
            canvas.drawText(StringDecoder.decryptString(new byte[]{}, 236), x, drawY, getPaint());
            x += StaticLayout.getDesiredWidth(StringDecoder.decryptString(new byte[]{}, 234), getPaint());
            line = line.substring(3);
        }

        // 获取当前行的全部字符数
        int textCount = line.length() - 1;
        int start = 0;
        // 当行的字符大于 2, 添加缩进, 跳过前两个字符
        if (line.length() > 2) {
            // Two leading ideographic spaces (U+3000) are drawn together as a fixed indent. The
            // loop then starts after them, but textCount still counts them as gaps.
            if (line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') { // 视觉上缩进的前面两个占2两个长度
                start = 2;
                // 先绘制2个字符的缩进
                String textIndent = line.substring(0, 2);
                charWidth = StaticLayout.getDesiredWidth(textIndent, getPaint());
                canvas.drawText(textIndent, x, drawY, getPaint());
                x = x + charWidth;
            }
        }
        // 计算文字的间距
        charSpacing = (viewWidth - lineWidth) / textCount;

        //循环绘制文字(忽略前面的2个缩进的字符)
        for (int i = start; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            charWidth = StaticLayout.getDesiredWidth(c, getPaint());

            canvas.drawText(c, x, drawY, getPaint());
            // 换算下一个文字绘制x坐标
            x = x + charWidth + charSpacing;
        }
        return charSpacing;
    }

    /**
     * True only for lines longer than three characters whose first two characters are ASCII
     * spaces.
     */
    private boolean startsWithIndent(String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' ';
    }

    /**
     * Matches a digit followed by '.', with at least one more character after them, for example
     * "1.x"; "1." alone is rejected.
     */
    private boolean isNumberedItem(String lineText) {
        if (lineText == null) return false;
        if (lineText.isEmpty() || lineText.length() <= 2) return false;
        char first = lineText.charAt(0);
        char second = lineText.charAt(1);
        return Character.isDigit(first) && second == '.';
    }

    /**
     * Simulates drawing the line from startX with the given gap, then adds the last character's
     * width once more. If that end point reaches viewWidth, it cuts the gap by a third (6 becomes
     * 4); otherwise it returns the gap unchanged. Empty or null lines return it unchanged.
     */
    private float computeCharSpacing(String line, float startX, float initialSpacing) {
        if (line == null || TextUtils.isEmpty(line)) return initialSpacing;
        float lastCharWidth = StaticLayout.getDesiredWidth(line.substring(line.length() - 1), getPaint());

        for (int i = 0; i < line.length(); i++) {
            float w = StaticLayout.getDesiredWidth(String.valueOf(line.charAt(i)), getPaint());
            startX += w + initialSpacing;
        }
         if (startX + lastCharWidth >= viewWidth) {
            return initialSpacing - (initialSpacing / 3);
        }
        return initialSpacing;
    }

    /**
     * Runs at the start of every onDraw because these fields outlive a draw. Without it, drawY
     * would keep growing and the text would drift further down on each redraw. lineCount and
     * viewWidth are not cleared here; onDraw reassigns them.
     */
    private void resetState() {
        lineStart = 0;
        lineEnd = 0;
        nextLineStart = 0;
        nextLineEnd = 0;
        lineIndex = 0;
        nextLineIndex = 0;
        charSpacing = 0;
        lineWidth = 0f;
        drawY = 0;
        lineText = "";
        restText = "";
        lineHeight = 0;
    }


    /**
     * Sets the paint color from the current text color (and drawable state) before any glyph is
     * drawn, since drawing bypasses TextView's own rendering.
     */
    @Override
    public void onDraw(Canvas canvas) {
        resetState();
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        // 获取视图宽度
        viewWidth = getMeasuredWidth();

        // 拿到要显示的文本
        String text = getText().toString();

        // y轴坐标 = 笔头的y轴坐标 + 字体的大小(字体的高度)
        drawY += getTextSize();
        StringBuilder builder = new StringBuilder();
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 34), StringBuilderHelper.appendDecoded(new byte[]{}, 168, builder, text) != null ? "" + text.length() : Base64Decryptor.decodeString(new byte[]{}, 9));

        Layout layout = getLayout();
        // Nothing is drawn before TextView has built its layout.
        if (layout == null) return;

        // 计算正确的行高
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Example: ascent -28.5 and descent 7.5 give 36 after ceil; with multiplier 1.2 and add 4
        // the line height is 36 × 1.2 + 4 = 47.2, truncated to 47.
        float naturalLineHeight = fm.descent - fm.ascent;
        lineHeight = (int) Math.ceil(naturalLineHeight);
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        // Layout 总行数
        lineCount = layout.getLineCount();
        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 153), Base64Decryptor.decodeString(new byte[]{}, 53) + lineCount);

        // A single line is drawn whole at x = 0 with no spacing.
        if (lineCount == 1) {
            // 绘制最后一行(左对齐), 左侧第一个字符的位置
            canvas.drawText(text, 0, drawY, getPaint());
        } else if (lineCount > 1) {
            // A numbered first line is handled in the next-to-last branch only when there are
            // exactly two lines; with more lines it is handled by the lineIndex == 0 check further
            // down.
            boolean twoLines = (lineCount == 2);
            // 需要处理的行(除了最后一行)
            for (; lineIndex < lineCount; lineIndex++) {
                nextLineIndex = lineIndex + 1;

                // 根据行首尾下标(包头不包尾)
                // 获取当前行的宽度, 不包含回车
                // 倒数第二行要特殊处理, 由于这一行可能带有回车
                // 当倒数第二行的最后一个字符是回车时, 要特殊处理
                if (nextLineIndex == lineCount - 1) {
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 54), Base64Decryptor.decodeString(new byte[]{}, 49));
                    // 最后两行的首尾
                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);
                    nextLineStart = layout.getLineStart(nextLineIndex);
                    nextLineEnd = layout.getLineEnd(nextLineIndex);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 255), StringDecoder.decryptString(new byte[]{}, 249) + lineStart + Base64Decryptor.decodeString(new byte[]{}, 199) + lineEnd);
                    AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 153), StringDecoder.decryptString(new byte[]{}, 161) + nextLineStart + Base64Decryptor.decodeString(new byte[]{}, 139) + nextLineEnd + Base64Decryptor.decodeString(new byte[]{}, 236) + (nextLineEnd - nextLineStart));
                    // When the last line spans fewer than three characters, the current line's
                    // final character is left out of its width and text, and restText starts one
                    // character earlier. Example: lines [0,20) and [20,21) give lineText =
                    // text[0,19) and restText = text[19,21).
                    if ((nextLineEnd - nextLineStart) < 3) {
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 2), StringDecoder.decryptString(new byte[]{}, 49));
                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd - 1, getPaint());
                        lineText = text.substring(lineStart, lineEnd - 1);
                        restText = text.substring(nextLineStart - 1, nextLineEnd);
                        AppLog2.logDebugTraced(StringDecoder.decryptString(new byte[]{}, 13), Base64Decryptor.decodeString(new byte[]{}, 236) + restText + Base64Decryptor.decodeString(new byte[]{}, 47) + lineText + StringDecoder.decryptString(new byte[]{}, 185) + lineWidth);
                    } else {
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 98), Base64Decryptor.decodeString(new byte[]{}, 56));
                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                        lineText = text.substring(lineStart, lineEnd);
                        restText = text.substring(nextLineStart, nextLineEnd);
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 20), StringDecoder.decryptString(new byte[]{}, 111) + restText + StringDecoder.decryptString(new byte[]{}, 61) + lineText + Base64Decryptor.decodeString(new byte[]{}, 133) + lineWidth);
                    }

                    if (twoLines && isNumberedItem(lineText)) {
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 225), StringDecoder.decryptString(new byte[]{}, 62));
                        AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 172), Base64Decryptor.decodeString(new byte[]{}, 11) + lineText + StringDecoder.decryptString(new byte[]{}, 92) + lineWidth + Base64Decryptor.decodeString(new byte[]{}, 30) + drawY);
                        drawIndentedLine(canvas, lineText, drawY);
                    } else {
                        charSpacing = drawJustifiedLine(canvas, lineText, lineWidth, drawY, 0);
                    }

                    // The last line is drawn left to right with the carried-over gap one
                    // lineHeight lower.
                    drawY += lineHeight;
                    drawSpacedText(canvas, restText, 0);
                    return;
                } else {
                    // The width covers the whole line range, including a trailing '\n' when the
                    // line ends a paragraph.
                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);
                    lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 164), StringDecoder.decryptString(new byte[]{}, 145) + (lineEnd - lineStart) + StringDecoder.decryptString(new byte[]{}, 13) + lineStart + Base64Decryptor.decodeString(new byte[]{}, 210) + lineEnd);
                }


                // The substring keeps any trailing '\n', which isWrappedLine relies on to tell
                // paragraph ends from wrapped lines.
                lineText = text.substring(lineStart, lineEnd);
                // 判断编号行
                if (lineIndex == 0 && isNumberedItem(lineText)) {
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 5), StringDecoder.decryptString(new byte[]{}, 114));
                    AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 158),  StringDecoder.decryptString(new byte[]{}, 213) + lineText + Base64Decryptor.decodeString(new byte[]{}, 24) + lineWidth + StringDecoder.decryptString(new byte[]{}, 63) + drawY);
                    drawIndentedLine(canvas, lineText, drawY);
                } else {
                    // 当前行不是最后一行
                    if (isWrappedLine(lineText) && lineIndex != lineCount - 1) {
                        charSpacing = drawJustifiedLine(canvas, lineText, lineWidth, drawY, 0); // 当前drawY是初始绘制
                    } else {
                        drawSpacedText(canvas, lineText, 0);
                    }
                }

                // 当前行绘制完成后，drawY 增加一个行高
                drawY += lineHeight;
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * The content width is the spec size minus horizontal padding. If that is not positive or
     * there is no text, suggested minimums are used instead.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = 0;
        int heightSize = 0;

        // 取得原始文本
        sourceText = getText();
        // 实际指定的宽度，需要减去左右内边距
        widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (widthSize <= 0 || sourceText == null || sourceText.length() == 0) {
            widthSize = getSuggestedMinimumWidth();
            heightSize = getSuggestedMinimumHeight();
            setMeasuredDimension(resolveSizeAndState(widthSize, widthMeasureSpec, 0),
                    resolveSizeAndState(heightSize, heightMeasureSpec, 0));
            return;
        }

        // 设置原始多行文本到 staticLayout，获取分隔后的多行文本
        try {
            // Uses the view's paint, line spacing multiplier and extra, with includepad true, so
            // the measured height matches a standard layout at this width.
            staticLayout = new StaticLayout(
                    sourceText,
                    getPaint(),
                    widthSize,
                    Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(),  // 设置方法中可以调整行间距
                    getLineSpacingExtra(),  //设置方法中可以调整行间距
                    true
            );
        } catch (Exception e) {
            // On failure it only logs; the size already set by super.onMeasure stays in effect.
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[]{}, 42), StringDecoder.decryptString(new byte[]{}, 148) + e.getMessage());
            return;
        }
        // 计算高度
        heightSize = staticLayout.getHeight();

        // 加上内边距
        widthSize += getPaddingLeft() + getPaddingRight();
        // Padding is added back so the result covers the whole view; resolveSizeAndState then
        // clamps it to the parent's spec.
        heightSize += getPaddingTop() + getPaddingBottom();


        // 经过计算宽高后, 使用注意设置重新计算的宽高
        widthSize = resolveSizeAndState(widthSize, widthMeasureSpec, 0);
        heightSize = resolveSizeAndState(heightSize, heightMeasureSpec, 0);
        // 设置宽高
        setMeasuredDimension(widthSize, heightSize);

    }

}
