// Stand-in for the cmgame H5 mini-game SDK (not served by any registry): the row of header tabs above the game list.
package com.cmcm.cmgame.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabInfo;

import java.util.ArrayList;
import java.util.List;

public class CmGameHeaderView extends RecyclerView {
    public List<CmGameClassifyTabInfo> c = new ArrayList<>();
    private final a adapter = new a(this);

    public CmGameHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public static a a(CmGameHeaderView view) {
        return view.adapter;
    }

    /** The tabs shown. */
    public static List<CmGameClassifyTabInfo> b(CmGameHeaderView view) {
        return view.c;
    }

    /** The activity the header is shown in. */
    public static Activity c(CmGameHeaderView view) {
        return (Activity) view.getContext();
    }

    /** The tab adapter. */
    public static class a extends RecyclerView.Adapter<b> {
        public final CmGameHeaderView this$0;

        public a(CmGameHeaderView outer) {
            this$0 = outer;
        }

        @Override
        public b onCreateViewHolder(ViewGroup parent, int viewType) {
            return new b(new LinearLayout(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(b holder, int position) {
            CmGameClassifyTabInfo tab = this$0.c.get(position);
            holder.name.setText(tab.getName());
            holder.c.setVisibility(tab.getRedpoint() > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public int getItemCount() {
            return this$0.c.size();
        }
    }

    /** One tab: its name, its red point (c), its "new" mark (d) and its member mark (e). */
    public static class b extends RecyclerView.ViewHolder {
        public final TextView name;
        public final View c;
        public final View d;
        public final View e;

        public b(LinearLayout item) {
            super(item);
            name = new TextView(item.getContext());
            item.addView(name);
            c = mark(item, "•");
            d = mark(item, "new");
            e = mark(item, "VIP");
        }

        private static View mark(LinearLayout item, String text) {
            TextView mark = new TextView(item.getContext());
            mark.setText(text);
            mark.setVisibility(View.GONE);
            item.addView(mark);
            return mark;
        }
    }
}
