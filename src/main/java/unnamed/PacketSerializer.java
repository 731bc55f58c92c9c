/*
 * Encodes analytics records into a binary format. buildPacket writes a common header of device and
 * app fields taken from ReportSdk.getListener(). serializeRecord writes one record whose fields
 * and types come from an ItemInfo description. Strings are written as a two-byte length followed
 * by UTF-8 bytes XORed with a fixed key, or as a zero length with no value when empty. The fixed
 * part of the header is built once and kept in cachedPacket, so later calls don't see changes to
 * those fields unless cachedPacket is cleared.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 埋点数据的二进制序列化：公共报文头，以及按 kfmt.dat 字段描述序列化的单条记录。
 */

public final class PacketSerializer {

    /**
     * Holds the header bytes shared by every packet; it stays null until the first buildPacket
     * call.
     */
    public static byte[] cachedPacket;

    /**
     * 写入异或混淆后的 UTF-8 字符串，前置短整型长度
     *
     * @param strValue 需要编码的字符串
     */
    public static void writeStringField(ByteArrayOutputStream byteArrayOutputStream, String strValue) throws IOException {
        // Null strings, empty strings and strings that encode to nothing all give the same two
        // zero bytes, so a reader cannot tell them apart.
        if (TextUtils.isEmpty(strValue)) {
            //长度字段为0，值省略，无Value段。
            byteArrayOutputStream.write(ByteUtils.shortToBytes((short) 0));
            return;
        }

        // The length written afterwards is the encoded byte count, not the character count: "é"
        // takes two UTF-8 bytes.
        byte[] strValueBytes = encodeXorOrNull(strValue);
        if (strValueBytes == null || strValueBytes.length == 0) {
            //长度字段为0，值省略，无Value段。
            byteArrayOutputStream.write(ByteUtils.shortToBytes((short) 0));
            return;
        }

        //长度字段
        byteArrayOutputStream.write(ByteUtils.shortToBytes((short) strValueBytes.length));
        //值Value段
        byteArrayOutputStream.write(strValueBytes);

    }

    /**
     * 对字符串进行编码
     *
     * @param src 字符串
     * @return 编码后的字节数据
     */
    public static byte[] encodeXor(String src) {
        // Returns a zero short's two bytes for empty input or a failed encoding. Otherwise it
        // returns the UTF-8 bytes, each XORed with the key, and a second XOR with the same key
        // restores them.
        if (TextUtils.isEmpty(src)) {
            return ByteUtils.shortToBytes((short) 0);
        }

        byte[] bs;
        try {
            bs = src.getBytes("UTF-8");
        } catch (Exception ex) {
            LogUtils.exception(ex);
            return ByteUtils.shortToBytes((short) 0);
        }

        int len = bs.length;
        // 异或混淆：a ^ b ^ b = a
        int key = 0x88;

        for (int i = 0; i < len; i++) {
            bs[i] ^= key;
        }
        return bs;
    }

    /**
     * Works like encodeXor but returns null for empty input or any thrown exception, which
     * writeStringField then writes as an empty field.
     */
    public static byte[] encodeXorOrNull(String src) {

        if (TextUtils.isEmpty(src)) {
            return null;
        }

        try {
            return encodeXor(src);
        } catch (Exception ex) {
            LogUtils.exception(ex);
        }
        return null;
    }

