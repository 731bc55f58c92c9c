/*
 * Holds an ad id and a package name and converts them to and from a JSONObject under the keys
 * mAdId and mPackageName, so the output of toJson can be read back by fromJson.
 */
package unnamed;

import org.json.JSONObject;

public class AdInfo {

    public  Long adId;
    public  String packageName;

    /**
     * Starts from 0 and an empty string, so the getters return no null on a new instance.
     */
    public AdInfo() {
        this.adId=0L;
        this.packageName="";
    }

    public AdInfo(Long adId,String packageName) {
        this.adId=adId;
        this.packageName=packageName;
    }

    public Long getAdId() {
        return adId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * A missing key does not keep the current value: optLong then gives 0 and optString gives an
     * empty string.
     */
    public   void fromJson(JSONObject jsonObj){
        try {
            adId = jsonObj.optLong("mAdId");
            packageName = jsonObj.optString("mPackageName");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A null adId or packageName leaves that key out of the result, because JSONObject.put with a
     * null value removes the mapping.
     */
    public JSONObject toJson(){
        JSONObject jsonObj=new JSONObject();
        try {
            jsonObj.put("mAdId",adId);
            jsonObj.put("mPackageName",packageName);
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObj;
    }

}
