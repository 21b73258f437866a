package tsou.uxuan.user.bean;

/**
 * 简单类型，不确定具体什么类型时使用.
 */
public class StringBaseBean extends BaseBean<String> {
}
