/*
 * Drives the daily benefits page. The constructor creates one locked packet per PACKET_STEPS
 * entry. loadState builds the views and asks the server for the page, and showSteps refreshes the
 * text, progress bar and locks. Page answers reach onSuccess through AdManager. A claim goes
 * through GoldRewardModel to onFetchGoldSuccess or onFetchGoldFail, and claiming holds the
 * position of the packet in flight. A packet's gold is 0 while unpaid, -1 when paid on an earlier
 * visit, and the paid amount after a claim made here.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrilix.yundong.Bean.DailyBenefitsHb;
import com.garrilix.yundong.Bean.RefreshHomeEvent;
import com.garrilix.yundong.R;
import com.garrilix.yundong.lottery.view.StepCountProgressView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily benefits page: today's steps on the progress bar and one red packet for each step band of
 * it (500 to 20000 steps). A packet is locked until the day's steps reach it; an unlocked one pays its
 * gold once, through the server.
 * The page data is {"steps": today's steps, "got": [step counts of the packets already paid]}.
 */
public class DailyBenefitsView implements AdManager.AdManagerCallback<JsonElement>, GoldFetchListener {
    public static final String PATH_PAGE = "DailyBenefits/index";
    public static final String TYPE_PACKET = "dailyStep";
    /**
     * One packet per entry, in this order, so positions in packets and in the grid follow this
     * array.
     */
    public static final int[] PACKET_STEPS = {500, 2000, 5000, 8000, 10000, 20000};

    public final Context context;
    public final ViewBridge bridge;
    public LinearLayout contentView;
    public TextView stepsText;
    public StepCountProgressView progressView;
    public RecyclerView recyclerView;
    public DailyBenefitsAdapter adapter;
    public final List<DailyBenefitsHb> packets = new ArrayList<>();
    public final AdManager client = new AdManager();
    public GoldRewardModel goldModel;
    /**
     * Today's steps as last sent by the server; 0 until the first answer arrives.
     */
    public int steps;
    /**
     * Position of the packet whose claim is in flight, or -1 when none, so a second tap cannot
     * start another claim.
     */
    public int claiming = -1;

    public DailyBenefitsView(Context context, ViewBridge bridge) {
        this.context = context;
        this.bridge = bridge;
        for (int step : PACKET_STEPS) {
            DailyBenefitsHb packet = new DailyBenefitsHb(R.drawable.walk_game_hb, step);
            packet.setLock(true);
            packets.add(packet);
        }
    }

    /**
     * Must run before showSteps or load, because it creates the views they write to;
     * savedInstanceState is never read.
     */
    public void loadState(Bundle savedInstanceState) {
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        int pad = DeviceUtils.dp2px(context, 16);
        contentView.setPadding(pad, pad, pad, pad);
        stepsText = new TextView(context);
        contentView.addView(stepsText);
        progressView = new StepCountProgressView(context, null);
        contentView.addView(progressView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = new RecyclerView(context);
        // Three packets per row, so the six packets fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new DailyBenefitsAdapter(this, context, R.layout.item_daily_benefits, packets);
        recyclerView.setAdapter(adapter);
        contentView.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        showSteps();
        load();
    }

    public View getContentView() {
        return contentView;
    }

    public String sid() {
        return PrefsKeyValueStore.getString("sid", context);
    }

    public void load() {
        client.enqueue(AdManager.api().post(PATH_PAGE, AdManager.fields(sid())), this);
    }

    public void showSteps() {
        stepsText.setText(context.getString(R.string.walk_game_steps, steps));
        progressView.setCurrentProgress(steps);
        for (DailyBenefitsHb packet : packets) {
            if (packet.getGold() == 0) {
                // Only unpaid packets are relocked; for example, with 3000 steps the 500 and 2000
                // packets open and the 5000 packet and above stay locked.
                packet.setLock(steps < packet.getStepCount());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** A locked packet tells how many steps it needs; an open one is paid once. */
    public void onPacketClicked(int position) {
        DailyBenefitsHb packet = packets.get(position);
        if (packet.isLock()) {
            // The toast shows the steps still needed; for example, 1200 steps against the 2000
            // packet shows 800.
            ToastUtils.showToast("再走" + (packet.getStepCount() - steps) + "步即可领取");
        } else if (packet.getGold() != 0) {
            ToastUtils.showToast("已领取");
        } else if (claiming < 0) {
            claiming = position;
            if (goldModel == null) {
                goldModel = new GoldRewardModel(this);
            }
            // The claim type is the prefix plus the step count, for example "dailyStep5000".
            goldModel.requestGold(sid(), TYPE_PACKET + packet.getStepCount());
        }
    }

    @Override
    public void onSuccess(JsonElement data, int code, String msg) {
        if (data == null || !data.isJsonObject()) {
            return;
        }
        JsonObject page = data.getAsJsonObject();
        // A missing steps field counts as 0, which locks every unpaid packet.
        steps = page.has("steps") ? page.get("steps").getAsInt() : 0;
        if (page.has("got") && page.get("got").isJsonArray()) {
            JsonArray got = page.getAsJsonArray("got");
            for (DailyBenefitsHb packet : packets) {
                for (JsonElement step : got) {
                    // Only unpaid packets are matched, so a packet claimed here keeps its amount.
                    if (step.getAsInt() == packet.getStepCount() && packet.getGold() == 0) {
                        packet.setGold(-1); // paid before; the amount is not sent again
                        packet.setLock(false);
                    }
                }
            }
        }
        showSteps();
    }

    @Override
    public void onFailure(boolean serverError, int code, String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onFetchGoldSuccess(int gold, String msg) {
        // A reply that arrives with no claim in flight is dropped.
        if (claiming < 0) {
            return;
        }
        packets.get(claiming).setGold(gold);
        claiming = -1;
        adapter.notifyDataSetChanged();
        // The gold dialog is shown only when the context is a FragmentActivity that is not
        // finishing.
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            GoldDialogFragment.newInstance().showDialog(((FragmentActivity) context).getSupportFragmentManager(),
                    "DailyBenefitsView", gold, RefreshHomeEvent.POSITION_HOME_OTHER);
        }
    }

    @Override
    public void onFetchGoldFail(String msg) {
        // Cleared so the same packet, or another, can be claimed again.
        claiming = -1;
        ToastUtils.showToast(msg);
    }
}
