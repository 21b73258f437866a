/*
 * Resolves three server bases (an API base, a wap H5 base and an H5 base) and builds full URLs by
 * appending fixed paths to them. Each sPort method reads a stored preference and falls back to row
 * 0 of BASE_URL_RELESE. The URL builders call these methods on every call instead of caching the
 * result, so whatever base the preference holds at that moment is used. Every built-in base ends
 * with "/", which is why the paths are appended without a leading slash, and a stored base needs
 * the same trailing slash.
 */
package tsou.uxuan.user.config;

import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXPreference;

public class NetworkConstant {

    public static final String BASE_URL_YANGCHANGQING_A = "http://192.168.18.109:8080/";
    public static final String BASE_URL_YANGCHANGQING_B = "http://192.168.18.105:8080/";
    public static final String BASE_URL_DEVELOP_DEV = "http://devapi.backup.example/";
    public static final String BASE_URL_DEVELOP_TEST = "http://testapi.backup.example/";
    public static final String BASE_URL_DEVELOP_PRE = "http://preapi.backup.example/";
    public static final String BASE_URL_RELESE_0 = "https://apptest.primary.example/";
    public static final String BASE_URL_RELESE_1 = "https://app.primary.example/";
    public static final String BASE_URL_RELESE_2 = "http://app.backup.example/";

    public static final String BASE_H5_WAP_URL_RELESE_2 =  "http://wap.backup.example/";
    public static final String BASE_H5_WAP_URL_RELESE_1 =  "https://wap.primary.example/";
 
    public static final String BASE_H5_YOUX7_URL_RELESE_2 =  "http://h5.backup.example/";
    public static final String BASE_H5_YOUX7_URL_RELESE_1 =  "https://h5.primary.example/";

    public static final String BASE_URL_H5_DEV = "http://devwap.backup.example/";
    public static final String BASE_URL_H5_TEST = "http://testwap.backup.example/";
    public static final String BASE_URL_H5_PRE = "http://prewap.backup.example/";

    /**
     * Each row is {API base, wap H5 base, H5 base}, and the sPort methods take their defaults from
     * indexes 0, 1 and 2 of row 0.
     */
    public static final String[][] BASE_URL_RELESE = new String[][]{{BASE_URL_RELESE_1,BASE_H5_WAP_URL_RELESE_1,BASE_H5_YOUX7_URL_RELESE_1},{BASE_URL_RELESE_2,BASE_H5_WAP_URL_RELESE_2,BASE_H5_YOUX7_URL_RELESE_2}};
    /**
     * Uses the same column order as BASE_URL_RELESE, plus a readable label at index 3. The wap
     * column holds the same base in every row, while the API and H5 columns vary per row.
     */
    public static final String[][] BASE_URL_DEVELOP = new String[][]
            {
                    {BASE_URL_RELESE_0,BASE_H5_WAP_URL_RELESE_1,BASE_H5_YOUX7_URL_RELESE_1,"线上版本apptest"},
                    {BASE_URL_RELESE_1,BASE_H5_WAP_URL_RELESE_1,BASE_H5_YOUX7_URL_RELESE_1,"线上版本"},
                    {BASE_URL_DEVELOP_TEST,BASE_H5_WAP_URL_RELESE_1,BASE_URL_H5_TEST,"测试环境"},
                    {BASE_URL_DEVELOP_PRE,BASE_H5_WAP_URL_RELESE_1,BASE_URL_H5_PRE,"pre预发布环境"},
                    {BASE_URL_DEVELOP_DEV,BASE_H5_WAP_URL_RELESE_1,BASE_URL_H5_DEV,"dev开发环境"},
                    {BASE_URL_YANGCHANGQING_A,BASE_H5_WAP_URL_RELESE_1,BASE_URL_H5_TEST,"李明A"},
                    {BASE_URL_YANGCHANGQING_B,BASE_H5_WAP_URL_RELESE_1,BASE_URL_H5_TEST,"李明B"}
            };

    /**
     * Reads the stored API base under Key_BASE_URL and passes BASE_URL_RELESE[0][0] as the
     * fallback value.
     */
    public static String sPortServe(){
        return Utils.getPreferenceData(YXPreference.Key_BASE_URL,BASE_URL_RELESE[0][0]);
    }


    public static String sPortWebH5Serve(){
        return Utils.getPreferenceData(YXPreference.Key_BASE_WAP_H5_URL,BASE_URL_RELESE[0][1]);
    }

    public static String sPortBaseH5Serve(){
        return Utils.getPreferenceData(YXPreference.Key_BASE_H5_URL,BASE_URL_RELESE[0][2]);
    }


    /**
     * Built from the API base, so a base ending in "/" plus "pay/weixin/payCallBack" gives one
     * joined URL with no double slash.
     */
    public static String getWXPayCallBackUrl(){
        return sPortServe() + "pay/weixin/payCallBack";
    }
    public static String getAliPayCallBackUrl(){
        return sPortServe() + "pay/alipay/payCallBack";
    }

    // 消费金明细介绍
    public static String getConsumptionFundExplainUrl(){
        return sPortBaseH5Serve() + "info/consume";
    }
    /* 我的余额说明 */
    public static final String getMyBalanceExplainUrl() {
        return sPortBaseH5Serve() + "info/userWallet";
    }
    /* 关于我们 */
    public static final String getAboutInfoUrl() {
        return sPortBaseH5Serve() + "info/about";
    }
    /* 品牌更多信息 */
    public static final String getBrandMoreInfoUrl() {
        return sPortBaseH5Serve() + "activity/brand";
    }
    /* 获取店铺分享链接 */
    public static String getShareShopUrl(String shopId) {
        // shopId is concatenated as is, so a null id yields the text "null" at the end of the URL.
        return sPortBaseH5Serve() + "providerDetails/id/" + shopId;
    }
    /* 获取app下载链接 */
    public static String getShareAppUrl() {

        return sPortServe() + "app/appcenter/appYouxDownloadPage?appType=10";
    }
    /**
     * 获取服务项目分享链接
     */
    public static String getShareServerContentUrl(String serverProjectId){
        return sPortBaseH5Serve() + "serviceDetails/id/" + serverProjectId;
    }
    /* 获取刮刮卡 */
    public static String getOrderPaySuccessUrl(){
        return sPortBaseH5Serve() + "activity/scratchCard";
    }
    public static String getPartnerRecruit(){
        return sPortBaseH5Serve() + "wap/cooperative/collaborator";
    }
    public static String getMineInvite(){
        return sPortBaseH5Serve() + "activity/inviteFriends";
    }

    /* 招商加盟url */
    public static String getRecruitShop(){
        // Unlike the other page builders, which use the H5 base, this one uses the wap base from
        // index 1.
        return sPortWebH5Serve() + "app/quanming.html";
    }
    /**
     * 官网地址
     */
    public static String API_METHOD_OFFICIAL_WEBSITE = "http://www.primary.example/index";
}
