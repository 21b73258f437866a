/*
 * Robolectric tests that drive the community tab through an AppHost and then check the rows of
 * `server.store` that each screen action should have written. `lookTab` starts MainActivity,
 * grants permissions, accepts the consent screen, opens the tab and closes late dialogs, and every
 * test begins there after logging a user in. Tests seed or read rows through `row` or under the
 * store's lock. Where a picture is uploaded, the OSS endpoint preference is set before launch so
 * that uploads reach `server` and can be read back. Outcomes are read from the view tree, from the
 * last toast, from the store and from `server.log()` request order.
 */
package tsou.uxuan.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.umeng.socialize.bean.SHARE_MEDIA;

import tsou.uxuan.stubserver.Store;
import tsou.uxuan.user.bean.community.HomeArticleItemBean;
import tsou.uxuan.user.event.Event;
import tsou.uxuan.user.event.EventBusUtil;
import tsou.uxuan.user.event.data.ShareSuccessEvent;
import tsou.uxuan.user.oss.MImageService;
import tsou.uxuan.user.richeditor.RichEditor;
import tsou.uxuan.user.util.UmengShareUtils;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.util.YXFileUtils;
import tsou.uxuan.user.view.MessageCountView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Community (LOOK tab): feed and position, photo notice, reading, liking and commenting an
 * article, content and comment manager, publishing an article, neighbours.
 */
public class CommunityTest extends AppTestBase {

