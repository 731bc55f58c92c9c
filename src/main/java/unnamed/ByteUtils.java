/*
 * Converts numbers to little-endian byte arrays, lowest byte first, and parses hex strings at two
 * characters per byte.
 */
package unnamed;

/**
 * bytes相关工具类
 */

public final class ByteUtils {

    public static byte[] shortToBytes(Short i) {
        byte[] bytes = new byte[2];
        // Example: 0x1234 gives {0x34, 0x12}.
        bytes[1] = (byte) ((i >> 8) & 0xff);
        bytes[0] = (byte) (i & 0xff);
        return bytes;
    }

    public static byte[] intToBytes(int s) {
        byte[] targets = new byte[4];
        targets[3] = (byte) (s >> 24);// 最高位
        targets[2] = (byte) (s >> 16); // 次高位。
        targets[1] = (byte) (s >> 8); // 次低位。
        // Example: 0x01020304 gives {0x04, 0x03, 0x02, 0x01}.
        targets[0] = (byte) (s & 0xff);// 最低位
        return targets;
    }

    public static byte[] byteToBytes(byte byte2bytes) {
        return new byte[]{byte2bytes};
    }

    public static byte[] longToBytes(long longValue) {
        byte[] result = new byte[8];
        for (int i = 0; i < 8; i++) {
            // Each pass takes the low 8 bits and then shifts by 8, so result[0] holds the lowest
            // byte and result[7] the highest.
            result[i] = Long.valueOf(longValue & 0xFF).byteValue();
            longValue >>= 8;
        }
        return result;
    }

    public static byte[] hexToBytes(String hexString) {
        if (null == hexString || hexString.trim().equals(""))
            return new byte[0];
        // An odd trailing character is dropped, so "abc" yields one byte, 0xab. A non-hex pair
        // throws NumberFormatException, and whitespace-only input gives an empty array.
        byte[] bytes = new byte[hexString.length() / 2];

        for (int i = 0; i < hexString.length() / 2; i++) {
            String subStr = hexString.substring(2 * i, 2 * i + 2);
            bytes[i] = (byte) Integer.parseInt(subStr, 16);
        }

        return bytes;

    }
}
