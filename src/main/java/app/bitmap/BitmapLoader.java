/*
 * Fetches images over HTTP and turns files, resources and streams into bitmaps, then resizes them
 * or encodes them as PNG. Each of the two download methods hands its network work to a new
 * single-thread executor and blocks the caller on a one-count latch until the worker finishes, so
 * callers wait even though the request runs on another thread. The bitmap download passes its
 * decoded result through cacheBitmap into the shared static lastBitmap, and the caller reads that
 * field after the wait. shrinkToLimit rescales and re-encodes repeatedly until the PNG fits the
 * byte limit.
 */
package app.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import app.text.StringAppender;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Bitmap download/decode/scale helpers.
 */
public final class BitmapLoader {

    /**
     * Used for both the connect and the read timeout of each connection, in milliseconds.
     */
    private static final int timeoutMillis = 10000;
    /**
     * Byte ceiling for the PNG encoding in shrinkToLimit, which is 32768 bytes.
     */
    private static final int maxBytes = 32 * 1024;
    /**
     * PNG is lossless, so Android ignores this quality value for the PNG compressions here.
     */
    private static final int quality = 100;
    /**
     * Amount subtracted from the scale factor on each shrink pass while the factor is above it; at
     * or below it the factor is halved instead.
     */
    private static final float scaleStep = 0.1F;

    /**
     * Shared between threads: the download worker writes it through cacheBitmap and downloadBitmap
     * reads it after the latch releases. It keeps its previous value when a download yields
     * nothing.
     */
    private static Bitmap lastBitmap;

    private BitmapLoader() {
    }

