package com.bytedance.sdk.openadsdk.api.plugin.network;

import com.strings.codec.runtime.StringDecoder;

import javax.security.auth.x500.X500Principal;

import app.crypto.Base64Decryptor;

public final class X500NameParser {

    private final String dn;
    private final int length;

    private int pos;
    private int tokenStart;
    private int writePos;
    private int spaceStart;
    private char[] chars;


    public X500NameParser(X500Principal principal) {
        this.dn = principal.getName(StringDecoder.decode(new byte[]{}, 113));
        this.length = dn.length();
    }

    public String findValue(String oid) {
        pos = 0;
        tokenStart = 0;
        writePos = 0;
        spaceStart = 0;
        chars = dn.toCharArray();
        String keyword = readKeyword();
        if (keyword == null) {
            return null;
        }

        for (;;) {
            if (pos == length) {
                /* no more tokens */
                return null;
            }

            String value;
            switch (chars[pos]) {
                case '#':
                case '"':
                    value = (chars[pos] == '#'
                            /* BER encoding; the value will be hex-encoded */
                            ? readHexValue()
                            /* string-encoded with DQUOTE at each end */
                            : readQuotedValue());

                    if (oid.equalsIgnoreCase(keyword)) {
                        /* we have found it */
                        return value;
                    }
                    break;

                default:
                    value = "";

                    if (chars[pos] != '+' && chars[pos] != ',' && chars[pos] != ';') {
                        value = readUnquotedValue();
                    }

                    if (oid.equalsIgnoreCase(keyword)) {
                        return value;
                    }
                    break;
            }

            if (pos >= length) {
                return null;
            }

            char cc = chars[pos];

            /*
             * Either a comma, a plus or a semicolon.
             */
            if (cc == ',' || cc == ';' || cc == '+') {
                ++pos;
            } else {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 110) + dn);
            }

