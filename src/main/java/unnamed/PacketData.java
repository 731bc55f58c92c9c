/*
 * The host app supplies one implementation whose getters give each header field in the width it is
 * sent, short, byte or String, together with the host's state and extra common values.
 */
package unnamed;

import android.content.ContentValues;

/**
 * The public fields of the report SDK's packet header, given by the host app at init.
 */
public interface PacketData {
    String getClientId();

    String getPackageName();

    short getOsType();

    short getProtocolVersion();

    String getDeviceModel();

    byte getNetType();

    String getImei();

    String getAndroidId();

    String getOaid();

    String getMacAddress();

    String getLanguage();

    String getCountry();

    String getTimeZone();

    byte getFlags();

    short getChannelCode();

    String getUserAgent();

    byte getExtraBytes();

    String getExtraText();

    /** The host app's state, read when the common fields are loaded. */
    int getState();

    /** Values added to every record's common fields. */
    ContentValues getCommonValues();
}
