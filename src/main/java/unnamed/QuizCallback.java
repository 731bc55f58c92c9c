/*
 * Callback for a quiz: it receives each checked answer with its question and whether it was
 * correct, plus text messages.
 */
package unnamed;

import com.garrilix.yundong.Bean.GIAnswerBean;
import com.garrilix.yundong.Bean.GIQuestionBean;

public interface QuizCallback {
    void onAnswerChecked(GIQuestionBean question, GIAnswerBean GIAnswerBean, boolean isCorrect);
    void onMessage(String message);
}
