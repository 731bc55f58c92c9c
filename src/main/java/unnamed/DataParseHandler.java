/*
 * Builds binary report frames from events, using one shared instance. That instance keeps the
 * event table parsed from a .dat file, the common-field layout and the common values, which
 * loadCommonData fills from the reporting SDK listener. serializeEvent looks an event up in the
 * table and serializes its values. serializeCommand writes the tag as a short, followed by fields
 * chosen by that tag. Both hand their body to packFrame, which prepends the serialized common
 * fields and a header holding length, flag, protocol version, packet type and a CRC32.
 * loadCommonData, serializeCommand and serializeEvent do nothing until initialized is true: debug
 * builds throw, and other builds log and return.
 */
package unnamed;

import android.content.ContentValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public class DataParseHandler {

    /**
     * Layout of the common fields, looked up in eventMap under publicName. When it is null,
     * packFrame uses a preset packet instead.
     */
    public ItemInfo commonFields;
    /**
     * Values serialized with commonFields; packFrame writes the uptime and session keys into this
     * map for each frame.
     */
    public ContentValues commonValues;
    public EventMap<String, ItemInfo> eventMap;//保存从dat文件中解析的字段值
    public String publicName;
    public int protocolVersion;
    public boolean initialized;

    public static DataParseHandler instance;

    public static DataParseHandler getInstance() {
        if (instance == null) {
            synchronized (DataParseHandler.class) {
                if (instance == null) {
                    instance = new DataParseHandler();
                }
            }
        }
        return instance;
    }

    public final void loadCommonData() {
        if (!initialized) {
            if (LogUtils.debugEnabled)
                throw new RuntimeException("init fail ,please check !");
            LogUtils.warn("DataParseHandler ,initJsonData fail");
            return;
        }

        if (eventMap != null) {
            // A missing entry leaves commonFields null, which only switches packFrame to the
            // preset fields.
            commonFields = eventMap.get(publicName);
            if (commonFields == null) {
                LogUtils.error("公共字段获取为空，请检查时是否放入.dat文件，或者init时传入的publicName是否正确，如果只使用分析功能，不上报数据，可以忽略该条日志");
            }

            ReportSdk.getListener().getState();
        }

        // Listener values are merged over any existing keys, so calling this again refreshes them.
        if (ReportSdk.isEnabled())
            commonValues.putAll(ReportSdk.getListener().getCommonValues());
    }

    /**
     * 序列化命令
     *
     * @return 帧
     */
    public final byte[] serializeCommand(int tag, ContentValues events) {
        if (!initialized) {
            if (LogUtils.debugEnabled)
                throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
            LogUtils.warn("DataParseHandler ,initJsonData fail");
            return null;
        }

        try {
            ByteArrayOutputStream os = new ByteArrayOutputStream();

            // A tag outside the cases below yields a body holding only the tag.
            os.write(ByteUtils.shortToBytes((short) tag));
            byte[] buff, buff_temp, buff_temp2;
            switch (tag) {
                case 0x53:
                    final String interaction = events.getAsString("extra");
                    PacketSerializer.writeStringField(os, interaction);
                    break;

                case 0x54:
                    final String interactionActivity = events.getAsString("extra");
                    PacketSerializer.writeStringField(os, interactionActivity);
                    break;

                case 0x55:
                    Integer code = events.getAsInteger("err_code");
                    buff_temp = ByteUtils.intToBytes(code);
                    os.write(buff_temp);

                    String msg = events.getAsString("msg");
                    PacketSerializer.writeStringField(os, msg);
                    break;

                case 0x56:
                    String name = events.getAsString("activity_name");
                    PacketSerializer.writeStringField(os, name);

                    // getAsLong returns null for a missing or unparseable key. Unboxing that null
                    // into long throws, and the catch below turns it into a null return.
                    long resumeTime = events.getAsLong("resume_time");
                    buff_temp = ByteUtils.longToBytes(resumeTime);
                    os.write(buff_temp);

                    long pauseTime = events.getAsLong("pause_time");
                    buff_temp2 = ByteUtils.longToBytes(pauseTime);
                    os.write(buff_temp2);
                    break;
                case 0x57:
                    String expId = events.getAsString("expid");
                    PacketSerializer.writeStringField(os, expId);
                    String expName = events.getAsString("event");
                    PacketSerializer.writeStringField(os, expName);
                    String expMsg = events.getAsString("msg");
                    PacketSerializer.writeStringField(os, expMsg);
                    break;
            }
            os.flush();
            os.close();

            buff = os.toByteArray();
            if (buff == null) {
                LogUtils.error(tag + "序列化失败");
                return null;
            }
            return packFrame(buff);
        } catch (Exception e) {
            LogUtils.exception(e);
        }
        return null;
    }

    /**
     * 序列化事件
     *
     * @param event  事件名
     * @param values 原始键值对
     * @return 事件包，失败返回null
     */
    public final byte[] serializeEvent(String event, ContentValues values) {
        if (!initialized) {
            if (LogUtils.debugEnabled)
                throw new RuntimeException("init fail ,请确保初始化后调用上报接口 !");
            LogUtils.warn("DataParseHandler ,initJsonData fail");
            return null;
        }

        try {
            // With no event table nothing can be reported, so this returns null with a log instead
            // of throwing.
            if (eventMap == null) {
                LogUtils.error("未检查到kfmt.dat文件，不可上报数据，" + event);
                return null;
            }

            ItemInfo eventInfo = eventMap.get(event);
            if (eventInfo == null) {
                LogUtils.error("埋点表中未找到" + event);
                return null;
            }

            byte[] buff = PacketSerializer.serializeRecord(eventInfo, values);
            if (buff == null) {
                LogUtils.error(eventInfo.description + "序列化失败");
                return null;
            }
            // Only IOException is caught here; runtime errors from serialization reach the caller.
            return packFrame(buff);
        } catch (IOException e) {
            LogUtils.exception(e);
        }
        return null;
    }

    /**
     * 打包帧
     *
     * @param data 数据内容
     * @return 帧内容
     * @throws IOException
     */
    public final byte[] packFrame(byte[] data) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buff;

        // When the preset packet is used, the uptime and session values below are not added.
        if (commonFields == null) {
            LogUtils.info("未解析成功.dat文件公共字段，将加载预置字段");
            buff = PacketSerializer.buildPacket();
        } else {
            if (ReportSdk.isEnabled()) {
                // Uptime is stored as whole seconds since the epoch, cast to int.
                commonValues.put("_uptime", (int) (System.currentTimeMillis() / 1000));
                commonValues.put("_sessionid", ReportManager.getInstance().sessionId);
            }
            if (ReportSdk.isCrashEnabled()) {
                commonValues.put("uptime", (int) (System.currentTimeMillis() / 1000));
            }
            buff = PacketSerializer.serializeRecord(commonFields, commonValues);
        }
        if (buff == null) {
            LogUtils.error("公共字段为空，不能上报");
            return null;
        }
        os.write(buff);
        os.write(data);
        os.flush();

        // The length covers only the common fields plus the body, read before the stream is
        // rebuilt for the header.
        int length = os.size();
        byte[] dataBuff = os.toByteArray();
        os.close();

        //计算crc校验值
        CRC32 crc = new CRC32();

        try {
            // If the checksum update fails, crc is dropped and a zero checksum is written instead.
            crc.update(dataBuff);
        } catch (Exception e) {
            LogUtils.exception(e);
            crc = null;
        }

        // A fresh stream assembles the frame: header fields in the order below, then the same
        // bytes the checksum covered.
        os = new ByteArrayOutputStream();

        //1包长（2)
        buff = ByteUtils.shortToBytes((short) (length + 13));
        os.write(buff);
        //2,标志
        buff = ByteUtils.byteToBytes((byte) 0x01);
        os.write(buff);
        //3,协议版本号
        buff = ByteUtils.intToBytes(protocolVersion);
        os.write(buff);

        //5,数据包类型
        buff = ByteUtils.shortToBytes((short) 0x02);
        os.write(buff);

        //6校验值
        if (crc != null) {
            // getValue holds the unsigned 32-bit CRC in a long; the int cast keeps the same 32
            // bits.
            buff = ByteUtils.intToBytes((int) crc.getValue());
            os.write(buff);
        } else {
            buff = ByteUtils.intToBytes(0);
            os.write(buff);
        }
        //7包体数据
        os.write(dataBuff);

        os.flush();

        buff = os.toByteArray();
        os.close();

        return buff;
    }
}
