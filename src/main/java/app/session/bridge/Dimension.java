/*
 * Immutable pair of integer width and height with value equality, where equals and hashCode both
 * use the two fields. copyDefault builds a new instance whose bit mask picks which fields come
 * from an existing Dimension instead of the arguments.
 */
package app.session.bridge;

import com.strings.codec.runtime.StringDecoder;

import app.crypto.Base64Decryptor;
import FormatPackage.ParamBuilder.StringBuilderHelper;

public final class Dimension {
    private final int width;
    private final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int widthValue() {
        return width;
    }

    public final int heightValue() {
        return height;
    }

    public final Dimension copy(int width, int height) {
        return new Dimension(width, height);
    }

    /**
     * Bit 1 keeps the source width and bit 2 keeps the source height, so mask 2 with width 5 gives
     * Dimension(5, dimension.height); obj is never read.
     */
    public static Dimension copyDefault(Dimension dimension, int width, int height, int mask, Object obj) {
        if ((mask & 1) != 0) {
            width = dimension.width;
        }
        if ((mask & 2) != 0) {
            height = dimension.height;
        }
        return dimension.copy(width, height);
    }

    @Override
    public String toString() {
        // Wraps width between decoded prefix and separator strings, then hands the builder, height
        // and ')' to the helper to finish the text.
        return StringBuilderHelper.appendAndBuild(new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 176)).append(width)
                .append(Base64Decryptor.decode(new byte[]{}, 10)),
                height, ')');
    }

    @Override
    public int hashCode() {
        // Computes 31 * width + height, so (1, 2) hashes to 33, matching equals on both fields.
        return (Integer.hashCode(width) * 31) + Integer.hashCode(height);
    }

    @Override
    public boolean equals(Object object) {
        return this == object || ((object instanceof Dimension) && width == ((Dimension) object).width && height == ((Dimension) object).height);
    }
}
