/*
 * Builds rows of text inside a LinearLayout at runtime and reads the screen size. addText rewrites
 * one substring, then either appends a single TextView or hands the content to addTextLines.
 * addTextLines splits the content on a separator and adds one JustifiedTextView per piece, each
 * with a bottom margin taken from the previous view's line spacing. That spacing lives in a static
 * field shared by every call, so a later call starts from the value an earlier one left. Targets
 * that are not a LinearLayout get nothing added, and getScreenSize chooses its measuring path by
 * API level.
 */
package app.autosize.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Size;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.strings.codec.runtime.StringDecoder;
import com.velraria.identity.report.JustifiedTextView;

import app.bitmap.AppLog2;
import app.crypto.Base64Decryptor;

public class TextViewHelper {

    /**
     * Starts at -1, which means no spacing is known yet. Only positive values become margins, so
     * the very first line added gets none. After that the field holds the extra line spacing, in
     * pixels, of the last view added.
     */
    private static float lastLineSpacing = -1f; //行间距


    public static void addText(String title,View target) {
        if (target == null) {
            return;
        }

        if (!TextUtils.isEmpty(title)) {
            if (title.contains(StringDecoder.decryptString(new byte[0],172))) {
                title = title.replace(StringDecoder.decryptString(new byte[0],8),Base64Decryptor.decodeString(new byte[0],151));
            }
        }


        // Whether the content contains this marker decides between one plain view and the
        // multi-line path.
        if(!title.contains(Base64Decryptor.decodeString(new byte[0],135))){
            appendTextView(title,target);

        }else{
            addTextLines(title,target);
        }

    }

