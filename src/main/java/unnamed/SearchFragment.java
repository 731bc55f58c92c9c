/*
 * Hosts a search box over two child fragments: a GameListFragment shown at the start and a
 * BaseLinearFragment for results. onCreateView binds the box, the cancel text and the clear icon,
 * then initFragments adds the game list. A search, from the keyboard action or from onResult,
 * sends the keyword to both children. mIsSearchRoot records whether the game list is still
 * showing; it decides whether a search switches pages or only refreshes, and whether back closes
 * the activity or returns to the game list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.yundong.R;

/** 搜索首页和搜索结果页之间的切换控制器。 */
public class SearchFragment extends BaseFragment implements View.OnClickListener, TextView.OnEditorActionListener, StringCallback3 {

    public GameListFragment gameList;
    public BaseLinearFragment searchResultFragment;
    public Activity activity;
    /**
     * True while the game list is showing; cleared by the first search and set again only by
     * resetSearch.
     */
    public boolean mIsSearchRoot = true;
    public Fragment mCurrentFragment;
    public ImageView mClearImg;
    public View root;
    public EditText mInputEditText;
    public TextView mCancel;

    public static BaseLinearFragment getSearchResultFragment(SearchFragment fragment) {
        return fragment.searchResultFragment;
    }

    /**
     * Does nothing when the activity is gone or finishing, or the fragment is not attached. Focus
     * is requested before showing the soft input so the keyboard targets this field.
     */
    public final void showKeyboard(View editText) {
        Activity activity1 = this.activity;
        if (activity1 == null || editText == null) {
            return;
        }
        if (activity1.isFinishing()) {
            return;
        }
        if (isAdded()) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                editText.requestFocus();
                imm.showSoftInput(editText, 0);
            }
        }
    }

    /**
     * 处理搜索框回传事件。
     *
     * @param str 搜索词
     */
    @Override
    public void onResult(String str) {
        // This fragment registers itself through GameListFragment.setSearchListener. The term is
        // written into the box before searching so the box and the results agree.
        this.mInputEditText.setText(str);
        performSearch(str);
    }

    /** 执行搜索并按需切换到结果页。 */
    public final void performSearch(String keyWord) {
        hideKeyboard(this.mInputEditText);
        this.gameList.updateData(keyWord);
        this.searchResultFragment.updateData(keyWord);
        // Only the first search from the game list switches pages and shows the clear icon in
        // place of cancel. Later searches just refresh the result page, which already holds the
        // new keyword. DelayedActionTask gets the keyword and runs 800 ms later on the input
        // field.
        if (this.mIsSearchRoot) {
            mClearImg.setVisibility(View.VISIBLE);
            this.mCancel.setVisibility(View.GONE);
            // commitAllowingStateLoss lets the switch go through even after state was saved, at
            // the cost of losing it if the activity is recreated.
            switchFragment(this.searchResultFragment).commitAllowingStateLoss();
            EditText editText = this.mInputEditText;
            if (editText != null) {
                editText.postDelayed(new DelayedActionTask(this, keyWord), 800);
            }
        } else {
            this.searchResultFragment.onRefresh();
        }
        this.mIsSearchRoot = false;
        StatisticsManager.getInstance().reportEvent(this.activity, "count_sousuo_game");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.games_search_cancel) {
            closeActivity();
        } else if (id == R.id.games_center_search_clean_img) {
            // Clearing the text does not leave the result page; only resetSearch, through back,
            // does that.
            this.mInputEditText.setText("");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.activity = getActivity();
        this.root = layoutInflater.inflate(R.layout.biz_game_center_search_fragment, viewGroup, false);
        this.mCancel = (TextView) this.root.findViewById(R.id.games_search_cancel);
        this.mCancel.setOnClickListener(this);
        this.mInputEditText = (EditText) this.root.findViewById(R.id.games_center_search_text);
        this.mInputEditText.setOnEditorActionListener(this);
        this.mClearImg = (ImageView) this.root.findViewById(R.id.games_center_search_clean_img);
        this.mClearImg.setOnClickListener(this);
        initFragments();
        return this.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returns false, leaving the event to default handling, unless the action id is 3 or a key
        // event with code 66 arrives. Otherwise the trimmed text is searched, even when empty.
        if (i != 3 && (keyEvent == null || keyEvent.getKeyCode() != 66)) {
            return false;
        }
        performSearch(this.mInputEditText.getText().toString().trim());
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is shown on every resume, so returning to the page opens it again.
        showKeyboard(this.mInputEditText);
    }

    public final void resetSearch() {
        this.mIsSearchRoot = true;
        this.mInputEditText.setText("");
        mClearImg.setVisibility(View.GONE);
        this.mCancel.setVisibility(View.VISIBLE);
        switchFragment(this.gameList).commitAllowingStateLoss();
    }

    public final void closeActivity() {
        Activity activity1 = this.activity;
        if (activity1 != null) {
            activity1.finish();
        }
    }

    public final void initFragments() {
        if (this.gameList == null) {
            this.gameList = new GameListFragment();
            this.gameList.setSearchListener(this);
        }
        if (this.searchResultFragment == null) {
            this.searchResultFragment = new BaseLinearFragment();
        }
        // An empty, never-added Fragment stands in as current until the first switch, so
        // switchFragment always has something to hide.
        if (this.mCurrentFragment == null) {
            this.mCurrentFragment = new Fragment();
        }
        switchFragment(this.gameList).commitAllowingStateLoss();
    }

    /**
     * 供外层容器在返回键触发时调用。
     *
     * @return 已处理返回键返回 true
     */
    public boolean handleBack() {
        // Back always reports handled: from the game list it finishes the activity, and from the
        // results it returns to the game list.
        if (this.mIsSearchRoot) {
            closeActivity();
        } else {
            resetSearch();
        }
        return true;
    }

    /**
     * Returns an uncommitted transaction that callers must commit. A fragment not yet added is
     * added under its class name after hiding the current one. An added one is shown while the
     * current one is hidden, and either way it becomes current.
     */
    public final FragmentTransaction switchFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            if (this.mCurrentFragment != null) {
                beginTransaction.hide(this.mCurrentFragment);
            }
            beginTransaction.add(R.id.games_search_content, fragment, fragment.getClass().getName());
        } else {
            beginTransaction.hide(this.mCurrentFragment).show(fragment);
        }
        this.mCurrentFragment = fragment;
        return beginTransaction;
    }

    /**
     * 隐藏输入法。
     *
     * @param editText 当前输入框
     */
    public final void hideKeyboard(View editText) {
        Activity activity1 = this.activity;
        // Same guards as showKeyboard; hideSoftInputFromWindow closes the keyboard for the field's
        // window token.
        if (activity1 == null || editText == null || activity1.isFinishing() || !isAdded()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
