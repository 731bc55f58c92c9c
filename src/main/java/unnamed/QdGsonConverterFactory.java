package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads a Retrofit response body with Gson into the type the service method declares, such as
 * QdResponse&lt;CircleLotteryPageData&gt;. Only response bodies are converted; form fields go as
 * strings.
 */
public class QdGsonConverterFactory extends Converter.Factory {
    public final Gson gson = new Gson();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    return adapter.fromJson(body.charStream());
                } finally {
                    body.close();
                }
            }
        };
    }
}
