/*
 * Holds the single current template in a static field and keeps it on disk in a file under
 * TemplateCache's cache directory. load parses that file through AdTemplate2.fromJson. save writes
 * the held template out, and clear removes it and drops it. getTemplate and setTemplate
 * synchronize on the class, and the other methods read through getTemplate.
 */
package com.bytedance.sdk.component.adexpress.cache;

import com.strings.codec.runtime.StringDecoder;
import com.bytedance.sdk.component.adexpress.template.model.AdTemplate2;
import com.bytedance.sdk.component.utils.Logger2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.crypto.Base64Decryptor;

import org.json.JSONObject;

public class TemplateStore {
    private static AdTemplate2 template;

    public static synchronized AdTemplate2 getTemplate() {
        return template;
    }

    public static void clear() {
        // Passes the held template to CacheBase.remove, then drops the in-memory copy so
        // getTemplate returns null.
        String fileName = StringDecoder.decryptString(new byte[]{}, 146);
        CacheBase.remove(TemplateCache.getCacheDir(), getTemplate(), fileName);
        template = null;
    }

    public static void save() {
        // Writes whatever getTemplate returns at this moment, so setTemplate must come first, as
        // TemplateCache does.
        String fileName = StringDecoder.decryptString(new byte[]{}, 79);
        CacheBase.write(TemplateCache.getCacheDir(), getTemplate(), fileName);
    }

    public static void load() {
        InputStream inputStream = null;
        
        try {
            File cacheDir = TemplateCache.getCacheDir();
            String fileNameEncrypted = StringDecoder.decryptString(new byte[]{}, 206);
            File templateFile = new File(cacheDir, fileNameEncrypted);
            // File.length gives 0 for a missing file, so the length test also filters out an
            // absent file.
            Long fileLength = Long.valueOf(templateFile.length());
            
            if (fileLength > 0L && templateFile.exists() && templateFile.isFile()) {
                // Get the integer value of fileLength
                int length = fileLength.intValue();
                byte[] byteBuffer = new byte[length];
                
                inputStream = new FileInputStream(templateFile);
                inputStream.read(byteBuffer);
                
                // Decodes the bytes with the charset name produced by Base64Decryptor.
                String jsonContent = new String(byteBuffer, Base64Decryptor.decodeString(new byte[]{}, 195));
                JSONObject jsonObject = new JSONObject(jsonContent);
                
                AdTemplate2 loadedTemplate = AdTemplate2.fromJson(jsonObject);
                // fromJson returns null for invalid content, so a bad file leaves the template
                // already in memory in place.
                if (loadedTemplate != null) {
                    template = loadedTemplate;
                }
            }
            
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Throwable e) {
            try {
                Logger2.error(StringDecoder.decryptString(new byte[]{}, 13), 
                        StringDecoder.decryptString(new byte[]{}, 121), e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    public static boolean isDifferent(AdTemplate2 newTemplate) {
        return CacheBase.isDifferent(getTemplate(), newTemplate);
    }

    /**
     * Null or invalid templates are ignored, so a template once held is never replaced by an
     * unusable one here.
     */
    public static synchronized void setTemplate(AdTemplate2 t) {
        if (t != null && t.isValid()) {
            template = t;
        }
    }

    public static boolean matchesTemplate(String url) {
        return CacheBase.matches(getTemplate(), url);
    }
}
