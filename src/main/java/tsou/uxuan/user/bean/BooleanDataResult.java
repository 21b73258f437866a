/*
 * Specializes BaseBean with Boolean as its type argument and adds no members.
 */
package tsou.uxuan.user.bean;

public class BooleanDataResult extends BaseBean<Boolean> {
}
