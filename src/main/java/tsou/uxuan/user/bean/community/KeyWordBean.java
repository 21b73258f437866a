/*
 * Holds one keyword string, with no validation of its content.
 */
package tsou.uxuan.user.bean.community;

/**
 * 发帖时添加的一个关键词.
 */
public class KeyWordBean {

	private String keyWord;

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getKeyWord() {
		return keyWord;
	}
}
