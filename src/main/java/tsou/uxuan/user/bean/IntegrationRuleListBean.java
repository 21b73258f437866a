/*
 * Carries one rule's image URL, title and description, and is Parcelable so a list of rules can be
 * written into a Bundle. The Parcel constructor and writeToParcel have to keep the same order:
 * imgUrl, title, des.
 */
package tsou.uxuan.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 积分规则弹窗中的一条规则：图片、标题、描述；以 Parcelable 列表放入弹窗参数.
 */
public class IntegrationRuleListBean implements Parcelable {

    private String imgUrl;
    private String title;
    private String des;

    public IntegrationRuleListBean() {
    }

    /**
     * The three strings are read in write order. Reordering only one of the two methods would swap
     * values without any error, since all three fields are strings.
     */
    protected IntegrationRuleListBean(Parcel in) {
        imgUrl = in.readString();
        title = in.readString();
        des = in.readString();
    }

    /**
     * The platform uses this static CREATOR to rebuild single items and arrays when the list is
     * read back from the Bundle.
     */
    public static final Creator<IntegrationRuleListBean> CREATOR = new Creator<IntegrationRuleListBean>() {
        @Override
        public IntegrationRuleListBean createFromParcel(Parcel in) {
            return new IntegrationRuleListBean(in);
        }

        @Override
        public IntegrationRuleListBean[] newArray(int size) {
            return new IntegrationRuleListBean[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null is allowed: Parcel.writeString records it and readString returns it, so unset
        // fields survive the round trip.
        dest.writeString(imgUrl);
        dest.writeString(title);
        dest.writeString(des);
    }
}
