/*
 * Lazily creates one shared manager that sends each log call to an optional custom LogPrinter and
 * to a built-in AndroidLogPrinter. The custom printer receives the message unchanged, while the
 * default printer receives it in chunks of about 3000 characters. Enabling, disabling and tag
 * registration are forwarded to AndroidLogPrinter.
 */
package app.log;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 *  功能：日志管理类
 */
public class LogManager {

    private AndroidLogPrinter defaultPrinter;

    private static volatile  LogManager instance;

    private static ReentrantLock lock = new ReentrantLock();

    private  LogPrinter iLogPrinter;

    private  LogManager() {
        this.defaultPrinter = new AndroidLogPrinter();
    }

    public static  LogManager getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field lets the unlocked first check see a fully
            // built instance, and the second check under the lock stops two threads from each
            // creating one.
            lock.lock();
            if (instance == null) {
                instance =  new LogManager();
            }
            lock.unlock();
        }
        return instance;
    }

    /**
     * 设置打印信息
     */
    public void setPrinter(LogPrinter printer) {
        this.iLogPrinter = printer;
    }


    /**
     * 添加可打印的Log TAG
     */
    public void addLoggableTags(List<String> tags) {
        AndroidLogPrinter.addLoggableTags(tags);
    }


    /**
     * 默认打印信息，消息达到3000个字符时分段打印
     */
    public void log(int priority, String tag, String msg, Throwable tr) {
        // The custom printer is called even for an empty message, which the default printer skips.
        if (this.iLogPrinter != null) {
            this.iLogPrinter.println(priority, tag, msg, tr);
        }
        if (this.defaultPrinter != null&&!TextUtils.isEmpty(msg)){
            //msg长度小于3000 则直接打印
            int beyond = msg.length() / 3000;
            if (beyond>=1){
                for (int i = 0; i <beyond ; i++) {
                    int start =  3000 * i, end =3000*(i+1);
                    String subMsg=null;
                    if (i==beyond-1){
                        //最后一段
                        subMsg=msg.substring(start);
                    }else {
                        subMsg=msg.substring(start,end);
                    }
                    this.defaultPrinter.println(priority, tag, subMsg, tr);
                }
            }else {
                this.defaultPrinter.println(priority, tag, msg, tr);
            }
        }
    }

    /**
     * decode byte array. filter invalid tail characters
     *
     * @return the decoded String
     */
    public String decodeBytes(byte[] bytes,int length) {
        // Returns null for a null array or a length below 1; a length at or beyond the array size
        // decodes the whole array.
        if (null==bytes||length<1){
            return null;
        }
        if (length>= bytes.length){
            return new String(bytes);
        }
        // Otherwise the first length bytes are decoded and the last character is dropped; for
        // example, ASCII text of 10 bytes with length 4 yields its first 3 characters.
        byte[] truncated = Arrays.copyOf(bytes, length);
        String decoded = new String(truncated);
        return decoded.substring(0,decoded.length()-1);
    }

    public void setEnabled(boolean enabled){
        if (this.defaultPrinter !=null) {
            this.defaultPrinter.setEnabled(enabled);
        }
    }

}
