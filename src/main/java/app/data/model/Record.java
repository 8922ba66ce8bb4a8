/*
 * Holds one record's timestamp, title, summary, URL and label as public fields with plain setters.
 * Instances are created only through the nested Builder, whose build step copies its collected
 * values in. During that copy, summary, URL and label get a fallback value when null or empty.
 */
package app.data.model;

import android.text.TextUtils;

import guard.strings.cipher.core.impl.StringCipher;
import FormatPackage.ParamBuilder.StringBuilderHelper;
import com.strings.codec.runtime.StringDecoder;

public class Record {
    public long timestamp;
    public String title;
    public String summary;
    public String url;
    public String label;

    /**
     * Private, so instances come from Builder.build, which as a nested class may call it.
     */
    private Record() {
    }


    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Appends summary, url, label and title in that order, each after a decoded text piece and
        // each closed by a quote character, then one more decoded piece;
        // StringBuilderHelper.appendAll receives that builder with timestamp and the closing '}'.
        return StringBuilderHelper.appendAll(new StringBuilder()
                .append(StringCipher.decrypt(new byte[]{}, 192)).append(summary).append('\'')
                .append(StringCipher.decrypt(new byte[]{}, 238)).append(url).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 234)).append(label).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 144)).append(title).append('\'')
                .append(StringDecoder.decode(new byte[]{}, 68)), timestamp, '}');
    }

    /**
     * Collects values through chained setters that each return this; nothing is checked until
     * build.
     */
    public static class Builder {

        private String summary;
        private String url;
        private String label;
        private long timestamp;
        private String title;

        public Builder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        /**
         * 处理空指针
         */
        private String valueOrDefault(String obj) {
            // TextUtils.isEmpty is true for both null and "", so either one is replaced by the
            // decoded fallback string.
            return TextUtils.isEmpty(obj) ? StringDecoder.decode(new byte[]{}, 78) : obj;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Record build() {
            Record record = new Record();
            record.setSummary(valueOrDefault(summary));
            record.setUrl(valueOrDefault(url));
            record.setLabel(valueOrDefault(label));
            record.setTimestamp(timestamp);
            // Title skips valueOrDefault, so a title never set stays null; an unset timestamp
            // stays 0.
            record.setTitle(title);
            return record;
        }
    }
}
