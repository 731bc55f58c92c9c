package unnamed;

public class GameH5Config extends BaseEvent {
    public GameH5Config() {
        // Every instance reports under this one fixed event name.
        super("gamemoneysdk_sdk_game_h5_wujin");
    }
}
