package tsou.uxuan.user.bean;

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
}
