/*
 * Picks a weighted type from a colon-separated weight string such as "20:30:50". The string is
 * parsed into ints, and a random value below their sum is drawn. pickCachedBucket stores that
 * value under the env key and reuses it later, while randomWeightedIndex draws anew on each call.
 * A running sum then maps the value to a 1-based index for typeFromOrdinal. Any exception, such as
 * a non-numeric weight or a null string, is logged and gives typeFromOrdinal(0).
 */
package unnamed;

import android.util.Log;

import java.util.Random;

public class AbTestUtils {

    /**
     * Any stored value other than -1 is returned as is, so changed weights do not cause a redraw;
     * -1 means nothing is stored yet.
     */
    public static int pickCachedBucket(String env, int[] weights) {
        int cached = ServiceLocator.getProvider().getInt(env, -1);
        if (cached != -1) {
            return cached;
        }

        int total = 0;
        if (weights != null) {
            for (int w : weights) total += w;
        } else {
            total = 100;
        }

        // nextInt throws IllegalArgumentException when total is 0, for example with all-zero
        // weights, and then nothing is stored.
        int picked = new Random().nextInt(total);
        ServiceLocator.getProvider().putInt(env, picked);
        return picked;
    }

    public static int randomWeightedIndex(int[] weights) {
        int total = 0;
        if (weights != null) {
            for (int w : weights) total += w;
        } else {
            total = 100;
        }
        return new Random().nextInt(total);
    }

    /**
     * Each part must be a plain integer; otherwise Integer.parseInt throws NumberFormatException,
     * which the two pick methods catch.
     */
    public static int[] parseWeights(String[] rateStr) {
        if (rateStr == null) return null;
        int[] arr = new int[rateStr.length];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = Integer.parseInt(rateStr[i]);
        }
        return arr;
    }

    /**
     * Compares index with each listed constant's ordinal in turn; an index that matches none of
     * them gives TYPE_NORMAL.
     */
    public static com.cmcm.cmgame.if_.do_.do_ typeFromOrdinal(int index) {
        if (com.cmcm.cmgame.if_.do_.do_.TYPE_A.ordinal() == index) return com.cmcm.cmgame.if_.do_.do_.TYPE_A;
        if (com.cmcm.cmgame.if_.do_.do_.TYPE_B.ordinal() == index) return com.cmcm.cmgame.if_.do_.do_.TYPE_B;
        if (com.cmcm.cmgame.if_.do_.do_.TYPE_C.ordinal() == index) return com.cmcm.cmgame.if_.do_.do_.TYPE_C;
        if (com.cmcm.cmgame.if_.do_.do_.TYPE_D.ordinal() == index) return com.cmcm.cmgame.if_.do_.do_.TYPE_D;
        return com.cmcm.cmgame.if_.do_.do_.TYPE_NORMAL;
    }

    public static com.cmcm.cmgame.if_.do_.do_ pickTypeCached(String env, String typeStrRate) {
        try {
            String[] rate_str_split = typeStrRate.split(":");
            int[] arr = parseWeights(rate_str_split);
            int picked = pickCachedBucket(env, arr);

            // With weights 20:30:50, a picked value of 35 fails 35<20 and passes 35<50, which
            // returns typeFromOrdinal(2). A cached value at or beyond the current sum ends the
            // loop and falls through to the default.
            if (arr != null) {
                int len = arr.length;
                int i = 0;
                int tmp = 0;
                while (i < len) {
                    int rate = arr[i];
                    int idx = i + 1;
                    int rateSum = tmp + rate;
                    if (picked < rateSum) return typeFromOrdinal(idx);
                    tmp = rateSum;
                    i = idx;
                }
            }

        } catch (Exception e) {
            Log.e("AbTestCloudManager", "parser error");
        }
        return typeFromOrdinal(0);
    }

    public static com.cmcm.cmgame.if_.do_.do_ pickType(String typeStrRate) {
        try {
            String[] rate_str_split = typeStrRate.split(":");
            int[] arr = parseWeights(rate_str_split);
            // The value is drawn fresh each time, so repeated calls with the same string can
            // return different types.
            int picked = randomWeightedIndex(arr);

            if (arr != null) {
                int len = arr.length;
                int i = 0;
                int tmp = 0;
                while (i < len) {
                    int rate = arr[i];
                    int idx = i + 1;
                    int rateSum = tmp + rate;
                    if (picked < rateSum) return typeFromOrdinal(idx);
                    tmp = rateSum;
                    i = idx;
                }
            }

        } catch (Exception e) {
            Log.e("AbTestCloudManager", "parser error");
        }
        return typeFromOrdinal(0);
    }
}
