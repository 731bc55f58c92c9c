/*
 * Image loader that loads nothing: each call only logs a warning asking for SDK re-initialization
 * and leaves the view untouched.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

public class FallbackImageLoader implements ImageLoader3 {
    @Override
    public void loadImage(Context context, String imageUrl, ImageView imageView, int placeholder) {
        LogUtils.logWarn("cmgame", "请重新初始化CmGameSdk.INSTANCE.initCmGameSdk，应用未初始化或发生了内存清理");
    }
}
