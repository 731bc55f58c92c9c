/*
 * Builds and sends a game-exit report event. The constructor names the event, and resetFields
 * fills every field with a zero or empty default. Each setter stores one field through put and
 * returns this for chaining. populate sets four fields and calls report, leaving source and
 * now_gamename at their last values.
 */
package unnamed;

public class GameExitEvent extends BaseEvent {

    public GameExitEvent() {
        super("gamemoneysdk_game_exit");
        resetFields();
    }

    public final void resetFields() {
        setAction((byte) 0);
        setTypeName((byte) 0);
        setGameName("");
        setSource(0);
        setNowGameName("");
        setRecommend((byte) 0);
    }

    public GameExitEvent setTypeName(byte type_name) {
        put("type_name", type_name);
        return this;
    }

    public GameExitEvent setNowGameName(String nowgamename) {
        put("now_gamename", nowgamename);
        return this;
    }

    public GameExitEvent setGameName(String gameName) {
        put("gamename", gameName);
        return this;
    }

    public GameExitEvent setAction(byte id) {
        put("action", id);
        return this;
    }

    public GameExitEvent setSource(int source) {
        put("source", source);
        return this;
    }

    /**
     * A null recommend throws when it is unboxed.
     */
    public GameExitEvent setRecommend(Byte recommend) {
        put("recommend", recommend.byteValue());
        return this;
    }

    public void populate(byte action, byte typeName, String gameName, Byte recommend) {
        setAction(action);
        setTypeName(typeName);
        setGameName(gameName);
        setRecommend(recommend);
        report();
    }
}
