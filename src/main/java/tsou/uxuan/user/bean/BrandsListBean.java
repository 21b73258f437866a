/*
 * Models a row of the brand list shown by a multi-type list adapter, where a row is a trade group,
 * a title or a brand entry. The row kind is fixed at construction by a BrandListType and reported
 * through getItemType, which the adapter uses to decide how to show the row. Only fill builds
 * brand entries from JSON, and it always makes them CONTENT rows; trade and title rows come from
 * the constructors. Fields such as titleStr, isShowMoreShop and brandsListTradeBeans are never
 * read from JSON, so callers must set them.
 */
package tsou.uxuan.user.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * 品牌首页品牌列表
 */
public class BrandsListBean implements MultiItemEntity {

    private String brandId;
    private String brandName;
    private String brandPic;
    private String brandImage;
    private List<BrandShopListBean> brandShopList;
    private String website;
    private List<BrandsListTradeBean> brandsListTradeBeans;
    private int shopCount;
    private String remark;
    private String summary;
    private boolean isShowMoreShop;
    private String titleStr;
    /**
     * mBrandListType has no setter, so a row's kind cannot change after construction.
     */
    private BrandListType  mBrandListType;

    public BrandsListBean(BrandListType mBrandListType) {
        this.mBrandListType = mBrandListType;
    }

    /**
     * Title rows are built with this constructor so that titleStr is set in one step; fill never
     * uses it.
     */
    public BrandsListBean(BrandListType mBrandListType,String titleStr) {
        this.mBrandListType = mBrandListType;
        this.titleStr=titleStr;
    }

    /**
     * Returns the constant's own type number, not its ordinal: TRADE gives 1 even though it is
     * declared first, TITLE gives 2 and CONTENT gives 0.
     */
    @Override
    public int getItemType() {
        return mBrandListType.getType();
    }


    /**
     * Each constant carries its type number explicitly, so reordering the constants does not
     * change what getItemType returns.
     */
    public enum BrandListType {
        TRADE(1),
        TITLE(2),
        CONTENT(0);
        private int type;

        BrandListType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }


    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public boolean isShowMoreShop() {
        return isShowMoreShop;
    }

    public void setShowMoreShop(boolean showMoreShop) {
        isShowMoreShop = showMoreShop;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandPic(String brandPic) {
        this.brandPic = brandPic;
    }

    public String getBrandPic() {
        return brandPic;
    }

    public void setBrandShopList(List<BrandShopListBean> brandShopList) {
        this.brandShopList = brandShopList;
    }

    public List<BrandShopListBean> getBrandShopList() {
        return brandShopList;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWebsite() {
        return website;
    }

    public List<BrandsListTradeBean> getBrandsListTradeBeans() {
        return brandsListTradeBeans;
    }

    public void setBrandsListTradeBeans(List<BrandsListTradeBean> brandsListTradeBeans) {
        this.brandsListTradeBeans = brandsListTradeBeans;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    /**
     * Builds a CONTENT row. Text fields use getString and shopCount uses optInt, each only after
     * has finds the key. brandShopList goes through BrandShopListBean.fillList, so it can be null
     * when the array is empty.
     */
    public static BrandsListBean fill(BaseJSONObject object) {
        BrandsListBean brandsListBean = new BrandsListBean(BrandListType.CONTENT);
        if (object.has("brandId"))
            brandsListBean.setBrandId(object.getString("brandId"));
        if (object.has("brandName"))
            brandsListBean.setBrandName(object.getString("brandName"));
        if (object.has("brandPic"))
            brandsListBean.setBrandPic(object.getString("brandPic"));
        if (object.has("brandImage"))
            brandsListBean.setBrandImage(object.getString("brandImage"));
        if (object.has("summary"))
            brandsListBean.setSummary(object.getString("summary"));
        if (object.has("remark"))
            brandsListBean.setRemark(object.getString("remark"));
        if (object.has("shopCount"))
            brandsListBean.setShopCount(object.optInt("shopCount"));
        if (object.has("brandShopList"))
            brandsListBean.setBrandShopList(BrandShopListBean.fillList(object.optBaseJSONArray("brandShopList")));
        if (object.has("website"))
            brandsListBean.setWebsite(object.getString("website"));
         return brandsListBean;
    }

    public static List<BrandsListBean> fillList(BaseJSONArray array) {
        // Unlike BrandShopListBean.fillList, a null or empty array gives a new empty list here, so
        // callers can iterate the result without a null check.
        if (array == null || array.length() == 0) {
            return new ArrayList<>();
        }
        List<BrandsListBean> brandsListBeanList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            BrandsListBean brandsListBean = fill(array.getJSONObject(i));
            brandsListBeanList.add(brandsListBean);
        }
        return brandsListBeanList;
    }
}
