/*
 * Produces an edit script between two character arrays as op codes: 0 consumes one char from each
 * array, 1 consumes one from target only, and 2 consumes one from source only. Non-whitespace
 * positions are paired one to one, while runs of whitespace are aligned separately by an
 * edit-distance table in fillDiffOps. As a result, codes 0 and 2 together always count
 * source.length, and codes 0 and 1 together always count target.length.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EditScriptBuilder {

    public static int[] computeEditScript(char[] source, char[] target, Set<Character> whitespace) {
        List<Integer> ops = new ArrayList<>();
        int srcIdx = 0;
        int tgtIdx = 0;

        // Each pass consumes at least one character, so the loop ends. Once either side runs out,
        // the rest of the other side is emitted as inserts or deletes.
        while (srcIdx != source.length || tgtIdx != target.length) {
            boolean srcExhausted = (srcIdx == source.length);
            boolean tgtExhausted = (tgtIdx == target.length);

            if (srcExhausted && tgtExhausted) {
                break;
            } else if (srcExhausted) {
                appendOps(ops, target.length - tgtIdx, 1);
                break;
            } else if (tgtExhausted) {
                appendOps(ops, source.length - srcIdx, 2);
                break;
            }

            boolean srcIsWs = whitespace.contains(source[srcIdx]);
            boolean tgtIsWs = whitespace.contains(target[tgtIdx]);

            // Both sides are at whitespace, so the end of each run is found and only those runs
            // are aligned. For example, "a  b" against "a b" yields 0, then 0,2 for the spaces,
            // then 0.
            if (srcIsWs && tgtIsWs) {
                int srcEnd = skipMatching(source, srcIdx + 1, whitespace);
                int tgtEnd = skipMatching(target, tgtIdx + 1, whitespace);
                fillDiffOps(ops, source, target, srcIdx, srcEnd, tgtIdx, tgtEnd);
                srcIdx = srcEnd;
                tgtIdx = tgtEnd;
            } else if (srcIsWs) {
                ops.add(1);
                tgtIdx++;
            } else if (tgtIsWs) {
                ops.add(2);
                srcIdx++;
            } else {
                ops.add(0);
                srcIdx++;
                tgtIdx++;
            }
        }

        int[] result = new int[ops.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ops.get(i);
        }
        return result;
    }

    /**
     * Returns the first index at or after startIndex whose char is not in the set, or array.length
     * if the run reaches the end.
     */
    public static int skipMatching(char[] array, int startIndex, Set<Character> whitespace) {
        int i = startIndex;
        while (i < array.length) {
            if (!whitespace.contains(array[i])) {
                break;
            }
            i++;
        }
        return i;
    }

    public static void appendOps(List<Integer> ops, int count, int opType) {
        for (int i = 0; i < count; i++) {
            ops.add(opType);
        }
    }

    /**
     * Appends ops aligning aChars[aStart,aEnd) with bChars[bStart,bEnd); both ranges are
     * end-exclusive.
     */
    public static void fillDiffOps(List<Integer> ops, char[] aChars, char[] bChars, int aStart, int aEnd, int bStart, int bEnd) {
        int aLen = aEnd - aStart;
        int bLen = bEnd - bStart;
        int maxLen = Math.max(aLen, bLen);

        // Equal-length runs skip the table and are paired position by position with op 0, whatever
        // the characters are.
        if (aLen == bLen) {
            appendOps(ops, maxLen, 0);
            return;
        }

        // dp[i][j] is the edit distance between the first i chars of the a run and the first j
        // chars of the b run. The borders cost i or j edits.
        int[][] dp = new int[aLen + 1][bLen + 1];
        for (int i = 0; i <= aLen; i++) {
            dp[i][0] = i;
        }
        for (int j = 0; j <= bLen; j++) {
            dp[0][j] = j;
        }

        for (int i = 1; i <= aLen; i++) {
            for (int j = 1; j <= bLen; j++) {
                char charA = aChars[i - 1 + aStart];
                char charB = bChars[j - 1 + bStart];
                int cost = (charA == charB) ? 0 : 1;

                int opSub = dp[i - 1][j - 1] + cost;
                int opDel = dp[i - 1][j] + 1;
                int opIns = dp[i][j - 1] + 1;

                dp[i][j] = minOfThree(opDel, opIns, opSub);
            }
        }

        List<Integer> reversedOps = new ArrayList<>(maxLen * 2);
        int row = aLen;
        int col = bLen;

        while (row > 0 || col > 0) {
            if (row == 0) {
                reversedOps.add(1);
                col--;
            } else if (col == 0) {
                reversedOps.add(2);
                row--;
            } else {
                int subCost = dp[row - 1][col - 1];
                int delCost = dp[row - 1][col];
                int insCost = dp[row][col - 1];

                // Walks back from the corner. It prefers insert only when strictly cheapest, then
                // delete when strictly below the diagonal, and otherwise takes the diagonal, so
                // ties go to op 0.
                if (insCost < delCost && insCost < subCost) {
                    reversedOps.add(1);
                    col--;
                } else if (delCost < subCost) {
                    reversedOps.add(2);
                    row--;
                } else {
                    reversedOps.add(0);
                    row--;
                    col--;
                }
            }
        }

        // The walk collects ops from end to start, so they are appended in reverse to restore
        // order.
        for (int i = reversedOps.size() - 1; i >= 0; i--) {
            ops.add(reversedOps.get(i));
        }
    }

    public static int minOfThree(int x, int y, int z) {
        return Math.min(x, Math.min(y, z));
    }
}
