/*
 * Carries the outcome of one request as public mutable fields with matching getters and setters.
 * The defaults describe a failed call: code 500, an empty message and url, zero time and a null
 * body, so an instance that no request has filled in reads as a failure.
 */
package app.http;

import FormatPackage.ParamBuilder.StringBuilderHelper;
import app.crypto.Base64Decryptor;
import com.strings.codec.runtime.StringDecoder;

/**
 * 功能：系统HTTP返回结果对象
 *
 */
public class HttpResponse {
    /**
     * 返回的错误码，如果没有请求成功，则返回500状态码
     */
    public int code = 500;

    /**
     * 错误消息
     */
    public String message = "";
    /**
     * 请求的Url
     */
    public String url = "";

    /**
     * the request cost time
     */
    public long timeMillis = 0;

    /**
     * 返回的字节数据
     */
    public byte[] body;

    public String getMessage() {
        return message;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
    public long getTimeMillis() {
        return timeMillis;
    }

    public String getUrl() {
        return url;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * 获取内容主体
     */
    public byte[] getBody() {
        return body;
    }

    /**
     * 获取返回的错误码，如果没有请求成功，则返回500状态码
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /**
     * Builds a summary from decoded label strings interleaved with url, code, timeMillis and
     * message. The url is closed by a single quote, and the final helper call receives the
     * message, a quote and a closing brace.
     */
    @Override
    public String toString() {
        StringBuilder builder1=new StringBuilder();
        StringBuilder builder = builder1.append(Base64Decryptor.decodeString(new byte[]{}, 122));
        builder.append(url);
        builder.append('\'');
        builder = builder.append(StringDecoder.decryptString(new byte[]{}, 231));
        builder.append(code);
        builder.append(StringDecoder.decryptString(new byte[]{}, 224));
        builder.append(timeMillis);
        builder.append(StringDecoder.decryptString(new byte[]{}, 174));
        return StringBuilderHelper.appendAndBuild(builder, message, '\'', '}');
    }
}
