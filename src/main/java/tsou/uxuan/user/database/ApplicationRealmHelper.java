/*
 * Stores the app's local data in one Realm file: the chosen area, the login record and the search
 * history. One shared instance opens the Realm once, and every method works on that same Realm,
 * with each write in its own transaction. Reads return detached copies made with copyFromRealm, so
 * callers can keep them and change them outside a transaction. Search entries get rising ids, so
 * the newest entry sorts first.
 */
package tsou.uxuan.user.database;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.bean.CheckGpsToAreaBean;
import tsou.uxuan.user.bean.LoginBean;
import tsou.uxuan.user.bean.SearchKeyCache;
import tsou.uxuan.user.okhttp.L;

public class ApplicationRealmHelper {

    private static final String DB_NAME = "youxuan_user.realm";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ApplicationRealmHelper mRealmHelper;
    private Realm mRealm;

    private ApplicationRealmHelper() {

        // If opening the Realm throws, the error is printed and mRealm stays null.
        try {
            RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                    .name(DB_NAME)
                    .schemaVersion(1)
                    .build();
            mRealm = Realm.getInstance(realmConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ApplicationRealmHelper getInstance() {
        if (mRealmHelper == null) {
            mRealmHelper = new ApplicationRealmHelper();
        }
        return mRealmHelper;
    }

    /**
     * 保存区域
     */
    public void saveGpsArea(CheckGpsToAreaBean mCheckGpsToAreaBean) {
        // A fixed id of 1 makes each save overwrite the same record instead of adding a new one,
        // and it is the id that querySaveArea looks up.
        mCheckGpsToAreaBean.setAreateId(1);
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(mCheckGpsToAreaBean);
        mRealm.commitTransaction();
    }

    /**
     * 查询保存区域
     */
    public CheckGpsToAreaBean querySaveArea() {
        try {
            RealmQuery<CheckGpsToAreaBean> mQuery = mRealm.where(CheckGpsToAreaBean.class);
            // The field name string must match the bean's field; otherwise the query throws and
            // the catch returns null.
            mQuery.equalTo("AreateId", 1);
            CheckGpsToAreaBean itemBean = mQuery.findFirst();
            if (itemBean == null)
                return null;
            // Returns a detached copy, so changes made to it are not stored unless it is saved
            // again.
            return mRealm.copyFromRealm(itemBean);
        } catch (Exception mE) {
            return null;
        }
    }

    /**
     * 保存登录信息
     */
    public void saveLoginBean(LoginBean loginBean) {
        try {
            // Deleting first keeps at most one LoginBean. This runs in the same transaction as the
            // save, so a failed save keeps the old record.
            mRealm.beginTransaction();
            LoginBean mOldBean = mRealm.where(LoginBean.class).findFirst();
            if (mOldBean != null)
                mOldBean.deleteFromRealm();//先删除
            mRealm.copyToRealmOrUpdate(loginBean);
            mRealm.commitTransaction();
        } catch (Exception mE) {
            if (mRealm != null && mRealm.isInTransaction())
                mRealm.cancelTransaction();
            mE.printStackTrace();
        }

    }

    /**
     * 查询登录信息
     */
    public LoginBean queryLoginBean() {
        try {
            RealmQuery<LoginBean> mQuery = mRealm.where(LoginBean.class);
            LoginBean mLoginBean = mQuery.findFirst();
            if (mLoginBean == null)
                return null;
            return mRealm.copyFromRealm(mLoginBean);
        } catch (Exception mE) {
            return null;
        }
    }

    /**
     * 移除票据
     */
    public void removeTicketLoginBean() {
        // The record is looked up before the transaction and then changed in place, so every field
        // except the ticket keeps its value.
        LoginBean mLoginBean = mRealm.where(LoginBean.class).findFirst();
        mRealm.beginTransaction();
        if (mLoginBean != null) {
            mLoginBean.setTicket("");
            mRealm.copyToRealmOrUpdate(mLoginBean);
        }
        mRealm.commitTransaction();
    }

    /**
     * 删除登录信息
     */
    public void deleteLoginBean() {
        // The commit runs even when no record exists, which leaves the store unchanged.
        LoginBean mLoginBean = mRealm.where(LoginBean.class).findFirst();
        mRealm.beginTransaction();
        if (mLoginBean != null)
            mLoginBean.deleteFromRealm();
        mRealm.commitTransaction();
    }

    /**
     * 保存搜索记录
     */
    public void saveSearchKey(SearchKeyCache key) {
        L.i("保存" + key.getKey());
        mRealm.beginTransaction();
        try {
            // Removing every entry with the same key first means a repeated search ends up as one
            // entry with a new, highest id. For example, with ids 0, 1 and 2 where 0 holds this
            // key, that entry is deleted and saved again with id 3, so it is listed first.
            mRealm.where(SearchKeyCache.class).equalTo("key", key.getKey()).findAll().deleteAllFromRealm();//重复删掉
        } catch (Exception mE) {
            mE.printStackTrace();
        }

        // This runs after the delete and inside the same transaction, so the new id counts only
        // the entries that remain. If the key was at id 2 of 0, 1 and 2, the maximum drops to 1
        // and the key gets id 2 again.
        key.setId(generateNewPrimaryKey());
        mRealm.copyToRealmOrUpdate(key);
        mRealm.commitTransaction();
        L.i("保存结束" + key.getKey());
    }

    private long generateNewPrimaryKey() {
        // Sorted ascending, so last() holds the largest id; an empty table starts the ids at 0.
        RealmResults<SearchKeyCache> keys = mRealm.where(SearchKeyCache.class).findAllSorted("id", Sort.ASCENDING);
        if (keys == null || keys.size() <= 0)
            return 0;
        else
            return keys.last().getId() + 1;
    }

    public List<SearchKeyCache> queryAllSearchKeys() {
        try {
            // Descending id order puts the most recently saved search first.
            RealmResults<SearchKeyCache> mKeyCaches = mRealm.where(SearchKeyCache.class).findAllSorted(
                    "id", Sort.DESCENDING);
            if (mKeyCaches == null)
                return new ArrayList<>();
            List<SearchKeyCache> mCaches = mRealm.copyFromRealm(mKeyCaches);
            //显示10条
            if (mCaches.size() < 10)
                return mCaches;
            // Keeps only the ten newest entries; the returned sublist is a view of the copied
            // list.
            return mCaches.subList(0, 10);
        } catch (Exception mE) {
            mE.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * 清空搜索内历史
     */
    public void clearSearchKeys() {
        RealmResults<SearchKeyCache> mKeyCaches = mRealm.where(SearchKeyCache.class).findAll();
        mRealm.beginTransaction();
        if (mKeyCaches != null) {
            mKeyCaches.deleteAllFromRealm();
        }
        mRealm.commitTransaction();
    }
}
