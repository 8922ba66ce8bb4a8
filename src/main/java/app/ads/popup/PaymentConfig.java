/*
 * Holds the fields of one payment request and converts them to and from a flat string map. The map
 * constructor starts from fixed defaults, sends each recognised key to its setter (parsing numeric
 * values on the way) and keeps every other non-null pair as an extra. toMap goes the other way: it
 * writes each field under a decoded key, then lays the extras over those entries. setResultCode
 * can rewrite statusMessage, so the order in which the code and the message are set decides which
 * message remains.
 */
package app.ads.popup;

import com.strings.codec.runtime.StringDecoder;
import app.crypto.Base64Decryptor;

import java.util.HashMap;

public class PaymentConfig {
    private String bankCode;
    private String merchantId;
    private String notifyUrl;
    private String returnUrl;
    private String tradeNo;
    private String statusMessage;
    private String subject;
    private String sign;
    private int attempts;
    /**
     * Starts at -1 and changes only through applyPayInfo; no key read by the map constructor sets
     * it, and it has no setter of its own.
     */
    private int payAttribute;
    private int channel;
    private int payType;
    /**
     * Starts at -4, which setResultCode maps to no message, so a fresh config keeps an empty
     * statusMessage.
     */
    private int resultCode;
    private int timeout;
    private float amount;
    private float rate;
    /**
     * Holds key/value pairs that match no named field; toMap copies them into its output after the
     * named fields.
     */
    private HashMap<String, String> extras;

    /**
     * Sets every string field to "" so the getters and toMap never see null on a fresh object;
     * channel defaults to 1 and rate to 1.0.
     */
    public PaymentConfig() {
        this.notifyUrl = "";
        this.returnUrl = "";
        this.tradeNo = "";
        this.statusMessage = "";
        this.bankCode = "";
        this.subject = "";
        this.sign = "";
        this.merchantId = "";
        this.channel = 1;
        this.amount = 0.0f;
        this.rate = 1.0f;
        this.attempts = 0;
        this.payType = 0;
        this.payAttribute = -1;
        this.timeout = 0;
        this.resultCode = -4;
        this.extras = new HashMap();
    }

