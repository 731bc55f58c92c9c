/*
 * Builds a plain list dialog in code. The constructor copies each game's name into an ArrayAdapter
 * and wires taps to a GamePickListener made for this dialog. That listener reads the scene and the
 * pick listener back through the static getters. Rows and games share the same positions, so a
 * tapped position indexes games directly.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cmcm.cmgame.gamedata.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists games by name; a tap picks one, which is reported for the dialog's scene and handed to the
 * listener.
 */
public class GamePickDialog extends Dialog {
    public final int scene;
    public final OnGameSelectedListener pickListener;

    /** Hears the id of the game the user picked. */
    public interface OnGameSelectedListener {
        void onGameSelected(String gameId);
    }

    public GamePickDialog(Context context, int scene, final List<GameInfo> games, OnGameSelectedListener pickListener) {
        super(context);
        this.scene = scene;
        this.pickListener = pickListener;
        List<String> names = new ArrayList<>();
        // games must not be null. The names keep the games' order, so list positions match the
        // game positions.
        for (GameInfo game : games) {
            names.add(game.getName());
        }
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        final GamePickCallback callback = new GamePickListener(this);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The games list is held by reference, so changing it after the dialog is built
                // would make positions point at other games.
                callback.onPicked(games.get(position).getGameId());
            }
        });
        setContentView(list);
    }

    /**
     * These static accessors let GamePickListener read the dialog's final fields.
     */
    public static int getScene(GamePickDialog dialog) {
        return dialog.scene;
    }

    public static OnGameSelectedListener getPickListener(GamePickDialog dialog) {
        return dialog.pickListener;
    }
}
