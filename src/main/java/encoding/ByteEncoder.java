package encoding;

import com.google.common.io.BaseEncoding;

/**
 * Writes bytes as upper-case hexadecimal text, two digits per byte.
 */
public class ByteEncoder {
    private static final ByteEncoder INSTANCE = new ByteEncoder();

    public static ByteEncoder getInstance() {
        return INSTANCE;
    }

    public String encode(byte[] bytes, int offset, int length) {
        return BaseEncoding.base16().encode(bytes, offset, length);
    }
}
