package tsou.uxuan.user.event.data;

/**
 * 这里可以根据一个事件区分一大类
 * 比如tab切换均使用 'EVENT_CODE_MAIN_CURRENT' 这个Event
 * 然后接收的业务 中 就可以根据传递 的 data 区分是 哪一个 Item
 */
public class CurrentItemEvent {

    /**
     * The tab index that the receiver uses to tell tabs apart under EVENT_CODE_MAIN_CURRENT.
     */
    public int position;

    public CurrentItemEvent(int position) {
        this.position = position;
    }
}
