/*
 * Turns a JSON object describing trades, their service projects and recommended service projects
 * into a tree of beans. The top-level fill sends the "tree" array to Tree.fillList and the
 * "recommend" array to Recommend.fillList. Each Tree.fill then parses its "trade" object with
 * Trade.fill and its "servproj" array with Servproj.fillList. Every fill starts from a new
 * instance and sets only the keys it finds. Every fillList returns null instead of an empty list
 * for a null or zero-length array. No state is shared between calls, so the methods can be called
 * in any order.
 */
package tsou.uxuan.user.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;
import tsou.uxuan.user.okhttp.json.BaseJSONArray;
import tsou.uxuan.user.okhttp.json.BaseJSONObject;

/**
 * Parsed from a JSON object by fill; fields absent from the JSON stay null. Trade implements
 * Serializable, so a Tree that holds a Trade can be Java-serialized.
 */
public class HomeAllTradeAndPrjBean extends BaseBean<HomeAllTradeAndPrjBean> implements Serializable {
    private String icon;
    private String title;
    /**
     * Null when "tree" is absent, and also when it is present but empty, because Tree.fillList
     * returns null for a zero-length array; callers must null-check before iterating.
     */
    private List<Tree> tree;
    /**
     * Same null rule as tree: both an absent key and an empty "recommend" array leave this null.
     */
    private List<Recommend> recommend;
    
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTree(List<Tree> tree) {
        this.tree = tree;
    }

    public List<Tree> getTree() {
        return tree;
    }

    public void setRecommend(List<Recommend> recommend) {
        this.recommend = recommend;
    }

    public List<Recommend> getRecommend() {
        return recommend;
    }

    /**
     * One trade entry; its IStringContent text comes from title. fill does not read "title" or
     * "tradePic", so those two fields change only through their setters.
     */
    public static class Trade implements IStringContent, Serializable {
        private String id;
        private String icon;
        private String tradeName;
        private String title;
        private String tradePic;
        private String description;
        private String tradeAdPic;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getTradeAdPic() {
            return tradeAdPic;
        }