    /**
     * Any target that is not a LinearLayout is silently left unchanged.
     */
    private static void appendTextView(String content,View target){
        if (target instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) target;

            TextView tv = createTextView(ll.getContext());
            // Set text (can be set earlier as well)
            tv.setText(content);

            ll.addView(tv);
        }
    }







    /**
     * 把dp转为px
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.75, 10dp gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * density + 0.5f);
    }


    /*
     *方法说明： 动态添加文本
     *@param content 文本内容
     *@param target 添加到的父控件
     */
    private static void addPlainText(String content,View target) {
        // Zero spacing means the view gets no bottom margin.
        addStyledTextView(content, target, 0.0f);

    }




    /*
     *方法说明：	创建文本控件
     */
    private static TextView createTextView(Context context) {
        //Comment 创建 TextView 配置项目需要的属性
        TextView tv = new TextView(context);
        // Extra line spacing of 10dp in pixels, with a multiplier of 1. setTextSize(float)
        // interprets 16 as sp.
        tv.setLineSpacing(dpToPx(context, 10.0f), 1);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(16.0f);

        // Configure LayoutParams for TextView
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin of 4 is in raw pixels; it is not converted from dp.
        lParams.setMargins(0, 4, 0, 0);

        tv.setLayoutParams(lParams);

        return tv;
    }

    public static void addTextLines(String content,View target) {
        if (target == null) {
            return;
        }

        if (!TextUtils.isEmpty(content)) {
            if (content.contains(Base64Decryptor.decodeString(new byte[0],65))) {
                content = content.replace(Base64Decryptor.decodeString(new byte[0],251), Base64Decryptor.decodeString(new byte[0],255));
            }
        }

        // Without the separator, the whole content becomes a single view without a logged split.
        if(!content.contains(StringDecoder.decryptString(new byte[0],70))){
            //抛送日志
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[0],208),Base64Decryptor.decodeString(new byte[0],159));
            addPlainText(content,target);
            return;
        }

        // String.split treats the separator as a regular expression and drops trailing empty
        // pieces. Content made only of separators therefore yields an empty array and falls to the
        // else branch.
        String[] lines = content.split(StringDecoder.decryptString(new byte[0],191));
        int count = lines.length;
        if(count > 0) {
            TextView firstTextView = null;
            for (String line : lines) {
                // Each line's bottom margin comes from the spacing left by the previous view,
                // which may be from an earlier call.
                TextView tv = addStyledTextView(line,target, lastLineSpacing);
                if (firstTextView == null) {
                    firstTextView = tv;
                }
                if (tv != null) {
                    // This becomes the 10dp spacing set in createStyledTextView, for example 30px
                    // at density 3. It is updated only when a view was actually added.
                    lastLineSpacing = tv.getLineSpacingExtra();
                }
            }


            // Replaces the first view's layout params so it also gets a bottom margin equal to the
            // final spacing. This covers the case where it was created while the field was still
            // -1.
            if (firstTextView != null && lastLineSpacing > 0) { //为第一行设置底部间距
                LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lParams.setMargins(0, 0, 0, (int) lastLineSpacing);

                firstTextView.setLayoutParams(lParams);
            }

        } else {
            //抛送日志
            AppLog2.logDebugTraced(Base64Decryptor.decodeString(new byte[0],126), Base64Decryptor.decodeString(new byte[0],48));
            addPlainText(content,target);
        }


    }
    /*
    *方法说明： 获取屏幕的宽度和高度
    */
    public static Pair<Integer, Integer> getScreenSize(Context context) {

        Size screenSize = null;
        // WindowMetrics exists only from API 30, so older devices use the Display path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            screenSize = getWindowScreenSize(context);
        } else {
            screenSize = getScreenSizeLegacy(context);
        }

       int screenWidth = screenSize.getWidth();
       int screenHeight = screenSize.getHeight();

        // Both helpers return a 0×0 size when no WindowManager is available, so that case also
        // ends as (0, 0).
        if (screenWidth == -1 || screenHeight == -1) {
            return new Pair<>(0, 0);
        }
        return new Pair<>(screenWidth, screenHeight);
    }

    /*
     *方法说明： 创建文本控件
     */
    private static JustifiedTextView createStyledTextView(Context context, float lineSpacingExtra) {
        //Comment 创建 TextView 配置项目需要的属性
        JustifiedTextView ttv = new JustifiedTextView(context);
        ttv.setLineSpacing(dpToPx(context, 10.0f), 1);
        ttv.setTextColor(Color.BLACK);
        ttv.setTextSize(16.0f);

        // Configure LayoutParams for TextView
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

       // Only a positive spacing adds a margin; both -1 and 0 leave the view without one.
       if (lineSpacingExtra > 0) {
            lParams.setMargins(0, 0, 0, (int) lineSpacingExtra);
        }

        ttv.setLayoutParams(lParams);

        return ttv;
    }

    /*
     *方法说明： 动态添加文本
     *@param lineContent 文本内容
     *@param target 添加到的父控件
     *@param lineSpacingExtra 行间距
     */
    private static JustifiedTextView addStyledTextView(String lineContent, View target, float lineSpacingExtra) {

        // Returns null for other targets. addTextLines then skips updating the shared spacing for
        // that line.
        if (target instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) target;
            JustifiedTextView ttv = createStyledTextView(ll.getContext(), lineSpacingExtra);
            ttv.setText(lineContent);

            ll.addView(ttv);

            return ttv;

        } else {
            return null;
        }

    }
    /*
    *方法说明： 获取屏幕的宽度和高度
    */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static Size getScreenSizeLegacy(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decryptString(new byte[0],89));
        if(windowManager != null){
            Display display = windowManager.getDefaultDisplay();

            Point screenSize = new Point();
            // Fills the point with the real size of the default display.
            display.getRealSize(screenSize);
            return new Size(screenSize.x, screenSize.y);
        }else{
            return new Size(0,0);
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.R)
    public static Size getWindowScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Base64Decryptor.decodeString(new byte[0],42));
        if(windowManager != null){
            WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
            // Uses the bounds of the current window as the width and height.
            Rect bounds = windowMetrics.getBounds();
            return new Size(bounds.width(), bounds.height());
        }else{
            return new Size(0,0);
        }
    }


}