            keyword = readKeyword();
            if (keyword == null) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 248) + dn);
            }
        }
    }

    private char unescapeChar() {
        if (++pos == length) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 58) + dn);
        }

        switch (chars[pos]) {
            case ',':
            case '=':
            case '+':
            case '<':
            case '>':
            case '#':
            case ';':
            case ' ':
            case '%':
            case '*':
            case '_':
            case '\"':
            case '\\':
                return chars[pos];
        }

        return readUtf8Char();
    }

    private String readHexValue() {
        /*
         * We have a BER value, so we must find the first occurrence of
         * either a plus ('+'), a comma (','), a semicolon (';') or a space,
         * and return the hex text as the value.
         */
        if (pos + 4 >= length) {
            /*
             * Hex encoded value must have at least 4 characters
             */
            throw new IllegalStateException(Base64Decryptor.decrypt(new byte[]{}, 25) + dn);
        }

        /*
         * Skip past the '#'-character.
         */
        tokenStart = pos;
        ++pos;

        for (;;) {
            if (pos == length) {
                /* end of line */
                writePos = pos;
                break;
            }

            if (chars[pos] == '+' || chars[pos] == ',' || chars[pos] == ';') {
                writePos = pos;
                break;
            } else if (chars[pos] == ' ') {
                writePos = pos;

                /* Search for the closest non-space char */
                do {
                    ++pos;
                } while (pos < length && chars[pos] == ' ');
                break;
            } else if (chars[pos] >= 'A' && chars[pos] <= 'F') {
                /*
                 * Lowercase the hex digit.
                 */
                chars[pos] += 'a' - 'A';
            }

            ++pos;
        }

        /*
         * Verify that we have an even number of bytes.
         */
        int resultLength = writePos - tokenStart;
        if (resultLength < 5 || ((resultLength & 1) == 0)) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 168) + dn);
        }

        byte[] encoded = new byte[resultLength / 2];
        for (int i = 0, j = tokenStart + 1; i < encoded.length; ++i) {
            encoded[i] = (byte)hexPairAt(j);
            j += 2;
        }

        return new String(chars, tokenStart, resultLength);
    }

    private String readUnquotedValue() {
        writePos = tokenStart = pos;

        for (;;) {
            if (pos >= length)
                break;
            switch (chars[pos]) {
                default:
                    chars[writePos++] = chars[pos++];
                    continue;

                case ' ':
                    spaceStart = writePos;
                    chars[writePos++] = chars[pos++];

                    while (pos < length && chars[pos] == ' ') {
                        chars[writePos++] = chars[pos++];
                    }
                    if (pos != length && chars[pos] != ',' && chars[pos] != '+' && chars[pos] != ';')
                        continue;
                    /* Trailing spaces are not part of the value. */
                    return new String(chars, tokenStart, spaceStart - tokenStart);

                case '\\':
                    chars[writePos++] = unescapeChar();
                    ++pos;
                    continue;

                case ',':
                case '+':
                case ';':
                    break;
            }

            /* The value is marked for us by start and finish index. */
            return new String(chars, tokenStart, writePos - tokenStart);
        }

        return new String(chars, tokenStart, writePos - tokenStart);
    }

    private String readQuotedValue() {
        /*
         * We've found a quoted value. The value will not be hex encoded.
         */
        ++pos;
        tokenStart = pos; /* NOTE: +1 added above */
        writePos = pos;

        for (;;) {
            if (pos == length) {
                /*
                 * Unterminated string
                 */
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 133) + dn);
            }

            if (chars[pos] == '"') {
                /* end of string */
                ++pos;
                break;
            }

            if (chars[pos] == '\\') {
                /*
                 * Check the next character, if escaped...
                 */
                chars[writePos] = unescapeChar();
            } else {
                chars[writePos] = chars[pos];
            }

            ++pos;
            ++writePos;
        }

        // spaces after closing quote will be ignored
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        return new String(chars, tokenStart, writePos - tokenStart);
    }

    private String readKeyword() {
        /*
         * Skip preceding whitespace characters.
         */
        while (pos < length && chars[pos] == ' ') {
            ++pos;
        }

        if (pos == length) {
            /* End of string */
            return null;
        }

        tokenStart = pos++;

        while (pos < length) {
            if (chars[pos] != '=' && chars[pos] != ' ') {
                ++pos;
            } else {
                break;
            }
        }

        /*
         * A keyword must be followed by an equal sign.
         */
        if (pos >= length)
            throw new IllegalStateException(Base64Decryptor.decrypt(new byte[]{}, 210) + dn);

        writePos = pos;
        char cc2 = chars[pos];
        if (cc2 == ' ') {
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') {
                ++pos;
            }

            /*
             * We should now have an equal sign (and possible trailing white
             * space). Verify that it isn't missing...
             */
            cc2 = chars[pos];
            if (cc2 != '=' || pos == length) {
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 116) + dn);
            }
        }

        /*
         * Skip the equal sign and any spaces after it.
         */
        do {
            ++pos;
        } while (pos < length && chars[pos] == ' ');

        /*
         * Strip an "OID." prefix from the keyword (like OID.2.5.4.5).
         */
        if (writePos - tokenStart > 4 && chars[tokenStart + 3] == '.'
                && (chars[tokenStart] == 'O' || chars[tokenStart] == 'o')
                && (chars[tokenStart + 1] == 'I' || chars[tokenStart + 1] == 'i')
                && (chars[tokenStart + 2] == 'D' || chars[tokenStart + 2] == 'd')) {
            tokenStart += 4;
        }

        return new String(chars, tokenStart, writePos - tokenStart);
    }

    private char readUtf8Char() {
        /*
         * read a single UTF-8 encoded character. If the string to parse
         * doesn't conform to the UTF-8 encoding, or if any of the necessary
         * code points aren't backslash escaped, '?' will be substituted.
         */
        int b0 = hexPairAt(pos);
        ++pos;
        if (b0 < 0x80) {
            /* 0x00-0x7F - 1-octet character */
            return (char)b0;
        }

        if (b0 >= 0xC0 && b0 <= 0xF7) {
            int cc, b1count;

            if (b0 <= 0xDF) {
                /* 0xC0-0xDF - 2-octet sequence */
                cc = (b0 & 0x1F); /* Get the 5 right-most bits */
                b1count = 1;
            } else if (b0 <= 0xEF) {
                /* 0xE0-0xEF - 3-octet sequence */
                cc = (b0 & 0x0F); /* Get the 4 right-most bits */
                b1count = 2;
            } else {
                /* 0xF0-0xF7 - 4-octet sequence */
                cc = (b0 & 0x07); /* Get the 3 right-most bits */
                b1count = 3;
            }

            for (int i = 0; i < b1count; ++i) {
                if (++pos == length || chars[pos] != '\\') {
                    /* Missing or malformed escape */
                    return '?';
                }

                final int b1 = hexPairAt(++pos);
                ++pos;
                if ((b1 & 0xC0) == 0x80) {
                    cc = (cc << 6) + (b1 & 0x3F);
                    continue; /* Success! */
                }
                return '?'; /* Invalid sequence start in 2nd byte */
            }

            return (char)cc;
        }

        /* 0x80-0xBF or 0xF8-0xFF; illegal and invalid octets in UTF-8 */
        return '?';
    }

    private int hexPairAt(int index) {
        int offset = index + 1;
        if (offset >= length) {
            throw new IllegalStateException(StringDecoder.decode(new byte[]{}, 122) + dn);
        }

        int b1;

        switch (chars[index]) {
            default:
                /* Not a hex digit */
                throw new IllegalStateException(Base64Decryptor.decrypt(new byte[]{}, 130) + dn);
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                b1 = chars[index] - '0';
                break;
            case 'a':
            case 'b':
            case 'c':
            case 'd':
            case 'e':
            case 'f':
                b1 = 10 + (chars[index] - 'a');
                break;
            case 'A':
            case 'B':
            case 'C':
            case 'D':
            case 'E':
            case 'F':
                b1 = 10 + (chars[index] - 'A');
                break;
        }

        int b0;

        switch (chars[offset]) {
            default:
                /* Not a hex digit */
                throw new IllegalStateException(Base64Decryptor.decrypt(new byte[]{}, 141) + dn);
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
            case '6':
            case '7':
            case '8':
            case '9':
                b0 = chars[offset] - '0';
                break;
            case 'a':
            case 'b':
            case 'c':
            case 'd':
            case 'e':
            case 'f':
                b0 = 10 + (chars[offset] - 'a');
                break;
            case 'A':
            case 'B':
            case 'C':
            case 'D':
            case 'E':
            case 'F':
                b0 = 10 + (chars[offset] - 'A');
                break;
        }

        return (b1 << 4) + b0;
    }
}