    /**
     * Downloads the given URL into the file and blocks until the download is done.
     */
    public static String downloadToFile(String urlString, String filePath) {
        // One count is enough because the worker counts down once, on either the success path or
        // the exception path, and that is what lets await below return.
        final CountDownLatch latch = new CountDownLatch(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();

        final String url = urlString;
        File file = new File(filePath);

        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;

                // Opening the stream creates or truncates the target file before any request is
                // made, so a non-200 download leaves an empty file at the path.
                try {
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                try {
                    URL url2 = new URL(url);
                    connection = (HttpURLConnection) url2.openConnection();
                    connection.setReadTimeout(timeoutMillis);
                    connection.setConnectTimeout(timeoutMillis);
                    connection.setRequestMethod(StringDecoder.decryptString(new byte[]{}, 31));
                    int resCode = connection.getResponseCode();
                    // Only a 200 response copies the body; any other code falls through to the
                    // countdown with nothing written.
                    if (resCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();

                        byte[] b = new byte[1024];

                        while (true) {
                            // read returns -1 at end of stream; the loop also stops on 0 and
                            // copies at most 1024 bytes per pass.
                            int readByte = inputStream.read(b);
                            if (readByte <= 0) {
                                break;
                            }
                            fileOutputStream.write(b, 0, readByte);
                        }
                    }
                    latch.countDown();

                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();

                } finally {
                    // Disconnects and closes only the resources that were actually opened,
                    // skipping any left null because an earlier step threw.
                    if (connection != null) connection.disconnect();
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            // Blocks the calling thread until the worker counts down; an interrupt prints the
            // trace and stops the wait early.
            latch.await();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // The path is returned whatever the outcome, so the return value alone does not show
        // whether the download succeeded.
        return file.getAbsolutePath();
    }

    public static Bitmap decodeFile(String filePath) {
        Bitmap ret = null;
        // A null path returns null at once. A missing file prints its trace and also yields null,
        // as does a stream that BitmapFactory cannot decode.
        if (filePath == null) return null;
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            ret = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return ret;
    }

    /**
     * Stretches the bitmap to exactly width by height without keeping its aspect ratio; for
     * example, a 200x100 bitmap scaled to 100x100 gets factors 0.5 and 1.0.
     */
    public static Bitmap scaleBitmap(Bitmap bitmapToScale, int width, int height) {
        int scaledWidth = bitmapToScale.getWidth();
        int scaledHeight = bitmapToScale.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale((float) width / scaledWidth, (float) height / scaledHeight);
        // Builds a new bitmap from the whole source area through the matrix; the filter flag true
        // smooths the resampled pixels.
        bitmapToScale = Bitmap.createBitmap(bitmapToScale, 0, 0, scaledWidth, scaledHeight, matrix, true);

        scaledWidth = bitmapToScale.getWidth();
        scaledHeight = bitmapToScale.getHeight();

        return bitmapToScale;
    }

    /**
     * Returns the same bitmap it stores, so the call can wrap a decode expression.
     */
    public static Bitmap cacheBitmap(Bitmap bitmap) {
        lastBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap decodeResource(Resources resource, int id) {
        Bitmap destBitmap = null;
        InputStream in = null;
        try {
            // openRawResource fills this TypedValue; any exception, such as an unknown id, is
            // swallowed and null is returned.
            TypedValue value = new TypedValue();
            in = resource.openRawResource(id, value);
            destBitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return destBitmap;
    }

    /**
     * Scales the bitmap down step by step until its PNG encoding fits within maxBytes.
     */
    public static Bitmap shrinkToLimit(Bitmap srcBitmap) {
        // One buffer serves every encoding and is reset before each compress, so its length is the
        // size of the latest PNG.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 233), StringDecoder.decryptString(new byte[]{}, 185));
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();
        float scale;
        Bitmap scaledBitmap = srcBitmap;

        stream.reset();
        srcBitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
        // Encoded size follows pixel area, which grows with the square of the side scale, hence
        // the square root; a first encoding of 131072 bytes gives sqrt(32768/131072) = 0.5. If the
        // first encoding already fits, the loop never runs and the source itself is returned.
        scale = (float) Math.sqrt((double) maxBytes / stream.toByteArray().length);

        // Each pass scales the original source rather than the previous result, so the factors do
        // not compound.
        while (stream.toByteArray().length > maxBytes && scale > 0) {

            Matrix mat = new Matrix();
            mat.postScale(scale, scale);

            scaledBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, mat, true);
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decryptString(new byte[]{}, 190));
            builder.append(scale);
            StringAppender.appendDecoded(new byte[]{}, 179, builder, width);
            StringAppender.appendDecoded(new byte[]{}, 251, builder, height);
            // The logged size is that of the previous encoding, because the stream is reset only
            // below.
            String message = builder.append(Base64Decryptor.decodeString(new byte[]{}, 172)).append(stream.toByteArray().length).toString();
            AppLog2.logDebug2(StringDecoder.decryptString(new byte[]{}, 228), message);

            stream.reset();
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);

            // Starting from 0.5, the factor steps to about 0.4, 0.3, 0.2 and 0.1; once it is at or
            // below 0.1 it halves on each pass while the PNG stays over the limit.
            if (scale > scaleStep)
                scale -= scaleStep;
            else
                scale /= 2;
        }

        AppLog2.logDebug2(Base64Decryptor.decodeString(new byte[]{}, 128), StringDecoder.decryptString(new byte[]{}, 159));

        return scaledBitmap;

    }

    /**
     * Encodes first and recycles only afterwards when asked, because recycling frees the pixels
     * that compress reads.
     */
    public static byte[] toPngBytes(Bitmap srcBitmap, boolean recycleSource) {
        byte[] bytes;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        srcBitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
        if (recycleSource) srcBitmap.recycle();
        bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Downloads and decodes a bitmap, blocking until done; returns the last cached bitmap.
     */
    public static Bitmap downloadBitmap(String urlString)
    {
        // Uses the same blocking pattern as downloadToFile: a single-thread worker makes the
        // request while this thread waits on the latch.
        final CountDownLatch latch = new CountDownLatch(1);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        final String url = urlString;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream inputStream = null;

                try {
                    URL url2 = new URL(url);
                    connection = (HttpURLConnection) url2.openConnection();
                    connection.setReadTimeout(timeoutMillis);
                    connection.setConnectTimeout(timeoutMillis);
                    connection.setRequestMethod(StringDecoder.decryptString(new byte[]{}, 172));
                    int resCode = connection.getResponseCode();
                    if (resCode == HttpURLConnection.HTTP_OK) {
                        inputStream = connection.getInputStream();
                        // The decoded bitmap, or null if the body cannot be decoded, reaches the
                        // caller only through the static lastBitmap.
                        cacheBitmap(BitmapFactory.decodeStream(inputStream));
                    }
                    latch.countDown();

                } catch (Exception e) {
                    e.printStackTrace();
                    latch.countDown();

                } finally {
                    if (connection != null) connection.disconnect();
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }

        // Returns whatever lastBitmap holds. After a non-200 response or an exception, that is the
        // bitmap from an earlier call, or null if none was ever cached.
        return lastBitmap;
    }
}
