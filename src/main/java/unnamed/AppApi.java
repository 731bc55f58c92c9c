/*
 * Declares the Retrofit calls to the app's server. Because every path arrives as an @Url argument,
 * one interface serves many endpoints. The caller picks the method whose QdResponse result type
 * fits what that path returns. Each entry of the field map becomes one field of the URL-encoded
 * form body.
 */
package unnamed;

import com.garrilix.yundong.Bean.AppConfigBean;
import com.garrilix.yundong.Bean.CircleLotteryBoxData;
import com.garrilix.yundong.Bean.CircleLotteryPageData;
import com.garrilix.yundong.Bean.CircleLotteryResultData;
import com.garrilix.yundong.Bean.GIAnswerBean;
import com.garrilix.yundong.Bean.GIPageBean;
import com.garrilix.yundong.Bean.GIQuestionBean;
import com.garrilix.yundong.Bean.LuckyFlopData;
import com.garrilix.yundong.Bean.LuckyFlopInfoData;
import com.garrilix.yundong.Bean.ShareInfo;
import com.garrilix.yundong.Bean.SquaerLotteryGo;
import com.garrilix.yundong.Bean.SquaerLotteryPage;
import com.garrilix.yundong.Bean.WalkGameBean;
import com.garrilix.yundong.network.QdResponse;
import com.google.gson.JsonElement;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Retrofit interface of the app's own server for the model layer. Each method is a form POST to
 * the given path (relative to HostConfig.getHostUrl()); the methods differ only in the type the
 * "result" of the answer is read into. The paths are the PATH_ constants of the classes that send
 * them.
 */
public interface AppApi {
    /**
     * The untyped variant: the result stays a JsonElement for the caller to pick apart, as
     * AdTypeModel does. AdModelLoader also uses it for the battery paths.
     */
    @FormUrlEncoded
    @POST
    Call<QdResponse<JsonElement>> post(@Url String path, @FieldMap Map<String, String> fields);

    /**
     * Reads the result into AppConfigBean.
     */
    @FormUrlEncoded
    @POST
    Call<QdResponse<AppConfigBean>> config(@Url String path, @FieldMap Map<String, String> fields);

    /**
     * The circle-lottery page, draw and box calls each read the result into their own bean.
     */
    @FormUrlEncoded
    @POST
    Call<QdResponse<CircleLotteryPageData>> circleLottery(@Url String path, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<QdResponse<CircleLotteryResultData>> circleDraw(@Url String path, @FieldMap Map<String, String> fields);

    /**
     * AdModelLoader.load sends the lottery box path through this call.
     */
    @FormUrlEncoded
    @POST
    Call<QdResponse<CircleLotteryBoxData>> circleBox(@Url String path, @FieldMap Map<String, String> fields);

    /**
     * The square-lottery page and draw calls follow the same pattern as the circle-lottery calls,
     * each with its own result bean.
     */
    @FormUrlEncoded
    @POST
    Call<QdResponse<SquaerLotteryPage>> squareLottery(@Url String path, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<QdResponse<SquaerLotteryGo>> squareDraw(@Url String path, @FieldMap Map<String, String> fields);

    /**
     * The flop page and card calls return LuckyFlopData and LuckyFlopInfoData.
     */
    @FormUrlEncoded
    @POST
    Call<QdResponse<LuckyFlopData>> flopPage(@Url String path, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<QdResponse<LuckyFlopInfoData>> flopCard(@Url String path, @FieldMap Map<String, String> fields);

    /**
     * The idiom page, question and answer calls each read the result into their own GI bean.
     */
    @FormUrlEncoded
    @POST
    Call<QdResponse<GIPageBean>> idiomPage(@Url String path, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<QdResponse<GIQuestionBean>> idiomQuestion(@Url String path, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<QdResponse<GIAnswerBean>> idiomAnswer(@Url String path, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<QdResponse<WalkGameBean>> walkGame(@Url String path, @FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<QdResponse<ShareInfo>> shareInfo(@Url String path, @FieldMap Map<String, String> fields);
}
