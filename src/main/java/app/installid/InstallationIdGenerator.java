/*
 * Makes a random 22-character URL-safe Base64 id from a UUID, with the high nibble of the first
 * byte forced to 0111.
 */
package app.installid;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class InstallationIdGenerator {
    public static final byte HEADER_BITS = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public String generateId() {
        UUID uuid = UUID.randomUUID();

        byte[] buffer = new byte[17];
        ByteBuffer.wrap(buffer)
                .putLong(uuid.getMostSignificantBits())
                .putLong(uuid.getLeastSignificantBits());

        // The original first byte is kept in the spare 17th slot before its high nibble is
        // replaced; the 17 bytes encode to 23 characters, and only the first 22 are kept.
        buffer[16] = buffer[0];
        buffer[0] &= LOW_NIBBLE_MASK;
        buffer[0] |= HEADER_BITS;

        return new String(Base64.encode(buffer, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP), Charset.defaultCharset())
                .substring(0, 22);
    }
}
