package tsou.uxuan.user.okhttp;

/**
 * 页面基类实现的字段常量接口，接口字段见 IYXFieldConstants
 */
public interface IYXuanFieldConstants {
}
