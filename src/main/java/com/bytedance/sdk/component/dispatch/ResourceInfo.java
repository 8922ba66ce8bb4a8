/*
 * Immutable description of a resource (url, name, id, type, version, path, md5) with an integer
 * state. Records from the Builder always carry state 1, while create makes a bare record with a
 * caller-chosen state. isInvalid accepts only state 1 with a non-empty id and type, so records
 * from create are always invalid, and builder records need id and type set.
 */
package com.bytedance.sdk.component.dispatch;

import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public class ResourceInfo {



    /**
     * Read by isInvalid, where 1 is the only state it accepts.
     */
    public final int state;

    public final String url;

    public final String name;

    public final String id;

    public final String type;

    public final String version;

    public final String path;

    public final String md5;



    public static Builder newBuilder() {
        return new ResourceInfo.Builder();
    }

    /**
     * Only the state and one string field are filled; id stays null, so isInvalid returns true for
     * every record made here, whatever the state.
     */
    public static ResourceInfo create(String name, int state) {
        return new ResourceInfo(name, state);
    }

    private ResourceInfo(String name, int state) {
        this.url = null;
        this.name = null;
        this.id = null;
        this.type = null;
        this.version = name;
        this.path = null;
        this.state = state;
        this.md5 = null;
    }

    /**
     * Null input counts as invalid; for example, state 1 with id "a" and type "" is still invalid
     * because the type is empty.
     */
    public static boolean isInvalid(ResourceInfo resource) {
        return resource == null || (resource.state != 1 || TextUtils.isEmpty(resource.id) || TextUtils.isEmpty(resource.type));
    }

    /**
     * Copies the builder's current values through its static getters; later builder changes do not
     * reach this record.
     */
    private ResourceInfo(Builder builder) {
        this.url = Builder.getUrl(builder);
        this.name = Builder.getName(builder);
        this.id = Builder.getId(builder);
        this.type = Builder.getType(builder);
        this.version = Builder.getVersion(builder);
        this.path = Builder.getPath(builder);
        this.state = 1;
        this.md5 = Builder.getMd5(builder);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        StringBuilder sb = builder.append(StringDecoder.decryptString(new byte[]{}, 242)).append(this.id);
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 196)).append(this.type);
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 107)).append(this.version);
        sb.append(StringDecoder.decryptString(new byte[]{}, 179)).append(this.name);
        sb.append(Base64Decryptor.decodeString(new byte[]{}, 230)).append(this.url);
        return StringBuilderHelper.finishString(new byte[]{14, 46}, 49, sb);
    }

    /**
     * Reachable only through newBuilder because its constructor is private. Unset fields stay
     * null, and each build call makes a separate record from the values at that moment, so one
     * builder can produce several records.
     */
    public static final class Builder {

        private String version;

        private String id;

        private String type;

        private String name;

        private String md5;

        private String url;

        private String path;


        /**
         * These static getters take the builder as an argument and are what ResourceInfo's
         * constructor reads.
         */
        public static String getVersion(ResourceInfo.Builder builder) {
            return builder.version;
        }

        public static String getId(ResourceInfo.Builder builder) {
            return builder.id;
        }

        public static String getType(ResourceInfo.Builder builder) {
            return builder.type;
        }

        public static String getName(ResourceInfo.Builder builder) {
            return builder.name;
        }

        public static String getMd5(ResourceInfo.Builder builder) {
            return builder.md5;
        }

        public static String getUrl(ResourceInfo.Builder builder) {
            return builder.url;
        }

        public static String getPath(ResourceInfo.Builder builder) {
            return builder.path;
        }

        private Builder() {
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public ResourceInfo build() {
            return new ResourceInfo(this);
        }

    }
}