    /**
     * Repeats the no-argument defaults and then applies params, so any field whose key is absent
     * keeps its default.
     */
    public PaymentConfig(HashMap<String, String> params) {
        this.notifyUrl = "";
        this.returnUrl = "";
        this.tradeNo = "";
        this.statusMessage = "";
        this.bankCode = "";
        this.subject = "";
        this.sign = "";
        this.merchantId = "";
        this.channel = 1;
        this.amount = 0.0f;
        this.rate = 1.0f;
        this.attempts = 0;
        this.payType = 0;
        this.payAttribute = -1;
        this.timeout = 0;
        this.resultCode = -4;
        this.extras = new HashMap();

        // HashMap iteration order is unspecified, so when params holds both the status message key
        // and a result code of -1, -2 or -3, the message that survives depends on which entry
        // comes last.
        for (HashMap.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Drops an entry whose key or value is null entirely; such an entry reaches neither a
            // setter nor the extras.
            if (key != null && value != null) {
                // Known keys go to their setters; any other key is kept as an extra.
                switch(key.hashCode()) {
                    // The switch narrows on the hash, and the equals check confirms the exact
                    // text, so a different key that happens to share the hash still falls through
                    // to putExtra.
                    case -1349088399:
                        if (key.equals(StringDecoder.decryptString(new byte[]{}, 105))) {
                            this.setReturnUrl(value);
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -1067372129:
                        if (key.equals(StringDecoder.decryptString(new byte[]{}, 7))) {
                            this.setTradeNo(value);
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -934964668:
                        if (key.equals(StringDecoder.decryptString(new byte[]{}, 175))) {
                            this.setStatusMessage(value);
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -859355419:
                        if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 212))) {
                            // Integer.parseInt throws NumberFormatException on a non-numeric or
                            // empty value, which escapes the constructor and yields no object.
                            this.setResultCode(Integer.parseInt(value));
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -787923275:
                        if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 43))) {
                            this.setNotifyUrl(value);
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -787902631:
                        if (key.equals(StringDecoder.decryptString(new byte[]{}, 150))) {
                            this.setSubject(value);
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -787406846:
                        if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 158))) {
                            this.setPayType(Integer.parseInt(value));
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -619304987:
                        if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 197))) {
                            this.setTimeout(Integer.parseInt(value));
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -516318940:
                        if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 45))) {
                            // Float.parseFloat accepts forms such as "12.5" or "1e2" and throws
                            // NumberFormatException for text it cannot parse.
                            this.setAmount(Float.parseFloat(value));
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case -266011147:
                        if (key.equals(StringDecoder.decryptString(new byte[]{}, 216))) {
                            this.setBankCode(value);
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case 106442723:
                        if (key.equals(StringDecoder.decryptString(new byte[]{}, 75))) {
                            this.setMerchantId(value);
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case 273184065:
                        if (key.equals(StringDecoder.decryptString(new byte[]{}, 16))) {
                            this.setRate(Float.parseFloat(value));
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case 722137681:
                        if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 101))) {
                            this.setSign(value);
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case 1356282241:
                        if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 239))) {
                            this.setAttempts(Integer.parseInt(value));
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    case 1359712126:
                        if (key.equals(Base64Decryptor.decodeString(new byte[]{}, 23))) {
                            this.setChannel(Integer.parseInt(value));
                        } else {
                            this.putExtra(key, value);
                        }
                        break;
                    // Every key whose hash matches no case is kept as an extra, so unknown
                    // parameters survive a later toMap call.
                    default:
                        this.putExtra(key, value);
                }
            }
        }

    }

    /**
     * Builds a new map on every call and does not change config.
     */
    public static HashMap<String, String> toMap(PaymentConfig config) {
        // An anonymous HashMap subclass fills the named fields in its instance initializer,
        // reading config from the enclosing method.
        HashMap<String, String> map = new HashMap<String, String>() {
            {
                this.put(Base64Decryptor.decodeString(new byte[]{}, 137), String.valueOf(config.getChannel()));
                this.put(StringDecoder.decryptString(new byte[]{}, 0), String.valueOf(config.getPayType()));
                this.put(StringDecoder.decryptString(new byte[]{}, 204), String.valueOf(config.getPayAttribute()));
                this.put(Base64Decryptor.decodeString(new byte[]{}, 100), String.valueOf(config.getMerchantId()));
                this.put(Base64Decryptor.decodeString(new byte[]{}, 86), String.valueOf(config.getAttempts()));
                this.put(Base64Decryptor.decodeString(new byte[]{}, 106), String.valueOf(config.getNotifyUrl()));
                // Subject, trade number, sign, bank code and return URL go in as they are, not
                // through String.valueOf, so a null set through setSubject, setBankCode or
                // setReturnUrl appears as a null value rather than the text "null".
                this.put(Base64Decryptor.decodeString(new byte[]{}, 55), config.getSubject());
                this.put(Base64Decryptor.decodeString(new byte[]{}, 45), String.valueOf(config.getResultCode()));
                this.put(StringDecoder.decryptString(new byte[]{}, 103), config.getTradeNo());
                this.put(StringDecoder.decryptString(new byte[]{}, 85), String.valueOf(config.getStatusMessage()));
                this.put(StringDecoder.decryptString(new byte[]{}, 1), config.getSign());
                this.put(StringDecoder.decryptString(new byte[]{}, 27), String.valueOf(config.getTimeout()));
                this.put(StringDecoder.decryptString(new byte[]{}, 185), String.valueOf(config.getAmount()));
                this.put(Base64Decryptor.decodeString(new byte[]{}, 28), String.valueOf(config.getRate()));
                this.put(StringDecoder.decryptString(new byte[]{}, 154), config.getBankCode());
                this.put(Base64Decryptor.decodeString(new byte[]{}, 191), config.getReturnUrl());
            }
        };

        // Extras are written after the named fields, so an extra whose key equals one of those
        // keys replaces the named field's value in the result.
        for (HashMap.Entry<String, String> entry : config.getExtras().entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Skips null or empty keys and null values, because putExtra can store them when it is
            // called directly.
            if (key != null && !key.equals("") && value != null) {
                map.put(key, value);
            }
        }

        return map;
    }

    public String getSign() {
        return this.sign;
    }

    public int getAttempts() {
        return this.attempts;
    }

    /**
     * Unlike setTradeNo and setSign, this stores null as given.
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setRate(float money) {
        this.rate = money;
    }

    public String getTradeNo() {
        return this.tradeNo;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    /**
     * Copies two values from payInfo; payInfo must be non-null or this throws
     * NullPointerException.
     */
    public void applyPayInfo(AgreementItem payInfo) {
        this.payType = payInfo.getPayType();
        this.payAttribute = payInfo.getPayAttribute();
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * Stores the code, and for -3, -2 and -1 also replaces statusMessage with a decoded text.
     * Example: after setStatusMessage("x"), setResultCode(-2) overwrites "x", while
     * setResultCode(0) leaves "x" in place. Any code outside those three leaves the message as it
     * was.
     */
    public void setResultCode(int code) {
        this.resultCode = code;
        switch(code) {
            case -3:
                this.statusMessage = Base64Decryptor.decodeString(new byte[]{}, 28);
                break;
            case -2:
                this.statusMessage = Base64Decryptor.decodeString(new byte[]{}, 175);
                break;
            case -1:
                this.statusMessage = StringDecoder.decryptString(new byte[]{}, 209);
        }

    }

    public void setTimeout(int time) {
        this.timeout = time;
    }

    public float getAmount() {
        return this.amount;
    }

    public void setChannel(int merchantCar) {
        this.channel = merchantCar;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public int getPayType() {
        return this.payType;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setTradeNo(String tradeNo) {
        // Maps null to "", so getTradeNo and toMap always see a non-null trade number.
        this.tradeNo = tradeNo == null ? "" : tradeNo;
    }

    public void setStatusMessage(String message) {
        // Maps null to "", keeping the same non-null rule as the constructor defaults.
        this.statusMessage = message == null ? "" : message;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }

    public int getChannel() {
        return this.channel;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public void setPayType(int type) {
        this.payType = type;
    }

    /**
     * Returns the live map, not a copy; changes made through it show up in this config and in
     * later toMap results.
     */
    public HashMap<String, String> getExtras() {
        return this.extras;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public int getPayAttribute() {
        return this.payAttribute;
    }

    public void setSign(String sign) {
        // Maps null to "" for the same reason as setTradeNo.
        this.sign = sign == null ? "" : sign;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public String getSubject() {
        return this.subject;
    }

    public float getRate() {
        return this.rate;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    /**
     * Replaces any earlier value for the same key. It does not check the key against the named
     * fields, so toMap can later override a named field with it.
     */
    public void putExtra(String key, String value) {
        this.extras.put(key, value);
    }

    public String getNotifyUrl() {
        return this.notifyUrl;
    }

    public String getReturnUrl() {
        return this.returnUrl;
    }
}
