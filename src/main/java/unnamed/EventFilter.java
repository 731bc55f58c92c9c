package unnamed;

/**
 * 事件过滤器。
 */
public interface EventFilter {
    /**
     * 是否接受事件。
     *
     * @return true 表示接受事件，false 表示不接受事件。
     */
    boolean accept(int errorCode, boolean plugin);
}
