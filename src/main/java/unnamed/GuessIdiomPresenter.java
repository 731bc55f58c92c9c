/*
 * Runs the idiom page. The presenter owns the view and one AdManager, and it sends one of three
 * server calls per user step. Every answer comes back through the single onSuccess, which picks
 * the view setter by the bean's type. onCreate must run before getView has anything to return.
 * onDestroy cancels the client's calls and only then releases the view.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.yundong.Bean.GIAnswerBean;
import com.garrilix.yundong.Bean.GIPageBean;
import com.garrilix.yundong.Bean.GIQuestionBean;
import com.garrilix.yundong.Utils.AppApplication;

/**
 * Guess-the-idiom page: builds GuessIdiomView, loads the day's draws and a question from the
 * app's server, and sends the chosen answer. Results go to the view; a failure is shown as a toast.
 */
public class GuessIdiomPresenter implements AdManager.AdManagerCallback<Object> {
    /**
     * Relative paths of the three endpoints; each is passed to the matching AdManager api method.
     */
    public static final String PATH_IDIOM = "Idiom/index";
    public static final String PATH_IDIOM_QUESTION = "Idiom/question";
    public static final String PATH_IDIOM_ANSWER = "Idiom/answer";

    public Activity activity;
    public GuessIdiomView view;
    public AdManager client = new AdManager();

    public GuessIdiomPresenter(Activity activity, GuessIdiomAnswerListener answerListener) {
        this.activity = activity;
        view = new GuessIdiomView(activity, this, answerListener);
    }

    public void onCreate(Bundle savedInstanceState) {
        view.createView(savedInstanceState);
    }

    public View getView() {
        return view.getParentView();
    }

    /** The day's draws of this user. */
    public void onPageShown() {
        // The page request carries only the session id; its answer arrives in onSuccess as a
        // GIPageBean.
        client.enqueue(AdManager.api().idiomPage(PATH_IDIOM, AdManager.fields(AppApplication.getSessionId())), this);
    }

    /** Loads the next question; noDrawsLeft tells that it is the day's last one. */
    public void onDrawState(boolean noDrawsLeft) {
        // Like the page request, it sends just the session id; the question arrives as a
        // GIQuestionBean.
        client.enqueue(AdManager.api().idiomQuestion(PATH_IDIOM_QUESTION, AdManager.fields(AppApplication.getSessionId())), this);
    }

    public void submitChoice(String questionId, String optionId) {
        // The form is built from the session, question and option ids; the result comes back as a
        // GIAnswerBean.
        client.enqueue(AdManager.api().idiomAnswer(PATH_IDIOM_ANSWER,
                AdManager.form(RequestParamBuilder.buildAnswerParams(AppApplication.getSessionId(), questionId, optionId))), this);
    }

    public void onPause() {
        view.onPause();
    }

    public void onDestroy() {
        client.cancel();
        view.release();
    }

    @Override
    public void onSuccess(Object data, int code, String msg) {
        // All three calls share this callback, so the runtime type of data decides what runs.
        // Example: a GIQuestionBean from onDrawState goes to setExercisesData. Null or any other
        // type is ignored.
        if (data instanceof GIPageBean) {
            view.setPageData((GIPageBean) data);
        } else if (data instanceof GIQuestionBean) {
            view.setExercisesData((GIQuestionBean) data);
        } else if (data instanceof GIAnswerBean) {
            view.setAnswerResult((GIAnswerBean) data);
        }
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        // Every failure, from the server or the network, is only shown as its message; the view is
        // not told.
        ToastUtils.showText(msg);
    }
}
