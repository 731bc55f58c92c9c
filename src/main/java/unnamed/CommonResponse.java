/*
 * Gson-mapped response base whose resp_common object carries a ret code, where zero counts as
 * success.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 *  Label: 基础的返回配置
 */
public class CommonResponse {
    // resp_common	object	应答信息，包括错误码
    @SerializedName("resp_common")
    public RespCommon respCommon;

    public CommonResponse() {
    }

    public RespCommon getRespCommon() {
        return respCommon;
    }

    public boolean isSuccessful() {
        // A missing resp_common object is not handled here, so respCommon must be set before this
        // is called.
        return RespCommon.getRetCode(respCommon) == 0;
    }

    public void setRespCommon(RespCommon respCommon) {
        this.respCommon = respCommon;
    }

    public static class RespCommon {
        // ret	int	错误码
        @SerializedName("ret")
        public int ret;

        public static int getRetCode(RespCommon respCommon) {
            return respCommon.ret;
        }

        public int getRet() {
            return ret;
        }
    }
}
