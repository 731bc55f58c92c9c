/*
 * Sends a byte payload over TCP to port 6508 on the host FileCache reports. It then reads a
 * one-byte length followed by that many bytes of UTF-8 reply. The reply counts as success only
 * when it parses and its result field equals 1. The streams and socket are closed before the
 * callback gets onSuccess, or onFailure with the original payload so it can be kept.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;

public final class SocketRequestTask implements Runnable {
    public final UploadResultCallback callback;
    public final FileCache config;
    public final byte[] payload;

    public SocketRequestTask(FileCache fc, byte[] payload, UploadResultCallback callback) {
        this.config = fc;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean flag = false;
        OutputStream os = null;
        InputStream is = null;
        Socket scoket = null;
        try {
            scoket = new Socket(FileCache.getServerHost(this.config), 6508);
            // A reply that stalls for 60 seconds throws, which ends as a failure.
            scoket.setSoTimeout(60000);
            os = scoket.getOutputStream();
            os.write(this.payload);
            os.flush();
            is = scoket.getInputStream();
            // 首字节为响应长度
            byte[] buffer = new byte[1];
            is.read(buffer);
            // The & 255 makes the length unsigned: byte 0xC8 gives 200, not -56, so replies are at
            // most 255 bytes.
            byte[] receive = new byte[(buffer[0] & 255)];
            // readFully blocks until every byte arrives or throws EOFException, which is caught
            // and treated as a failure.
            new DataInputStream(is).readFully(receive);
            String result = new String(receive, Charset.forName("UTF-8"));
            LogUtils.log("result： " + result);
            ParsedResult ad = ParsedResult.parse(result);
            // A null parse, or any result other than 1, leaves flag false.
            boolean flag2 = ad != null && ad.result == 1;
            flag = flag2;
        } catch (Exception e) {
            LogUtils.exception(e);
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
                if (scoket != null) {
                    scoket.close();
                }
            } catch (Exception e2) {
                LogUtils.exception(e2);
            }
        }
        // Without a callback the outcome is only logged.
        if (this.callback == null) {
            return;
        }
        if (flag) {
            this.callback.onSuccess();
        } else {
            this.callback.onFailure(this.payload);
        }
    }
}
