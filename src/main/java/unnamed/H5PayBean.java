/*
 * Gson response model that carries the h5pay_url field as the H5 payment page address.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class H5PayBean extends CommonResponse {

    @SerializedName("h5pay_url")
    public String h5PayUrl;

    public String getH5PayUrl() {
        return h5PayUrl;
    }
}
