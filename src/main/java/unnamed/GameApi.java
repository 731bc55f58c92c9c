/*
 * Retrofit service declaring the game-center and task-reward endpoints. Each method is a
 * form-encoded POST that sends the given string in a header named HEADER and the map entries as
 * form fields. Retrofit builds the implementation at runtime. Each call yields a Call wrapping
 * QdResponse, typed with that endpoint's payload.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.garrilix.yundong.Bean.GameCenterData;
import com.garrilix.yundong.Bean.ReportGoldBean;
import com.garrilix.yundong.network.QdResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface GameApi {
    @FormUrlEncoded
    @POST("/app/index/")
    Call<QdResponse<GameCenterData>> getIndexData(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    /**
     * Returns a single GameAppData, chosen by whatever fields the caller puts in params.
     */
    @FormUrlEncoded
    @POST("/app/detail")
    Call<QdResponse<com.garrilix.yundong.Bean.GameAppData>> getGameDetail(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    /**
     * Returns a GameDataList of GameAppData, like the list and recommendation endpoints.
     */
    @FormUrlEncoded
    @POST("/app/search")
    Call<QdResponse<com.garrilix.yundong.Bean.GameDataList<com.garrilix.yundong.Bean.GameAppData>>> searchGames(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/keyword")
    Call<QdResponse<com.garrilix.yundong.Bean.GameDataList<com.garrilix.yundong.Bean.SearchHotWordsData>>> searchHotWords(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    /**
     * listGames and listGamesSorted post to the same path with the same types, so any difference
     * comes from the fields the caller sends.
     */
    @FormUrlEncoded
    @POST("/app/list")
    Call<QdResponse<com.garrilix.yundong.Bean.GameDataList<com.garrilix.yundong.Bean.GameAppData>>> listGames(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    /**
     * Uses the raw QdResponse type, so no payload type is given for the body and callers can read
     * only the shared response fields.
     */
    @FormUrlEncoded
    @POST("/app/action")
    Call<QdResponse> postAction(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    @FormUrlEncoded
    @POST("/app/list")
    Call<QdResponse<com.garrilix.yundong.Bean.GameDataList<com.garrilix.yundong.Bean.GameAppData>>> listGamesSorted(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    /**
     * The path string must match the server route exactly as written.
     */
    @FormUrlEncoded
    @POST("/app/recommened")
    Call<QdResponse<com.garrilix.yundong.Bean.GameDataList<com.garrilix.yundong.Bean.GameAppData>>> getRecommendedGames(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    /**
     * reportTask and reportDoubleGold both return a ReportGoldBean and differ only in path.
     */
    @FormUrlEncoded
    @POST("/doTask")
    Call<QdResponse<ReportGoldBean>> reportTask(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);

    @FormUrlEncoded
    @POST("/doTask/doubleGold")
    Call<QdResponse<ReportGoldBean>> reportDoubleGold(@Header("HEADER") String header, @FieldMap @NonNull Map<String, String> params);
}
