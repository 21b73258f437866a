/*
 * Declares a serializable source of one display string, which getContent returns.
 */
package tsou.uxuan.user.core.iml;

import java.io.Serializable;

/**
 * 提供一个用于显示的String
 */
public interface IStringContent extends Serializable{

    String getContent();
}
