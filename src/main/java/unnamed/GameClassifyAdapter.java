/*
 * Shows a flat list of GameClassifyNode values in a RecyclerView: type 1 nodes are section titles,
 * type 2 nodes are game grid cells and type 3 nodes are feed ad slots. setData copies the nodes
 * into allNodes and displayNodes, and then insertGameListAds adds ad nodes to displayNodes only,
 * using allNodes to find the section titles. View types equal node types, so the node decides
 * which holder is created and bound. Grid holders also get a row, column and section title that
 * their exposure reports read.
 */
package unnamed;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.cmgame.R;
import com.cmcm.cmgame.gamedata.bean.GameClassifyNode;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cmcm.cmgame.membership.bean.MemberInfoRes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 means keep the title color from the layout; bindTitle applies only other values.
     */
    public int titleTextColor = -1;

    /**
     * -1 means keep the layout's title size, checked the same way in bindTitle.
     */
    public float titleTextSize = -1;

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    /**
     * Set by setData. displayNodes is what the list shows and may contain inserted ad nodes, while
     * allNodes holds the same nodes without them. getItemCount and every bind read displayNodes.
     */
    public GameClassifyData classifyInfo = null;
    //需要显示的
    public List<GameClassifyNode> displayNodes = Collections.synchronizedList(new ArrayList<>());
    //全量的
    public List<GameClassifyNode> allNodes = new ArrayList<>();

    /**
     * Walks displayNodes, remembering the latest title node and counting non-title nodes until it
     * meets this node by reference. The count is not reset at a title. For [title A, g1, g2, title
     * B, g3], binding g3 gives title B and position 2, which setPosition turns into row 1, column
     * 3.
     */
    public final void bindGameItem(GameGridViewHolder holder, GameClassifyNode gameClassifyNode) {
        String text = "";
        int position = 0;
        for (GameClassifyNode node : displayNodes) {
            // 找到对应section的标题
            if (node.getType() == 1) {
                text = node.getTitle();
            } else {
                // 找到当前的item按照顺序落在第几个
                if (node == gameClassifyNode) {
                    break;
                }
                position++;
            }
        }
        holder.setPosition(position);
        GameGridViewHolder.setSectionTitle(holder, text);
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    /**
     * The node type is the view type, so the values 1, 2 and 3 decide which holder
     * onCreateViewHolder builds.
     */
    public int getItemViewType(int position) {
        GameClassifyNode gameClassifyNode = displayNodes.get(position);
        return gameClassifyNode.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameClassifyNode gameClassifyNode = displayNodes.get(position);
        // Other type values are left unbound here.
        switch (gameClassifyNode.getType()) {
            case 1:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                titleViewHolder.bindTitle(displayNodes.get(position), titleTextSize, titleTextColor);
                break;
            case 2:
                GameGridViewHolder gameGridViewHolder = (GameGridViewHolder) holder;
                gameGridViewHolder.bindGame(displayNodes.get(position));
                // bindGame runs first because it sets gameInfo and lastPlayed. bindGameItem then
                // adds the grid position and section title used for reporting.
                bindGameItem(gameGridViewHolder, gameClassifyNode);
                break;
            case 3:
                FeedAdViewHolder adViewHolder = (FeedAdViewHolder) holder;
                // The ad holder receives the adapter position, which also counts title and ad
                // nodes.
                adViewHolder.loadAd(position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any view type other than 2 or 3, including 1, gets the title layout.
        if (viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cmgame_sdk_item_game_classify_grid, parent, false);
            holder = new GameGridViewHolder(v);
        } else if (viewType == 3) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cmgame_sdk_feed_ad_item, parent, false);
            holder = new FeedAdViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cmgame_sdk_item_title_game_grid, parent, false);
            holder = new TitleViewHolder(v);
        }
        return holder;
    }

    /**
     * Expects non-null data with a non-null node list. allNodes is copied before ads are added, so
     * it never holds the ad nodes inserted by insertGameListAds and can be rescanned for titles on
     * each call.
     */
    public void setData(GameClassifyData d) {
        this.classifyInfo = d;
        displayNodes.clear();

        List<GameClassifyNode> gameClassifyNodes = classifyInfo.getNodes();

        displayNodes.addAll(gameClassifyNodes);

        allNodes.clear();
        allNodes.addAll(displayNodes);

        insertGameListAds(displayNodes);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A non-empty payload list means a partial update. Only the first Bundle is read, and only
        // for game nodes, so other node types are not rebound. An empty list falls back to a full
        // bind through super.
        if (payloads.size() > 0) {
            GameClassifyNode node = displayNodes.get(position);
            if (node.getType() == 2) {
                // 刷新最近玩过的标签信息
                GameGridViewHolder gameGridViewHolder = (GameGridViewHolder) holder;
                Bundle bundle = (Bundle) payloads.get(0);
                for (String key : bundle.keySet()) {
                    if ("key_show_last_play_game".equals(key)) {
                        // The value must be stored as an Integer: 1 marks the game as last played,
                        // and any other value clears the mark. The flag is also written to the
                        // node, so later full binds show the same tip.
                        int val = (int) bundle.get("key_show_last_play_game");
                        node.setLastPlayed(val == 1);
                        gameGridViewHolder.bindLastPlayedTip(node);
                    }
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    /**
     * Adds type 3 ad nodes to the given list. It adds none for VIP members, when
     * game_list_ad_switch is false, or when both ad unit ids are empty. Otherwise it places at
     * most one ad after each of the hot and new sections, plus, when enabled, ads among the more
     * games.
     */
    public final void insertGameListAds(List<GameClassifyNode> list) {
        MemberInfoRes memberRes = MemberInfoManager.getMemberInfo();
        if (memberRes != null && memberRes.isVip()) {
            Log.d("gamesdk_gameAdapter", "refreshGameListAd Vip member not show ad");
            return;
        }

        // Defaults to true, so ads are shown unless the config turns them off.
        Boolean gameListAdSwitch = AdReporter.getConfig("", "game_list_ad_switch", true, boolean.class);
        if (!gameListAdSwitch) {
            LogUtils.debug("gamesdk_gameAdapter", "refreshGameListAd gameListAdSwitch is false");
            return;
        }

        String gameListFeedId = GameAdConfig.getGameListFeedId();
        String gameListBannerId = GameAdConfig.getGameListBannerId();
        if (TextUtils.isEmpty(gameListFeedId) && TextUtils.isEmpty(gameListBannerId)) {
            LogUtils.debug("gamesdk_gameAdapter", "refreshGameListAd gameListFeedId all is empty");
            return;
        }

        int hotGameListAdIndex = 0;
        int newGameListAdIndex = 0;
        int hotGameCount = 0;
        int newGameCount = 0;
        int moreGameCount = 0;
        String firstTabTitle = "";
        String secondTabTitle = "";
        Map<String, String> tabCategoryIds = new HashMap<>();

        // Only title nodes are checked here. The category id of the first title for each of the
        // three tabs is kept, and later duplicates are ignored.
        for (GameClassifyNode node : allNodes) {
            if (node.getType() == 1 && "热门推荐".equals(node.getTitle())) {
                if (TextUtils.isEmpty(tabCategoryIds.get("热门推荐"))) {
                    tabCategoryIds.put("热门推荐", node.getCategoryId());
                }
            } else if (node.getType() == 1 && "最近上新".equals(node.getTitle())) {
                if (TextUtils.isEmpty(tabCategoryIds.get("最近上新"))) {
                    tabCategoryIds.put("最近上新", node.getCategoryId());
                }
            } else if (node.getType() == 1 && "更多好玩".equals(node.getTitle())) {
                if (TextUtils.isEmpty(tabCategoryIds.get("更多好玩"))) {
                    tabCategoryIds.put("更多好玩", node.getCategoryId());
                }
            }
        }

        // Counts the nodes whose category id equals a tab's id, which includes that tab's title
        // node, and records the order of the first two tabs. For [hot title, 3 games, new title, 2
        // games, more title, ...], hotGameCount is 4, newGameCount is 3, the first tab is hot and
        // the second is new.
        for (GameClassifyNode node : list) {
            if (TextUtils.equals(tabCategoryIds.get("热门推荐"), node.getCategoryId())) {
                hotGameCount++;
                if (TextUtils.isEmpty(firstTabTitle)) {
                    firstTabTitle = "热门推荐";
                } else if (!"热门推荐".equals(firstTabTitle) && TextUtils.isEmpty(secondTabTitle)) {
                    secondTabTitle = "热门推荐";
                }
            } else if (TextUtils.equals(tabCategoryIds.get("最近上新"), node.getCategoryId())) {
                newGameCount++;
                if (TextUtils.isEmpty(firstTabTitle)) {
                    firstTabTitle = "最近上新";
                } else if (!"最近上新".equals(firstTabTitle) && TextUtils.isEmpty(secondTabTitle)) {
                    secondTabTitle = "最近上新";
                }
            } else if (TextUtils.equals(tabCategoryIds.get("更多好玩"), node.getCategoryId())) {
                moreGameCount++;
                if (TextUtils.isEmpty(firstTabTitle)) {
                    firstTabTitle = "更多好玩";
                } else if (!"更多好玩".equals(firstTabTitle) && TextUtils.isEmpty(secondTabTitle)) {
                    secondTabTitle = "更多好玩";
                }
            }
        }

        // Ads are placed only when the first tab is hot or new; any other first tab, or none,
        // returns here with no ads added.
        if ("热门推荐".equals(firstTabTitle) || "最近上新".equals(firstTabTitle)) {
            boolean hotSwitch = GameAdConfig.isHotGameListAdOpen();
            boolean newSwitch = GameAdConfig.isNewGameListAdOpen();
            if ("最近上新".equals(firstTabTitle)) {
                if (newSwitch && newGameCount > 0) {
                    newGameListAdIndex = newGameCount;
                }
                if ("热门推荐".equals(secondTabTitle) && hotSwitch && hotGameCount > 0) {
                    // Mirrors the other branch: the hot ad follows both sections, plus one for the
                    // new ad when its switch is on.
                    hotGameListAdIndex = newGameCount + hotGameCount;
                    if (newSwitch) {
                        hotGameListAdIndex++;
                    }
                }
            } else {
                // An index equal to the section's node count points just past the section when the
                // list starts with it; in the example above, that is index 4, right before the new
                // title.
                if (hotSwitch && hotGameCount > 0) {
                    hotGameListAdIndex = hotGameCount;
                }
                // The extra 1 accounts for the hot ad, which is inserted first and shifts later
                // nodes. In the example, 4 + 3 + 1 = 8: with the hot ad at 4, the new title sits
                // at 5, and 8 is just past its last game.
                if ("最近上新".equals(secondTabTitle) && newSwitch) {
                    newGameListAdIndex = hotGameCount + newGameCount;
                    if (hotSwitch) {
                        newGameListAdIndex++;
                    }
                }
            }
        } else {
            LogUtils.debug("gamesdk_gameAdapter", "refreshGameListAd firstTabTitle: " + firstTabTitle);
            return;
        }
        // Inserting the smaller index first keeps the larger one valid, because the larger value
        // already counts that earlier ad. A zero index means no ad for that section, and equal
        // indexes yield a single ad.
        int min = Math.min(hotGameListAdIndex, newGameListAdIndex);
        int max = Math.max(hotGameListAdIndex, newGameListAdIndex);
        LogUtils.debug("gamesdk_gameAdapter", "refreshGameListAd firstTabTitle: " + firstTabTitle + " hotGameListAdIndex: " + hotGameListAdIndex + " newGameListAdIndex: " + newGameListAdIndex + " moreGameCount: " + moreGameCount);
        //先插热门和最新
        int aCount = 0;
        if (min > 0) {
            GameClassifyNode classifyNode = new GameClassifyNode();
            classifyNode.setType(3);
            classifyNode.setUuid(UUID.randomUUID().toString());
            // An index at or past the end appends instead.
            if (min < list.size()) {
                list.add(min, classifyNode);
            } else {
                list.add(classifyNode);
            }
            aCount++;
        }

        if (max > 0 && max != min) {
            GameClassifyNode classifyNode = new GameClassifyNode();
            classifyNode.setType(3);
            classifyNode.setUuid(UUID.randomUUID().toString());
            aCount++;
            if (max < list.size()) {
                list.add(max, classifyNode);
            } else {
                list.add(classifyNode);
            }
        }

        //插更多好玩广告
        boolean moreGameOpen = GameAdConfig.isMoreGameListAdOpen();
        if (moreGameOpen) {
            // Remote value with a default of 0. Zero falls back to the local GameAdConfig
            // interval, and a non-positive result or an empty more section ends the method.
            int moreGameAdInterval = AdReporter.getConfig("", "more_game_list_ad_internal", 0, int.class);
            if (moreGameAdInterval == 0) {
                LogUtils.debug("gamesdk_gameAdapter", "refreshGameListAd net moreGameAdInterval is 0");
                moreGameAdInterval = GameAdConfig.getMoreGameListAdInterval();
            }
            if (moreGameAdInterval <= 0 || moreGameCount <= 0) {
                LogUtils.debug("gamesdk_gameAdapter", "refreshGameListAd moreGameAdInterval: " + moreGameAdInterval + " moreGameCount: " + moreGameCount);
                return;
            }
            // Rows of three needed for the more games, excluding the title node. Ten nodes give 9
            // games and 3 rows; eleven nodes give 10 games and 4 rows.
            int adInternalGamesBeforeFirstMoreGameList = moreGameCount - 1;
            int interval = adInternalGamesBeforeFirstMoreGameList / 3;
            if ((adInternalGamesBeforeFirstMoreGameList % 3) > 0) {
                interval += 1;
            }

            // 热门、新游的游戏数和已插入的广告数
            int startPos = 0;
            // startPos becomes the index of the more title: all hot and new nodes plus each hot or
            // new ad actually inserted.
            if (hotGameCount > 0) {
                startPos += hotGameCount;
            }
            if (newGameCount > 0) {
                startPos += newGameCount;
            }
            if (min > 0) {
                startPos++;
            }
            if (max > 0 && max != min) {
                startPos++;
            }

            int index = 0;
            // One ad per moreGameAdInterval rows, rounded down; with 4 rows and an interval of 2,
            // that is 2 ads.
            while (index < (interval / moreGameAdInterval)) {
                GameClassifyNode classifyNode = new GameClassifyNode();
                classifyNode.setType(3);
                classifyNode.setUuid(UUID.randomUUID().toString());

                // Skips the title, then places ad k after (k + 1) * 3 * interval games, adding k
                // for the ads already inserted before it. With startPos 9 and interval 1, ads go
                // to 13 and 17, each after a row of three games.
                int insertIndex = startPos + 1 + index + (index + 1) * 3 * moreGameAdInterval;

                if (insertIndex < list.size()) {
                    list.add(insertIndex, classifyNode);
                } else {
                    list.add(classifyNode);
                }
                aCount++;
                index++;
            }
        }

        // Records how many ad nodes this call inserted.
        GameListAdStat.setAdCount(aCount);
    }


    class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView loginIcon;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.cmgame_sdk_tvTitle);
            this.loginIcon = itemView.findViewById(R.id.cmgame_sdk_login_rv);
        }

        /**
         * The size is set on the view's Paint, which takes pixels. The -1 sentinels leave the
         * layout's own style in place.
         */
        public void bindTitle(GameClassifyNode gameClassifyNode, float textSize, int textColor) {
            if (textSize != -1) {
                titleView.getPaint().setTextSize(textSize);
            }

            if (textColor != -1) {
                titleView.setTextColor(textColor);
            }
            titleView.setText(gameClassifyNode.getTitle());

            // Holders are reused, so the login icon is hidden explicitly for titles that need no
            // login.
            if (gameClassifyNode.isNeedLogin()) {
                loginIcon.setVisibility(View.VISIBLE);
                loginIcon.setOnClickListener(new TitleLoginClickListener(this));
            } else {
                loginIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The row, column, section title and last-played flag are filled in by setPosition,
     * bindGameItem and bindGame. They feed the exposure reports through the getters below.
     */
    static class GameGridViewHolder extends BaseGameViewHolder {

        public ImageView iconView;
        public TextView nameView;
        public TextView onlineNumView;
        public ImageView tipsView;

        public String sectionTitle = "";
        public int row = 0;
        public int column = 0;
        public boolean lastPlayed = false;

        public GameGridViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.cmgame_sdk_gameIconIv);
            nameView = itemView.findViewById(R.id.cmgame_sdk_gameNameTv);
            onlineNumView = itemView.findViewById(R.id.cmgame_sdk_onlineNumTv);
            tipsView = itemView.findViewById(R.id.cmgame_sdk_tipsView);
        }

        public static String getSectionTitle(GameGridViewHolder holder) {
            return holder.sectionTitle;
        }

        public static void report(GameGridViewHolder holder) {
            holder.reportExposure();
        }

        @Override
        public int getRow() {
            return row;
        }

        @Override
        public String getTabTitle() {
            return sectionTitle;
        }

        @Override
        public int getColumn() {
            return column;
        }

        /**
         * 1 for a last-played game, 2 for any other.
         */
        @Override
        public int getPlayedFlag() {
            if (lastPlayed) {
                return 1;
            }
            return 2;
        }

        /**
         * Requires bindGame to have set gameInfo. Last-played games are reported without tab data,
         * and others with the section title, tab position 0 and flag 1. Both paths then send a
         * second report tagged hp_list.
         */
        public final void reportExposure() {
            if (lastPlayed) {
                new GameListReporter().report(3, gameInfo.getName(), getRow(), getColumn(), GameListReporter.formatTags(gameInfo.getTypeTagList()));
            } else {
                new GameListReporter().reportWithTab(3, gameInfo.getName(), getRow(), getColumn(), GameListReporter.formatTags(gameInfo.getTypeTagList()), getTabTitle(), getTabPosition(), 1);
            }
            com.cmcm.cmgame.report.do_.a().b(gameInfo.getGameId(), "", gameInfo.getTypeTagList(), "hp_list", getTabTitle(), getStyleVersion(), getRow(), getColumn());
        }

        public static String setSectionTitle(GameGridViewHolder holder, String sectionTitle) {
            holder.sectionTitle = sectionTitle;
            return sectionTitle;
        }

        public void bindLastPlayedTip(GameClassifyNode gameNode) {
            // Hidden first so that a recycled holder does not keep a stale tip; it is shown again
            // only for a last-played node with game info.
            tipsView.setVisibility(View.GONE);
            if (gameNode.getGameInfo() == null) {
                return;
            }
            boolean isLastPlayGame = gameNode.isLastPlayed();
            if (isLastPlayGame) {
                tipsView.setImageResource(R.drawable.cmgame_sdk_game_last_play_tip);
                tipsView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Resets the recycled holder before binding. Type 0 nodes show a placeholder icon with no
         * click handling. Other nodes with game info get an icon, a name, an online count and a
         * click listener.
         */
        public void bindGame(GameClassifyNode gameNode) {
            gameInfo = gameNode.getGameInfo();
            lastPlayed = gameNode.isLastPlayed();
            tipsView.setVisibility(View.GONE);
            if (gameNode.getType() == 0) {
                onlineNumView.setVisibility(View.GONE);
                iconView.setImageResource(R.drawable.cmgame_sdk_stay_tuned);
                itemView.setOnClickListener(null);
                return;
            }

            if (gameNode.getGameInfo() != null) {
                GameInfo gameInfo = gameNode.getGameInfo();
                ImageLoader2.loadImage(iconView.getContext(), gameInfo.getIconUrl(), iconView, R.drawable.cmgame_sdk_default_loading_game);
                nameView.setText(gameInfo.getName());

                // The online count is kept per game id: the cached value, or
                // RandomUtils.randomBetween(10000, 20000) when none is stored, plus
                // RandomUtils.randomBelow(50). The sum is stored back, so the next bind continues
                // from it.
                int onlineNumFromCache = SwitchStore.getInt(gameInfo.getGameId(), RandomUtils.randomBetween(10000, 20000));
                int onlineNum = onlineNumFromCache + RandomUtils.randomBelow(50);
                SwitchStore.putInt(gameInfo.getGameId(), onlineNum);
                onlineNumView.setText(String.format(onlineNumView.getResources().getString(R.string.cmgame_sdk_format_online_num), onlineNum));
                onlineNumView.setVisibility(View.VISIBLE);

                itemView.setOnClickListener(new GameItemClickListener(this, gameInfo));

                if (gameNode.isLastPlayed()) {
                    tipsView.setImageResource(R.drawable.cmgame_sdk_game_last_play_tip);
                    tipsView.setVisibility(View.VISIBLE);
                }
            }
            // Posted even when game info is null; it runs later on the UI thread, after this bind
            // returns.
            itemView.post(new GameItemPostRunnable(this));
        }

        // 每行3个，计算所在的行和列（从1开始）
        public void setPosition(int position) {
            // Example: position 7 passes through the loop twice, giving row 3 and column 2.
            row = 1;
            while (position >= 3) {
                position -= 3;
                row++;
            }
            this.column = position + 1;
        }

        @Override
        public int getItemType() {
            return 1;
        }

        @Override
        public String getStyleVersion() {
            return "v2";
        }

        @Override
        public boolean isReportable() {
            return true;
        }

        @Override
        public int getTabPosition() {
            return 0;
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

    }

}
