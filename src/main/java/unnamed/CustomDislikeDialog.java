/*
 * Builds its content when the dialog is created: a ListView of the filter words' names, in the
 * same order as the word list. Because the order matches, a tapped row's position picks the right
 * FilterWord. A tap closes the dialog and then passes that word to the callback, if one is set.
 * With no callback, the tap only closes the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own dislike dialog of an express ad: it lists the ad's filter words, and the chosen
 * one goes to the callback.
 */
public class CustomDislikeDialog extends TTDislikeDialogAbstract {

    public interface ItemClickCallback {
        void onItemClick(FilterWord filterWord);
    }

    /**
     * Read in onCreate, so it must be non-null by the time the dialog is created.
     */
    public final List<FilterWord> words;
    public ItemClickCallback callback;

    public CustomDislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        this.words = words;
    }

    public static ItemClickCallback getCallback(CustomDislikeDialog dialog) {
        return dialog.callback;
    }

    /**
     * Can be set before or after the dialog is shown, since the click handler reads the field at
     * tap time.
     */
    public void setCallback(ItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed first, so it closes whatever the callback does.
                dismiss();
                if (callback != null) {
                    callback.onItemClick(words.get(position));
                }
            }
        });
        setContentView(listView);
    }
}