    public static byte[] buildPacket() {
        try {
            PacketData packetData = ReportSdk.getListener();
            // 公共部分只序列化一次并缓存
            if (cachedPacket == null) {
                // The field order here is the wire order: a leading short 1, then each value in
                // turn. Shorts and bytes are written raw, and strings are length-prefixed.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                //Base序列化
                byteArrayOutputStream.write(ByteUtils.shortToBytes((short) 1));

                writeStringField(byteArrayOutputStream, packetData.getClientId());

                writeStringField(byteArrayOutputStream, packetData.getPackageName());

                byteArrayOutputStream.write(ByteUtils.shortToBytes(packetData.getOsType()));

                byteArrayOutputStream.write(ByteUtils.shortToBytes(packetData.getProtocolVersion()));

                writeStringField(byteArrayOutputStream, packetData.getDeviceModel());

                byteArrayOutputStream.write(ByteUtils.byteToBytes(packetData.getNetType()));

                writeStringField(byteArrayOutputStream, packetData.getImei());

                writeStringField(byteArrayOutputStream, packetData.getAndroidId());

                writeStringField(byteArrayOutputStream, packetData.getOaid());

                writeStringField(byteArrayOutputStream, packetData.getMacAddress());

                writeStringField(byteArrayOutputStream, packetData.getLanguage());

                writeStringField(byteArrayOutputStream, packetData.getCountry());

                writeStringField(byteArrayOutputStream, packetData.getTimeZone());

                byteArrayOutputStream.write(ByteUtils.byteToBytes(packetData.getFlags()));

                byteArrayOutputStream.write(ByteUtils.shortToBytes(packetData.getChannelCode()));

                writeStringField(byteArrayOutputStream, packetData.getUserAgent());

                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                cachedPacket = byteArrayOutputStream.toByteArray();
            }

            // Each call copies the cached header into a fresh stream and appends the per-call
            // extra byte and extra text, so the cache itself is never changed.
            ByteArrayOutputStream iByteArrayOutputStream = new ByteArrayOutputStream();
            iByteArrayOutputStream.write(cachedPacket);

            iByteArrayOutputStream.write(ByteUtils.byteToBytes(packetData.getExtraBytes()));

            writeStringField(iByteArrayOutputStream, packetData.getExtraText());

            return iByteArrayOutputStream.toByteArray();
        } catch (IOException ex) {
            LogUtils.exception(ex);
        }
        // An IOException yields an empty array rather than null.
        return new byte[0];
    }

