/*
 * Holds one review parsed from JSON. fill reads all six keys with optString and no has check, and
 * fillList turns an array into a list of reviews. The fields are package-private, so other classes
 * in this package can read them without the getters.
 */
package tsou.uxuan.user.bean;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 详情页展示的一条评价：头像、昵称、评分、时间、内容和评价图片（逗号分隔）.
 */
public class CommentList {

	String head_url;
	String username;
	String score;
	String create_time;
	String content;
	String commentImagesStr;

	public String getHead_url() {
		return head_url;
	}

	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCommentImagesStr() {
		return commentImagesStr;
	}

	public void setCommentImagesStr(String commentImagesStr) {
		this.commentImagesStr = commentImagesStr;
	}

	public static CommentList fill(BaseJSONObject object) {
		CommentList item = new CommentList();
		// No key is checked with has first, so a missing key gets whatever optString returns for
		// it instead of being skipped, unlike the beans that check has first.
		item.setHead_url(object.optString("head_url"));
		item.setUsername(object.optString("username"));
		item.setScore(object.optString("score"));
		item.setCreate_time(object.optString("create_time"));
		item.setContent(object.optString("content"));
		// The image list stays as one raw comma-separated string; nothing in this class splits it.
		item.setCommentImagesStr(object.optString("commentImagesStr"));
		return item;
	}

	public static List<CommentList> fillList(BaseJSONArray array) {
		List<CommentList> list = new ArrayList<>();
		// The null test is part of the loop condition, so a null array ends the loop at once and
		// the method returns an empty list, never null.
		for (int i = 0; array != null && i < array.length(); i++) {
			list.add(fill(array.getJSONObject(i)));
		}
		return list;
	}
}