        public void setTradeAdPic(String tradeAdPic) {
            this.tradeAdPic = tradeAdPic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Reads id with optString and the other keys with getString. For the name, the camelCase
         * key wins: {"tradeName":"A","trade_name":"B"} gives "A", while {"trade_name":"B"} alone
         * gives "B". When neither key is present, tradeName stays null.
         */
        public static Trade fill(BaseJSONObject object){
            Trade trade = new Trade();
            if (object.has("id")){
                trade.setId(object.optString("id"));
            }
            if (object.has("tradeName")){
                trade.setTradeName(object.getString("tradeName"));
            } else if (object.has("trade_name")){
                trade.setTradeName(object.getString("trade_name"));
            }
            if (object.has("icon")){
                trade.setIcon(object.getString("icon"));
            }
            if (object.has("description")){
                trade.setDescription(object.getString("description"));
            }

            if (object.has("tradeAdPic")){
                trade.setTradeAdPic(object.getString("tradeAdPic"));
            }

            return trade;
        }

        /**
         * Builds one Trade per index in array order, reading each element as an object. Returns
         * null, not an empty list, when the array is null or has length 0.
         */
        public static List<Trade> fillList(BaseJSONArray array){
            if (array == null || array.length() == 0) return null;
            List<Trade> list = new ArrayList<>();
            for (int i=0; i<array.length(); i++){
                list.add(fill(array.getJSONObject(i)));
            }
            return list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTradePic() {
            return tradePic;
        }

        public void setTradePic(String tradePic) {
            this.tradePic = tradePic;
        }

        /**
         * Returns title, which stays null unless setTitle was called, since fill leaves it unset.
         */
        @Override
        public String getContent() {
            return title;
        }
    }

    /**
     * One service project under a trade. The separate tradeName and trade_name fields are merged
     * only by getTradeName.
     */
    public static class Servproj implements Serializable {
        private String id;
        private String servproj_name;
        private String servproj_icon;

        /**
         * Written by fill from the JSON key "trade_name". The trade_name field below is set only
         * through setTrade_name.
         */
        private String tradeName;
        /**
         * Not read by fill, so it is set only through setTradeId.
         */
        private String tradeId;

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public String getTradeName() {
            // Never returns null: tradeName "" with trade_name "Hair" gives "Hair", and both null
            // or empty gives "". TextUtils.isEmpty treats null and "" alike.
            if (!TextUtils.isEmpty(tradeName)) return tradeName;
            if (!TextUtils.isEmpty(trade_name)) return trade_name;
            return "";
        }

        /**
         * Returns the raw field, which may be null, unlike getTradeName.
         */
        public String getTrade_name() {
            return trade_name;
        }

        public void setTrade_name(String trade_name) {
            this.trade_name = trade_name;
        }

        private String trade_name;

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setServproj_name(String servproj_name) {
            this.servproj_name = servproj_name;
        }

        public String getServproj_name() {
            return servproj_name;
        }

        public String getServproj_icon() {
            return servproj_icon;
        }

        public void setServproj_icon(String servproj_icon) {
            this.servproj_icon = servproj_icon;
        }

        /**
         * The JSON key "trade_name" is stored through setTradeName, so after fill the trade_name
         * field is still null and getTradeName returns the value via its first branch.
         */
        public static Servproj fill(BaseJSONObject object){
            Servproj servproj = new Servproj();
            if (object.has("id")){
                servproj.setId(object.optString("id"));
            }
            if (object.has("servproj_name")){
                servproj.setServproj_name(object.getString("servproj_name"));
            }
            if (object.has("servproj_icon")){
                servproj.setServproj_icon(object.getString("servproj_icon"));
            }
            if (object.has("trade_name")){
                servproj.setTradeName(object.getString("trade_name"));
            }
            return servproj;
        }

        /**
         * Same contract as the other fillList methods: null for a null or empty array, otherwise
         * one Servproj per element in order.
         */
        public static List<Servproj> fillList(BaseJSONArray array){
            if (array == null || array.length() == 0) return null;
            List<Servproj> list = new ArrayList<>();
            for (int i=0; i<array.length(); i++){
                list.add(fill(array.getJSONObject(i)));
            }
            return list;
        }
    }

    /**
     * Pairs one trade with the service projects listed under it.
     */
    public static class Tree implements Serializable{
        private Trade trade;
        private List<Servproj> servproj;

        public void setTrade(Trade trade) {
            this.trade = trade;
        }

        public Trade getTrade() {
            return trade;
        }

        public void setServproj(List<Servproj> servproj) {
            this.servproj = servproj;
        }

        public List<Servproj> getServproj() {
            return servproj;
        }

        /**
         * A missing "servproj" key and an empty "servproj" array both leave servproj null, because
         * Servproj.fillList returns null for zero length.
         */
        public static Tree fill(BaseJSONObject object){
            Tree tree = new Tree();
            if (object.has("trade")){
                tree.setTrade(Trade.fill(object.optBaseJSONObject("trade")));
            }
            if (object.has("servproj")){
                tree.setServproj(Servproj.fillList(object.optBaseJSONArray("servproj")));
            }
            return tree;
        }

        /**
         * One Tree per array element, in order. Returns null for a null or zero-length array.
         */
        public static List<Tree> fillList(BaseJSONArray array){
            if (array == null || array.length() == 0) return null;
            List<Tree> list = new ArrayList<>();
            for (int i=0; i<array.length(); i++){
                list.add(fill(array.getJSONObject(i)));
            }
            return list;
        }
    }

    /**
     * A recommended service project together with the trade it belongs to.
     */
    public static class Recommend {
        private String servprojId;
        /**
         * An int, so it reads 0 when the key is absent rather than null like the String fields.
         */
        private int servprojRecommendId;
        private String servprojName;

        private String tradeId;
        private String tradeName;
        private String servprojIcon;

        public String getServprojId() {
            return servprojId;
        }

        public void setServprojId(String servprojId) {
            this.servprojId = servprojId;
        }

        public String getServprojIcon() {
            return servprojIcon;
        }

        public void setServprojIcon(String servprojIcon) {
            this.servprojIcon = servprojIcon;
        }

        public String getTradeId() {
            return tradeId;
        }

        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
        }

        public String getTradeName() {
            return tradeName;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public void setServprojRecommendId(int servprojRecommendId) {
            this.servprojRecommendId = servprojRecommendId;
        }

        public int getServprojRecommendId() {
            return servprojRecommendId;
        }

        public void setServprojName(String servprojName) {
            this.servprojName = servprojName;
        }

        public String getServprojName() {
            return servprojName;
        }

        /**
         * The two ids are read with optString, servprojRecommendId with getInt, and the remaining
         * keys with getString. Each setter runs only when its key is present.
         */
        public static Recommend fill(BaseJSONObject object){
            Recommend recommend = new Recommend();
            if (object.has("servprojId")){
                recommend.setServprojId(object.optString("servprojId"));
            }
            if (object.has("servprojRecommendId")){
                recommend.setServprojRecommendId(object.getInt("servprojRecommendId"));
            }
            if (object.has("servprojName")){
                recommend.setServprojName(object.getString("servprojName"));
            }

            if (object.has("tradeId")){
                recommend.setTradeId(object.optString("tradeId"));
            }

            if (object.has("tradeName")){
                recommend.setTradeName(object.getString("tradeName"));
            }
            if (object.has("servprojIcon")){
                recommend.setServprojIcon(object.getString("servprojIcon"));
            }
            return recommend;
        }

        /**
         * Returns null for a null or empty array, otherwise one Recommend per element in array
         * order.
         */
        public static List<Recommend> fillList(BaseJSONArray array){
            if (array == null || array.length() == 0) return null;
            List<Recommend> list = new ArrayList<>();
            for (int i=0; i<array.length(); i++){
                list.add(fill(array.getJSONObject(i)));
            }
            return list;
        }
    }

    /**
     * Entry point for one top-level object. The nested lists are built before this method returns,
     * so the result holds the whole tree.
     */
    public static HomeAllTradeAndPrjBean fill(BaseJSONObject obj){
        HomeAllTradeAndPrjBean allTradeAndPrj = new HomeAllTradeAndPrjBean();
        if (obj.has("icon")){
            allTradeAndPrj.setIcon(obj.getString("icon"));
        }
        if (obj.has("title")){
            allTradeAndPrj.setTitle(obj.getString("title"));
        }
        if (obj.has("tree")){
            allTradeAndPrj.setTree(Tree.fillList(obj.optBaseJSONArray("tree")));
        }
        if (obj.has("recommend")){
            allTradeAndPrj.setRecommend(Recommend.fillList(obj.optBaseJSONArray("recommend")));
        }
        return allTradeAndPrj;
    }

    /**
     * Parses an array of top-level objects, one bean per element. Like the nested versions it
     * returns null rather than an empty list when there is nothing to parse.
     */
    public static List<HomeAllTradeAndPrjBean> fillList(BaseJSONArray array){
        if (array == null || array.length() == 0) return null;
        List<HomeAllTradeAndPrjBean> list = new ArrayList<>();
        for (int i=0; i<array.length(); i++){
            list.add(fill(array.getJSONObject(i)));
        }
        return list;
    }
}