    /**
     * Returns null when either argument is null or when the description lists more fields than
     * there are values. Otherwise it returns the record index as a short, then the packed bit
     * fields, then the other fields in description order.
     */
    public static byte[] serializeRecord(ItemInfo datFileItem, ContentValues contentValues) {
        if (datFileItem == null || contentValues == null) {
            LogUtils.warn("serializeData error : datFileItem == null || contentValues == null");
            return null;
        }

        // An index of -1 marks a description not yet parsed. Its name is split on spaces: the
        // first token "label:index" gives the index, and each later non-empty token is a
        // "key:type" field. The name is then cleared. For example, "login:12 uid:int ok:bit" sets
        // index 12 and tags [uid:int, ok:bit].
        if (datFileItem.index == -1) {
            String name = datFileItem.name;
            String[] split = name.split(" ");
            String id = split[0];
            if (!TextUtils.isEmpty(id) && id.contains(":")) {
                String[] idSplit = id.split(":");
                LogUtils.log("====================解析数据==============   " + idSplit[0]);
                datFileItem.index = Integer.parseInt(idSplit[1]);
            }

            //从1开始获取
            int splitLength = split.length;
            if (splitLength > 1) {
                List<String> tags = new ArrayList<>();
                for (int i = 1; i < splitLength; i++) {
                    String tag = split[i];
                    if (!TextUtils.isEmpty(tag)) {
                        tags.add(tag);
                    }
                }
                datFileItem.tags = tags;
            }
            datFileItem.name = null;
        }

        List<String> tags = datFileItem.tags;
        int datTagsSize = tags.size();

        int contentSize = contentValues.size();
        // Content values beyond the field count are allowed; only fewer values than fields is
        // rejected.
        if (datTagsSize > contentSize) {
            LogUtils.warn(datFileItem.description + "埋点表中,kfmt.dat文件中字段长度和传入数据长度不同， .dat文件中该埋点长度是：" + datTagsSize + " ,传入数据长度是：" + contentSize);
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // One bit is reserved per field, rounded up to whole bytes: 10 fields give (10-1)/8+1 = 2
        // bytes. Only the bytes actually used are written later.
        byte[] bits = new byte[(datTagsSize - 1) / 8 + 1];
        // bit 类型字段的个数
        int k = 0;
        try {
            for (int i = 0; i < datTagsSize; i++) {

                String tag = tags.get(i);
                // Tags without a colon write nothing.
                if (tag.contains(":")) {
                    String[] tagSplit = tag.split(":");
                    String key = tagSplit[0];
                    String type = tagSplit[1];

                    try {
                        switch (type) {
                            case "int":      //4
                                // int narrows the long value to 32 bits, while int64 writes all 8
                                // bytes.
                                byteArrayOutputStream.write(ByteUtils.intToBytes((int) contentValues.getAsLong(key).longValue()));
                                break;
                            case "int64":    //8
                                byteArrayOutputStream.write(ByteUtils.longToBytes(contentValues.getAsLong(key)));
                                break;
                            case "string":
                                writeStringField(byteArrayOutputStream, contentValues.getAsString(key));
                                break;
                            case "short":    //2
                                // short and byte also narrow: a byte field holding 300 is written
                                // as 44.
                                byteArrayOutputStream.write(ByteUtils.shortToBytes((short) (contentValues.getAsInteger(key).intValue())));
                                break;
                            case "byte":    //1
                                byteArrayOutputStream.write((byte) (contentValues.getAsShort(key).shortValue()));
                                break;
                            case "binary":

                                // A binary value is used directly when stored as a byte array,
                                // otherwise it is read as a hex string and converted. It is
                                // length-prefixed like a string.
                                byte[] results = null;
                                try {
                                    results = contentValues.getAsByteArray(key);
                                    if (results == null) {
                                        results = ByteUtils.hexToBytes(contentValues.getAsString(key));
                                    }
                                } catch (Exception e) {
                                    results = ByteUtils.hexToBytes(contentValues.getAsString(key));
                                }

                                if (results == null || results.length == 0) {
                                    // 长度字段为0
                                    byteArrayOutputStream.write(ByteUtils.shortToBytes((short) 0));
                                    // 无Value域
                                } else {
                                    // 长度字段
                                    byteArrayOutputStream.write(ByteUtils.shortToBytes((short) results.length));
                                    // 值Value段
                                    byteArrayOutputStream.write(results);
                                }
                                break;
                            case "bit":
                                // Bit fields write no bytes of their own. Each true value sets bit
                                // k%8 of byte k/8, so the third bit field sets mask 0x04 in the
                                // first byte. A stored Boolean is used as is.
                                boolean isBoolean = false;
                                Object object = contentValues.get(key);
                                try {
                                    isBoolean = (boolean) object;
                                } catch (ClassCastException e) {
                                    if (type instanceof CharSequence) {
                                        isBoolean = Boolean.valueOf(object.toString().trim()) || "1".equals(object.toString().trim());
                                    } else if (object instanceof Number) {
                                        isBoolean = ((Number) object).intValue() != 0 ? true : false;
                                    }
                                }
                                if (isBoolean) {
                                    bits[k / 8] = (byte) (bits[k / 8] | (1 << (k % 8)));
                                }
                                k++;
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        // A missing or wrongly typed value is logged and replaced by two zero
                        // bytes, and the loop moves on to the next field.
                        LogUtils.warn(datFileItem.description + "埋点表中 " + key + "字段类型错误，请对照kfmt.dat文件中修改相应类型");
                        try {
                            byteArrayOutputStream.write(ByteUtils.shortToBytes((short) 0));
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (IOException ex) {
            LogUtils.exception(ex);
        }

        ByteArrayOutputStream packetByte = new ByteArrayOutputStream();

        try {
            // The record is assembled as the index short, then only the bit bytes in use
            // ((k-1)/8+1 of them, none when k is 0), then the field bytes.
            packetByte.write(ByteUtils.shortToBytes((short) datFileItem.index));

            if (k > 0) {
                packetByte.write(Arrays.copyOf(bits, (k - 1) / 8 + 1));
            }

            packetByte.write(byteArrayOutputStream.toByteArray());

            packetByte.flush();
            packetByte.close();

        } catch (IOException e) {
            LogUtils.exception(e);
        }

        return packetByte.toByteArray();
    }
}
