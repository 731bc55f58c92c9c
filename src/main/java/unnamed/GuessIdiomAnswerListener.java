/*
 * Callback a guess-the-idiom view reports to: the outcome of each answered question, and, through
 * an optional method that does nothing unless overridden, a tapped banner.
 */
package unnamed;

import com.garrilix.yundong.Bean.GIAnswerBean;
import com.garrilix.yundong.Bean.GIQuestionBean;

/**
 * Told the result of an idiom answer; noDrawsLeft says whether it was the last try of the day. Also
 * told the task id of a tapped banner ad.
 */
public interface GuessIdiomAnswerListener {
    void onAnswerResult(GIQuestionBean question, GIAnswerBean answer, boolean noDrawsLeft);

    /** A banner ad with this task id was tapped. */
    default void onTaskClicked(String taskId) {
    }
}
