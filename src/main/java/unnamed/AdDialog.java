/*
 * A fragment that builds GuessIdiomPresenter in onCreateView, adds the presenter's view into a
 * frame layout, and passes pause and destroy on to it. The presenter reports each answer back
 * through onAnswerResult, which shows one reused gold dialog. When that dialog is dismissed,
 * nextQuestion calls notifyData and setDrawsNum on the presenter's view.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrilix.yundong.Bean.GIAnswerBean;
import com.garrilix.yundong.Bean.GIQuestionBean;
import com.garrilix.yundong.R;

/**
 * The guess-the-idiom page: hosts GuessIdiomPresenter's view, shows each answer's result dialog and,
 * when it closes, loads the day's count and the next question.
 */
public class AdDialog extends VisibilityFragment implements GuessIdiomAnswerListener {
    public static final String TAG = "GuessIdiomFragment";

    public Activity activity;
    public GuessIdiomPresenter presenter;
    public GuessIdiomGoldDialog goldDialog;
    public String taskId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_frame_layout, container, false);
        presenter = new GuessIdiomPresenter(activity, this);
        presenter.onCreate(savedInstanceState);
        View view = presenter.getView();
        // A presenter with no view leaves the frame empty instead of failing.
        if (view != null) {
            rootView.addView(view);
        }
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onAnswerResult(GIQuestionBean question, GIAnswerBean answer, boolean noDrawsLeft) {
        // Showing a dialog fragment needs a live host that is attached and whose state is not yet
        // saved; otherwise the fragment transaction would throw, so the answer is dropped without
        // a dialog.
        if (answer == null || activity == null || activity.isFinishing() || !isAdded() || isStateSaved()) {
            return;
        }
        if (goldDialog == null) {
            goldDialog = GuessIdiomGoldDialog.newInstance();
        }
        // The dialog is created once and reused. An answer that arrives while it is still up gets
        // no second dialog and no extra nextQuestion.
        if (!goldDialog.isShowing()) {
            goldDialog.showDialog(getChildFragmentManager(), TAG, question, answer);
            goldDialog.setListener(new DialogDismissListener() {
                @Override
                public void onDismiss() {
                    nextQuestion();
                }
            });
        }
    }

    /** The day's count and the next question. */
    public void nextQuestion() {
        if (presenter != null && presenter.view != null) {
            presenter.view.notifyData();
            presenter.view.setDrawsNum();
        }
    }

    @Override
    public void onTaskClicked(String taskId) {
        this.taskId = taskId;
    }
}
