/*
 * Holds the logged-in user's profile and ticket as a Realm-persisted record, built from server
 * JSON by one of two factories that differ only in key spelling. fill expects the camelCase keys
 * userName and nickName. fillThreeLogin expects the lowercase keys username and nickname. Both
 * read headImg, ticket, userId and isCreate the same way. Any key the JSON lacks leaves its field
 * at null, or 0 for isCreate.
 */
package tsou.uxuan.user.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import tsou.uxuan.user.okhttp.json.BaseJSONObject;

public class LoginBean extends RealmObject{
    /**
     * userId is the Realm primary key, so it is the value that identifies which stored login
     * record this is.
     */
    @PrimaryKey
    private String userId;
    private String username;
    private String headImg;
    private String nickname;
    private String ticket;
    /**
     * Raw integer flag from the server; getIsCreate turns it into a boolean.
     */
    private int isCreate;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static LoginBean fill(BaseJSONObject jsonObject){
        LoginBean bean = new LoginBean();
        if(jsonObject.has("userName")){
            bean.setUsername(jsonObject.getString("userName"));
        }
        if(jsonObject.has("headImg")){
            bean.setHeadImg(jsonObject.getString("headImg"));
        }
        if(jsonObject.has("ticket")){
            bean.setTicket(jsonObject.getString("ticket"));
        }
        if(jsonObject.has("nickName")){
            bean.setNickname(jsonObject.getString("nickName"));
        }
        if(jsonObject.has("userId")){
            bean.setUserId(jsonObject.getString("userId"));
        }
        if(jsonObject.has("isCreate")){
            bean.setIsCreate(jsonObject.getInt("isCreate"));
        }
        return bean;
    }

    /**
     * Same as fill but for the lowercase key spelling: a JSON object with username and nickname
     * keys fills those fields here, whereas fill would skip both and leave them null.
     */
    public static LoginBean fillThreeLogin(BaseJSONObject jsonObject){
        LoginBean bean = new LoginBean();
        if(jsonObject.has("username")){
            bean.setUsername(jsonObject.optString("username"));
        }
        if(jsonObject.has("headImg")){
            bean.setHeadImg(jsonObject.getString("headImg"));
        }
        if(jsonObject.has("ticket")){
            bean.setTicket(jsonObject.getString("ticket"));
        }
        if(jsonObject.has("nickname")){
            bean.setNickname(jsonObject.getString("nickname"));
        }
        if(jsonObject.has("userId")){
            bean.setUserId(jsonObject.getString("userId"));
        }
        if(jsonObject.has("isCreate")){
            bean.setIsCreate(jsonObject.getInt("isCreate"));
        }
        return bean;
    }

    /**
     * True only when the stored value is exactly 1; 0, 2 or an absent key, which leaves the
     * default 0, all give false.
     */
    public boolean getIsCreate() {
        return isCreate == 1 ? true :false;
    }

    public void setIsCreate(int isCreate) {
        this.isCreate = isCreate;
    }
}
