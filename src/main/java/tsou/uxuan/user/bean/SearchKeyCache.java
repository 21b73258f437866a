/*
 * Stores one search keyword as a Realm object with a long primary key id and exposes the keyword
 * as its string content. fillList turns a JSON array of strings into new instances that Realm does
 * not yet manage.
 */
package tsou.uxuan.user.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;

/**
 * 搜索关键字缓存
 */
public class SearchKeyCache extends RealmObject implements IStringContent {

    @PrimaryKey
    private long id;

    private String key;

    /**
     * Realm requires a public no-argument constructor to create instances.
     */
    public SearchKeyCache() {
    }

    public SearchKeyCache(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getContent() {
        return key;
    }

    /**
     * Each entry built here keeps id 0, since only key is set. A null or empty array returns null.
     */
    public static List<SearchKeyCache> fillList(BaseJSONArray array) {

        if (array == null || array.length() == 0) {
            return null;
        }

        List<SearchKeyCache> list = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            list.add(new SearchKeyCache(array.optString(i)));
        }

        return list;

    }


}
