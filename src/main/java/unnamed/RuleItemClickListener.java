/*
 * Keeps the select flags of the shared rules list in step with the activity's selectedRule, then
 * refreshes the adapter and the explanation text in that order, so the text is built from the rule
 * just chosen and the list shows one selected row.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.garrilix.yundong.Bean.WithdrawNoteRulesBean;
import com.garrilix.yundong.Ui.WithDrawActivity;

import java.util.List;

/**
 * Tap on a withdraw amount: it becomes the only selected rule and its explanation is shown.
 */
public class RuleItemClickListener implements AdapterView.OnItemClickListener {
    public final WithDrawActivity activity;
    public final List<WithdrawNoteRulesBean> rules;

    public RuleItemClickListener(WithDrawActivity activity, List<WithdrawNoteRulesBean> rules) {
        this.activity = activity;
        this.rules = rules;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A stale position outside the list leaves the selection as it was.
        if (position < 0 || position >= rules.size()) {
            return;
        }
        for (int i = 0; i < rules.size(); i++) {
            rules.get(i).setSelect(i == position);
        }
        activity.selectedRule = rules.get(position);
        activity.ruleAdapter.notifyDataSetChanged();
        activity.updateExplainText();
    }
}