    /** The main screen as a user past the start screens finds it, on the LOOK tab. */
    private static AppHost lookTab() throws Exception {
        // The storage state is set before the activity is created, so anything that checks it
        // during startup already sees the storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost host = new AppHost();
        // `launch` is not public, so it is looked up by its exact parameter types and made
        // accessible. It is then invoked with the result-intent and caller-activity arguments left
        // null.
        Method launch = AppHost.class.getDeclaredMethod("launch", Intent.class, ShadowActivity.IntentForResult.class, Activity.class);
        launch.setAccessible(true);
        launch.invoke(host, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class), null, null);
        // Startup must settle first so the permission request exists before it is answered. The
        // consent and tab clicks that follow depend on that same order.
        host.settle();
        host.answerPermissions(true);
        host.click("同意并继续");
        host.click("看看");
        // the home tab's coupon windows open late: close them
        for (int i = 0; i < 10; i++) {
            // Ten rounds of clicking both close ids cover coupon dialogs that show up only after a
            // few rounds. This relies on a click on an id that is not shown not failing.
            host.click("dialogNewUserRedpackage_img_close");
            host.click("dialogPushShopRedpackage_img_close");
        }
        return host;
    }

    /** The stand-in as OSS endpoint. */
    private static String ossEndpoint() {
        return "http://127.0.0.1:" + server.port();
    }

    /** Uploads run on the OSS SDK's own threads: settle until the text shows. */
    private static void waitFor(AppHost host, String text) {
        // This waits at most 50 settle rounds and does not fail by itself if the text never shows.
        // The caller's next click or assert is what fails.
        for (int i = 0; i < 50 && host.find(text) == null; i++) {
            host.settle();
        }
    }

    /** The text of the last toast (ToastShow puts it in its own view, which is never attached). */
    private static String toast() {
        // The most recently shown toast is read. The result is null if no toast was shown or its
        // view is null, and the cast assumes the view holds a `toast_message` TextView.
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        View v = shown.isEmpty() ? null : shown.get(shown.size() - 1).getView();
        return v == null ? null : ((TextView) v.findViewById(R.id.toast_message)).getText().toString();
    }

    private static Map<String, Object> row(String table, String field, Object value) {
        // The store is locked because uploads and server work run on other threads. Callers rely
        // on getting the stored row itself, not a copy: they read it again after UI actions, and
        // one test restores it with `putAll`.
        synchronized (server.store) {
            return server.store.find(table, field, value);
        }
    }

    @Test
    public void feedShowsArticlesAndPickedPosition() throws Exception {
        String userId = loggedInAs("13700137000").getUserId();
        synchronized (server.store) {
            // One unread message to this user makes the neighbour badge at the end of the first
            // block count exactly 1.
            server.store.table("neighborMessages").add(Store.map("fromUserId", 2, "toUserId", userId, "isRead", 0));
            // older notices than the seed's: the feed's second page
            for (int i = 10; i < 25; i++) {
                // Fifteen notices, ids 9910 to 9924, are added with publish seconds 10 to 24. With
                // the seed they overflow the first page of 15, so a scroll must load more. The
                // oldest, `00:00:10`, from i = 10, ends the list.
                server.store.table("articles").add(Store.map("articleId", 9900 + i, "typeFlag", 2, "homePicture", "img/notice903.png",
                        "areaCode", "330104", "authorId", 2, "publishTime", "2020-01-01 00:00:" + i, "readNumber", 0));
            }
        }
        AppHost host = lookTab();
        assertTrue(host.text().contains("夏季空调清洗指南"));
        RecyclerView feed = (RecyclerView) host.find("homeCommunity_recyclerView");
        List<?> items = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) feed.getAdapter()).getData();
        assertEquals(15, items.size());
        // A scroll far past the end triggers the adapter's load of the next page, which `settle`
        // lets finish.
        feed.scrollBy(0, 100000);
        host.settle();
        assertTrue(items.size() > 15);
        assertEquals("2020-01-01 00:00:10", ((HomeArticleItemBean) items.get(items.size() - 1)).getPublishTime());
        assertEquals("东站花苑", ((TextView) host.find("tab_community_tv_recommendShopAddress")).getText().toString());
        assertNotNull(host.find("homeCommunity_rl_neighbor"));
        assertEquals(1, ((MessageCountView) host.find("homecommunity_messageCountNeighbor")).getMessageCount());

        // Picking another community must both relabel the tab and store the choice:
        // `userPositions` for this user gets communityId 22.
        host.click("tab_community_tv_recommendShopAddress");
        assertTrue(host.text().contains("虎丘花园"));
        host.click("钱江新城公寓");
        assertTrue(host.top() instanceof MainActivity);
        assertEquals("钱江新城公寓", ((TextView) host.find("tab_community_tv_recommendShopAddress")).getText().toString());
        assertEquals(22L, ((Number) row("userPositions", "userId", userId).get("communityId")).longValue());
    }

    @Test
    public void publishesPhotoNotice() throws Exception {
        String userId = loggedInAs("13700137001").getUserId();
        // The endpoint preference is saved before `lookTab` so the image service already points at
        // `server` when the photo is uploaded.
        Utils.savePreferenceData(MImageService.PREFS_KEY_OSS_ENDPOINT, ossEndpoint());
        AppHost host = lookTab();
        // the photo is shot: the camera's permission is asked after the location's
        host.click("tab_community_img_send");
        host.click("启动相机");
        host.answerPermissions(true);
        assertTrue(host.answerPicture());
        waitFor(host, "确认发布");
        host.click("确认发布");
        assertEquals("发送成功", toast());

        Map<String, Object> notice = row("articles", "authorId", userId);
        String url = Store.str(notice.get("homePicture"));
        // The URL is the endpoint followed by `//community/...`. Cutting off the endpoint leaves
        // the object path that `server.object` must hold, proving the upload reached it.
        assertTrue(url, url.startsWith(ossEndpoint() + "//community/"));
        assertNotNull(server.object(url.substring(ossEndpoint().length())));
        // the newest notice leads the feed; opening it counts a read
        host.click("tab_community_item_image");
        assertEquals(1L, (long) Store.num(notice.get("readNumber")));

        // A second notice from the same user is refused with a toast instead of opening the
        // sender.
        host.click("tab_community_img_send");
        assertEquals("已经发布过公告", toast());
    }

    @Test
    public void readsLikesAndCommentsArticle() throws Exception {
        String userId = loggedInAs("13700137002").getUserId();
        AppHost host = lookTab();
        host.click("夏季空调清洗指南");
        String text = host.text();
        assertTrue(text.contains("洁净家政服务中心"));
        assertTrue(text.contains("师傅上门洗得很干净"));
        // The message names which comments the detail page should leave out; this one is seeded
        // but must not show.
        assertFalse("only featured comments", text.contains("很实用，收藏了"));

        // a picture in the body is tapped (the page's script calls RichEditorImage) and saved
        RichEditor body = (RichEditor) host.find("articledetail_richeditor");
        // The first `<img src>` in the HTML last loaded into the editor gives the URL passed to
        // the image callback.
        Matcher img = Pattern.compile("<img src=\"([^\"]+)\"").matcher(shadowOf(body).getLastLoadDataWithBaseURL().data);
        assertTrue(img.find());
        ((RichEditor.ImageJsInterface) shadowOf(body).getJavascriptInterface("RichEditorImage")).onImageClick("[\"" + img.group(1) + "\"]", 0);
        host.settle();
        host.click("保存至相册");
        File album = YXFileUtils.getSysPicFile(RuntimeEnvironment.getApplication());
        // Saving runs off the main thread, so this settles up to 50 rounds until the album folder
        // holds a file. `saved[0]` assumes the folder was empty before.
        for (int i = 0; i < 50 && album.list().length == 0; i++) {
            host.settle();
        }
        File[] saved = album.listFiles();
        assertEquals("图片已保存至" + saved[0].getAbsolutePath(), toast());
        assertTrue(saved[0].length() > 0);

        // Liking toggles: the first click adds a like row for this user and the second removes it.
        host.click("articledetail_tv_like_count");
        assertNotNull(row("articleLikes", "userId", userId));
        host.click("articledetail_tv_like_count");
        assertEquals(null, row("articleLikes", "userId", userId));
        // the share stand-in answers cancelled: nothing is counted
        host.click("微信好友");
        assertEquals(null, row("articleShares", "userId", userId));
        // a share that went through reports its platform (event 7, as the share callback sends it)
        EventBusUtil.sendEvent(new Event<>(7, new ShareSuccessEvent(SHARE_MEDIA.QQ, UmengShareUtils.AppShareTypeEnum.SHARE_TYPE_COMMUNITY_ARTICLE)));
        settle();
        assertEquals(3L, (long) Store.num(row("articleShares", "userId", userId).get("shareType")));

        host.click("articleedetail_tv_edit_comment");
        host.type("articleeditcomment_edit", "周末约了师傅");
        // The counter shows typed characters over the limit: the six characters of the comment out
        // of 300.
        assertEquals("6/300", ((TextView) host.find("articleeditcomment_textCount")).getText().toString());
        host.click("完成");
        assertTrue(host.text().contains("周末约了师傅"));
        // The comment is tied to the article opened above, 901.
        assertEquals(901L, ((Number) row("communityComments", "content", "周末约了师傅").get("articleId")).longValue());
    }

    @Test
    public void contentManagerFeaturesComment() throws Exception {
        loggedInAs("13800138000");
        AppHost host = lookTab();
        // The unread count is taken before the manager is opened, so the later check can expect
        // exactly one fewer.
        int unread = ((MessageCountView) host.find("tab_community_img_message")).getMessageCount();
        host.click("tab_community_rl_content_manager");
        assertTrue(host.text().contains("审核未通过"));
        host.click("管理留言");
        assertTrue(host.text().contains("下次去苏州试试"));
        host.click("设为精选");
        // Featuring comment 73 must set both `status` and `isRead` to 1. The `isRead` change is
        // what lowers the tab's count.
        assertEquals(1L, (long) Store.num(row("communityComments", "commentId", 73).get("status")));
        assertEquals(1L, (long) Store.num(row("communityComments", "commentId", 73).get("isRead")));
        host.back();
        host.back();
        // the comment read in the manager no longer counts as unread
        assertEquals(unread - 1, ((MessageCountView) host.find("tab_community_img_message")).getMessageCount());
        // back on the tab: result 666 reached HomeCommunityFragment, which reloaded the feed
        int manager = -1, page = -1;
        for (int i = 0; i < server.log().size(); i++) {
            if (server.log().get(i).contains("selectCommentByPage")) manager = i;
            if (server.log().get(i).contains("notice/selectPage")) page = i;
        }
        assertTrue(page > manager);
    }

    /** Reported: rows registered their own child ids, the fragment checked others: only rejected rows reacted. */
    @Test
    public void contentManagerRowsOpenDetailAndRejectedReopensWithReason() throws Exception {
        loggedInAs("13800138000");
        AppHost host = lookTab();
        host.click("tab_community_rl_content_manager");
        host.click("老城区的洗衣小店");
        assertNotNull(host.find("articledetail_tv_content_title"));
        host.back();
        // `seeded` snapshots the shared row of article 905 so the `finally` can restore it for
        // other tests, since this test's update changes it in place.
        Map<String, Object> rejected = row("articles", "articleId", 905), seeded = new java.util.HashMap<>(rejected);
        try {
            host.click("审核未通过");
            waitFor(host, "配图不清晰，请更换后重新提交");
            assertTrue(host.text().contains("配图不清晰，请更换后重新提交"));
            // edited and sent again: an update, back to review; the shop it names (one of the platform's) is kept by its id
            host.type("sendarticle_edit_title", "旧沙发翻新记（新图）");
            host.click("singleButtonView_roundTv_send");
            host.click("确认发布");
            assertEquals("发布成功，待审核", toast());
            // Resubmitting the rejected article updates the same row: `auditStatus` goes back to 0
            // and the named shop keeps id 101.
            assertEquals(0L, (long) Store.num(rejected.get("auditStatus")));
            assertEquals(101L, (long) Store.num(rejected.get("shopId")));
            assertTrue(host.text().contains("旧沙发翻新记（新图）"));
            assertFalse(host.text().contains("审核未通过"));
        } finally {
            rejected.putAll(seeded);
        }
    }

    @Test
    public void publishesArticleWithKeyword() throws Exception {
        // another editor with the content manager's rights
        String userId = loggedInAs("13700137006").getUserId();
        // Content-manager rights are given by writing `communityPower` onto the live user row
        // before the tab loads.
        row("users", "userId", userId).put("communityPower", 1);
        Utils.savePreferenceData(MImageService.PREFS_KEY_OSS_ENDPOINT, ossEndpoint());
        AppHost host = lookTab();
        host.click("tab_community_rl_content_manager");
        host.click("发布");
        // Twenty-one characters are typed and 20 are kept, so the title field is capped at 20.
        host.type("sendarticle_edit_title", "一二三四五六七八九十一二三四五六七八九十多");
        assertEquals(20, ((TextView) host.find("sendarticle_edit_title")).length());
        host.type("sendarticle_edit_title", "阳台改造");
        host.type("sendarticle_edit_des", "小空间大用处");

        host.click("sendarticle_linelayout_keyword");
        host.type("addkeyword_edit_text", "收纳");
        host.click("addkeyword_tv_add");
        // `收 纳` with an inner space is refused as the keyword already added. The dialog therefore
        // treats it as equal to `收纳`.
        host.type("addkeyword_edit_text", "收 纳");
        host.click("addkeyword_tv_add");
        assertEquals("该关键字已添加", toast());
        // Two more keywords make three. The fourth is refused, so the stored keywords are exactly
        // `收纳,阳台,改造`.
        for (String k : new String[]{"阳台", "改造", "木工"}) {
            host.type("addkeyword_edit_text", k);
            host.click("addkeyword_tv_add");
        }
        assertEquals("最多可添加3个关键字", toast());
        host.back();
        assertTrue(host.text().contains("已添加"));

        host.click("sendarticle_linelayout_content");
        host.type("articleContentEdit_edit_content", "洗衣机上方做吊柜");
        // a shop by hand, its place picked on the map (it comes back on event 5)
        host.click("articleContentEdit_tv_shop");
        host.type("articleaddshopeditinfo_edit_shopname", "阳台木工坊");
        host.type("articleaddshopeditinfo_edit_shopphone", "0571-88000001");
        host.type("articleaddshopeditinfo_edit_shopaddress", "8号楼底商");
        host.click("articleaddshopeditinfo_ll_shopcity");
        ((RecyclerView) host.find("baseRecyclerViewPull_recycler")).findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        host.click("保存");
        host.click("确定");
        // The submit control is a container, so the nested send view inside it gets the click.
        host.find("articleaddshopeditinfo_submit").findViewById(R.id.singleButtonView_roundTv_send).performClick();
        host.settle();
        assertEquals("阳台木工坊", ((TextView) host.find("articleContentEdit_tv_shop")).getText().toString());
        host.click("完成");
        assertTrue(host.text().contains("已编辑"));

        // the cover is picked, then cropped (the crop screen writes to the activity's cropUri)
        host.click("sendarticle_linelayout_bigimage");
        host.click("本地相册");
        // There are two picture answers: the first for the album pick, the second for the crop
        // screen.
        assertTrue(host.answerPicture());
        assertTrue(host.answerPicture());
        waitFor(host, "已上传");

        // the preview shows the card as the feed would; its picture opens the page as readers see it
        host.click("sendarticle_linelayout_preview");
        assertEquals("小空间大用处", ((TextView) host.find("tab_community_item_tv_des")).getText().toString());
        host.click("tab_community_item_image");
        assertEquals("阳台改造", ((TextView) host.find("articledetail_tv_content_title")).getText().toString());
        assertTrue(host.text().contains("阳台木工坊"));
        // Everything up to `<body>` and from `<script>` on is cut off, leaving only the body HTML
        // the editor produced.
        assertEquals("<p>洗衣机上方做吊柜</p>", shadowOf((RichEditor) host.find("articledetail_richeditor")).getLastLoadDataWithBaseURL().data.replaceAll(".*<body>|<script>.*", ""));
        host.back();
        host.back();

        host.click("singleButtonView_roundTv_send");
        host.click("确认发布");
        assertEquals("发布成功，待审核", toast());
        Map<String, Object> a = row("articles", "title", "阳台改造");
        assertEquals("收纳,阳台,改造", a.get("keywords"));
        assertEquals("<p>洗衣机上方做吊柜</p>", a.get("content"));
        // A shop entered by hand is expected to be stored with `authorShop` 2 and its own name and
        // map position.
        assertEquals(2L, (long) Store.num(a.get("authorShop")));
        assertEquals("阳台木工坊", a.get("shopName"));
        assertFalse(Store.str(a.get("shopLat")).isEmpty());
        assertTrue(host.text().contains("阳台改造"));
    }

    @Test
    public void addsNeighbourAndLeaves() throws Exception {
        String userId = loggedInAs("13700137003").getUserId();
        AppHost host = lookTab();
        host.click("homeCommunity_rl_neighbor");
        assertTrue(host.text().contains("邻居老王"));
        host.click("邻居老王");
        host.click("添加/取消邻居");
        Map<String, Object> n = row("neighbors", "userId", userId);
        assertEquals("2", Store.str(n.get("neighborUserId")));
        host.back();
        // the user's own card (a tap on its name) opens their page, which lists the added neighbour
        String me = Store.str(row("users", "userId", userId).get("nickName"));
        host.click(me);
        assertEquals(me, ((TextView) host.find("neighborDetailListHead_tv_Name")).getText().toString());
        assertTrue(host.text().contains("邻居老王"));
        host.back();

        // invite: the share stand-in answers cancelled
        int mark = server.log().size();
        host.click("includeMainTitle_Tv_rightRight");
        host.click("寻找儿时伙伴");
        assertTrue(server.log().subList(mark, server.log().size()).stream().anyMatch(l -> l.contains("getShareUrl")));
        assertTrue(toast(), toast().endsWith("分享取消"));

        host.click("includeMainTitle_Tv_rightRight");
        host.click("退出邻居");
        // Leaving must set `neighborQuit` to 1 on the user and delete this user's neighbour row.
        assertEquals(1L, (long) Store.num(row("users", "userId", userId).get("neighborQuit")));
        assertEquals(null, row("neighbors", "userId", userId));
    }

    /** Reported: without userDto (no position known) the list called NeighborListBean.fill(null). */
    @Test
    public void neighbourListWithoutOwnCard() throws Exception {
        String userId = loggedInAs("13700137004").getUserId();
        AppHost host = lookTab();
        synchronized (server.store) {
            // The position row is removed after the tab has loaded, so only the neighbour list
            // request finds no position. The list must then show its empty state.
            server.store.table("userPositions").remove(server.store.find("userPositions", "userId", userId));
        }
        host.click("homeCommunity_rl_neighbor");
        assertNotNull(host.find("neighborList_empty_roundTv_search"));
    }

    @Test
    public void savesSignature() throws Exception {
        String userId = loggedInAs("13700137005").getUserId();
        // The activity is built directly with type 1 and a 30-character limit. `setup` runs it
        // through create, start and resume.
        Activity a = org.robolectric.Robolectric.buildActivity(SingleEditTextActivity.class,
                new Intent().putExtra("type", 1).putExtra("ContentLength", 30)).setup().get();
        ((android.widget.EditText) a.findViewById(R.id.singleEdittext_edittext)).setText("早睡早起");
        // The send view nested in the button container gets the click, and `settle` lets the save
        // request reach the store.
        a.findViewById(R.id.singleEt_singleBt).findViewById(R.id.singleButtonView_roundTv_send).performClick();
        settle();
        assertEquals("早睡早起", row("users", "userId", userId).get("autograph"));
    }
}
