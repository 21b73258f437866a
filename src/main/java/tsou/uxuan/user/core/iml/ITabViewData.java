package tsou.uxuan.user.core.iml;

/**
 * tabview抽象接口
 */
public interface ITabViewData {

    //显示在Tab Title上面的消息个数
    int getBadgeCount();

    //tab title
    String getTitleStr();

}
