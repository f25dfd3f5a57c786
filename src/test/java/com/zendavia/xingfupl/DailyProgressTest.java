/*
 * Runs the daily-progress screens against the stub server: feed totals and tabs, publishing a post
 * with a photo, empty-input guards, comments and the image viewer, a member's home page and the
 * friend ranking with its streak and cumulative tabs. Tests seed members and posts directly in the
 * server's store, log in, then drive activities through Robolectric controllers kept in a list
 * that is destroyed after each test. The static member, list, row and text helpers are shared with
 * DailyFollowLikeTest. Post counts below add to the three posts the store already holds.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lwkandroid.widget.ninegridview.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sl.utakephoto.manager.UTakePhoto;
import com.zendavia.xingfupl.server.DailyApi;
import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.server.StubServer;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyImage;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyMyHome;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyProgressComment;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyProgressFriendRanking;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyProgressPublish;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.controller.FragmentHomePage;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Browse the daily-progress feed, publish a post with a photo, read and
 * comment on a post, see a user's home page and the friend ranking.
 */
public class DailyProgressTest extends ServerTestBase {
    /** The feed screens started here; destroyed after each test so none stays on the EventBus. */
    private final List<ActivityController<ActivityDailyProgress>> feeds = new ArrayList<>();

    /**
     * Runs after every test, including failed ones, so a feed left open by one test cannot receive
     * events meant for the next.
     */
    @After
    public void destroyFeeds() {
        for (ActivityController<ActivityDailyProgress> feed : feeds) {
            feed.pause().stop().destroy();
        }
    }

    /** A second member (no session needed: the tests act as the seed member). */
    static Store.Member member(StubServer server, String nickname) {
        // The member is added only to the store, with an id from the store's own sequence so it
        // cannot clash with seeded rows; username and nickname are both the given name.
        Store.Member m = new Store.Member();
        m.id = server.store.nextId();
        m.username = nickname;
        m.nickname = nickname;
        server.store.members.add(m);
        return m;
    }

    private ActivityController<ActivityDailyProgress> feed(Intent intent) {
        // Every feed goes through here so it is registered for destroyFeeds.
        ActivityController<ActivityDailyProgress> feed = Robolectric.buildActivity(ActivityDailyProgress.class, intent).setup();
        feeds.add(feed);
        return feed;
    }

    private ActivityController<ActivityDailyProgress> feed() {
        // The no-argument form opens the feed directly with an explicit intent, skipping the home
        // page.
        return feed(new Intent(RuntimeEnvironment.getApplication(), ActivityDailyProgress.class));
    }

    static RecyclerView list(ActivityDailyProgress feed, int rows) {
        RecyclerView list = feed.findViewById(R.id.rv_recycler);
        // Returns only after at least the requested number of rows has arrived from the server.
        waitForRows(list, rows);
        return list;
    }

    /** The row at position, laid out as on screen. */
    static View row(RecyclerView list, int position) {
        // Measuring at 1080 by 20000 pixels exactly and laying out forces the RecyclerView to bind
        // view holders; findViewHolderForAdapterPosition returns null for a position that is not
        // laid out, so asking for a row beyond what fits would end in a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        // Trimmed, so padding spaces in a bound label do not affect the comparisons.
        return ((TextView) parent.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void feedFromHomeShowsTotalsFriendsAndPagedTabs() {
        Store.Member li = member(server, "小李");
        // Nine posts all made today; with the three seeded posts the total is twelve, which the
        // header shows as 共计12条.
        for (int i = 0; i < 9; i++) {
            DailyApi.posted(server, li.id, "<p>第" + i + "条</p>", 0);
        }
        login();
        ActivityMultiplePages pages = start(ActivityMultiplePages.class);
        click(fragment(pages, FragmentHomePage.class).getView().findViewById(R.id.ll_daily_progress));
        // The feed is opened through the intent the home page's daily-progress entry emits, then
        // built with feed(Intent) so it is still destroyed afterwards.
        ActivityDailyProgress feed = feed(next(pages)).get();

        // The first page holds ten rows; the newest post, 第8条 from the last loop pass, is at the
        // top.
        RecyclerView list = list(feed, 10);
        assertEquals("今日已有1人发布进步日志", text(feed.getWindow().getDecorView(), R.id.tv_released));
        assertEquals("共计12条", text(feed.getWindow().getDecorView(), R.id.tv_grade));
        assertEquals(2, count(feed.findViewById(R.id.rv_friend_ranking)));
        assertEquals("第8条", text(row(list, 0), R.id.tv_html));
        assertEquals("小李", text(row(list, 0), R.id.tv_nickname));

        ((SmartRefreshLayout) feed.findViewById(R.id.srl_refresh)).autoLoadMore();
        // Loading more fetches the remaining two posts, giving twelve rows, with a seeded post
        // last.
        waitForRows(list, 12);
        assertEquals("今天读完了一本书,记下了三条心得。", text(row(list, 11), R.id.tv_html));

        click(feed.findViewById(R.id.ll_hot));
        // The hot tab reorders by popularity: it waits for ten rows headed by the seeded post with
        // 12 views and 2 likes.
        waitUntil(() -> count(list) == 10 && text(row(list, 0), R.id.tv_html).startsWith("今天读完了一本书"));
        assertEquals("浏览12", text(row(list, 0), R.id.tv_watch));
        assertEquals("点赞2", text(row(list, 0), R.id.tv_praise));
    }

    @Test
    public void publishedPostWithPhotoShowsInFeedAndCounts() throws Exception {
        login();
        ActivityController<ActivityDailyProgress> controller = feed();
        ActivityDailyProgress feed = controller.get();
        // Three rows are the seeded posts only, matching 共计3条 in the empty-input test.
        RecyclerView list = list(feed, 3);
        click(feed.findViewById(R.id.iv_publish));
        ActivityDailyProgressPublish publish = start(ActivityDailyProgressPublish.class, next(feed));

        File picture = File.createTempFile("photo", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 4 by 4 PNG is enough to give the publish screen a real image file to upload.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UTakePhoto.setNextPicture(Uri.fromFile(picture));
        ViewGroup grid = publish.findViewById(R.id.ngv_nine_grid_view);
        click(grid.getChildAt(grid.getChildCount() - 1));
        // The publish grid is ready once it holds two children after the tap on its last child.
        waitUntil(() -> grid.getChildCount() == 2);
        ((EditText) publish.findViewById(R.id.et_record)).setText("今天练字一小时");
        click(publish.findViewById(R.id.btn_publish));
        waitForToast("发布成功");
        // A successful publish closes the publish screen.
        assertTrue(publish.isFinishing());

        // Cycling the paused feed back to resumed lets it reload, as on returning from the publish
        // screen; the total goes from 共计3条 to 共计4条.
        controller.pause().stop().restart().start().resume();
        waitUntil(() -> text(feed.getWindow().getDecorView(), R.id.tv_grade).equals("共计4条"));
        assertEquals("今日已有1人发布进步日志", text(feed.getWindow().getDecorView(), R.id.tv_released));
        waitUntil(() -> count(list) == 4);
        View first = row(list, 0);
        assertEquals("今天练字一小时", text(first, R.id.tv_html));
        NineGridView photos = first.findViewById(R.id.ngv_nine_grid_view);
        assertEquals(View.VISIBLE, photos.getVisibility());
        // The new post is first in the feed and its photo grid is visible with the single uploaded
        // picture.
        assertEquals(1, photos.getChildCount());
    }

    @Test
    public void emptyPostOrCommentAsksForContent() {
        login();
        ActivityDailyProgressPublish publish = start(ActivityDailyProgressPublish.class);
        click(publish.findViewById(R.id.btn_publish));
        // Publishing with no text is refused with a toast and the screen stays open.
        assertEquals("请输入内容", toast());
        assertFalse(publish.isFinishing());

        ActivityDailyProgress feed = feed().get();
        RecyclerView list = list(feed, 3);
        assertEquals("共计3条", text(feed.getWindow().getDecorView(), R.id.tv_grade));

        click(row(list, 0).findViewById(R.id.tv_comment));
        ActivityDailyProgressComment comment = start(ActivityDailyProgressComment.class, next(feed));
        click(comment.findViewById(R.id.tv_comment_publish));
        assertEquals("请输入内容", toast());
        // An empty comment is refused the same way and nothing reaches the store.
        assertEquals(0, server.store.comments.size());
    }

    @Test
    public void commentOnPostCountsViewAndCommentAndOpensImage() {
        Store.Member li = member(server, "小李");
        login();
        ActivityController<ActivityDailyProgress> controller = feed();
        ActivityDailyProgress feed = controller.get();
        RecyclerView list = list(feed, 3);
        // Row 2 is the seeded post that starts with 12 views.
        assertEquals("浏览12", text(row(list, 2), R.id.tv_watch));
        click(row(list, 2).findViewById(R.id.tv_comment));
        Intent intent = next(feed);
        Store.Comment earlier = new Store.Comment();
        earlier.id = server.store.nextId();
        earlier.memberId = li.id;
        earlier.signName = "invitation";
        // The comment is tied to the post by the id inside the serialized bean of the intent the
        // feed emitted, with signName invitation; it is stored before the comment screen starts so
        // its first load already includes it.
        earlier.signId = ((BeanDailyProgress) intent.getSerializableExtra("bean")).getId();
        earlier.content = "一起加油";
        earlier.addtime = Store.now();
        server.store.comments.add(earlier);
        ActivityDailyProgressComment comment = start(ActivityDailyProgressComment.class, intent);

        RecyclerView comments = comment.findViewById(R.id.rv_recycler);
        waitForRows(comments, 1);
        assertEquals("小李", text(row(comments, 0), R.id.tv_name));
        assertEquals("一起加油", text(row(comments, 0), R.id.tv_content));
        EditText field = comment.findViewById(R.id.et_comment);
        field.setText("写得真好");
        click(comment.findViewById(R.id.tv_comment_publish));
        waitForToast("评论成功,请等待审核!");
        // After a successful send the input is cleared; the toast says the comment awaits review.
        assertEquals("", field.getText().toString());

        ViewGroup photos = comment.findViewById(R.id.ngv_nine_grid_view);
        click(photos.getChildAt(0));
        Intent image = next(comment);
        assertEquals(ActivityDailyImage.class.getName(), image.getComponent().getClassName());
        // Tapping the first picture opens the image viewer with the server's placeholder URL as
        // imgPath.
        assertEquals(server.baseUrl() + "/static/placeholder.png", image.getStringExtra("imgPath"));
        start(ActivityDailyImage.class, image);

        controller.pause().stop().restart().start().resume();
        click(feed.findViewById(R.id.ll_dynamic));
        // Back on the feed the same post now shows 13 views, one more than at the start because
        // the post was opened, and two comments, the seeded one and the one just sent.
        waitUntil(() -> text(row(list, 2), R.id.tv_watch).equals("浏览13"));
        assertEquals("评论2", text(row(list, 2), R.id.tv_comment));
    }

    @Test
    public void homePageShowsMemberInfoAndOnlyTheirPosts() {
        Store.Member li = member(server, "小李");
        DailyApi.posted(server, li.id, "<p>小李的第一条</p>", 1);
        DailyApi.posted(server, li.id, "<p>小李的第二条</p>", 0);
        login();
        ActivityDailyProgress feed = feed().get();
        // Two added posts plus three seeded give five rows; row 0 is 小李's post from today.
        RecyclerView list = list(feed, 5);
        click(row(list, 0).findViewById(R.id.img_head_image));
        Intent intent = next(feed);
        // The avatar tap passes the author's member id under the key id.
        assertEquals(li.id, intent.getIntExtra("id", 0));
        ActivityDailyMyHome home = start(ActivityDailyMyHome.class, intent);

        RecyclerView posts = home.findViewById(R.id.rv_recycler);
        waitForRows(posts, 2);
        View header = home.getWindow().getDecorView();
        assertEquals("小李", text(header, R.id.tv_name));
        assertEquals("+关注", text(header, R.id.btn_attention));
        assertEquals("0", text(header, R.id.tv_attention));
        assertEquals("0", text(header, R.id.tv_fans));
        // The header counts no follows and no fans and two posts for 小李.
        assertEquals("2", text(header, R.id.tv_progress));
        assertEquals(2, count(posts));
        assertEquals("小李的第二条", text(row(posts, 0), R.id.tv_html));
        // The posts fall on today and yesterday, so both the total and the consecutive run are two
        // days.
        assertEquals("(已经进步2天/已连续进步2天)", text(row(posts, 1), R.id.tv_release));
    }

    @Test
    public void friendRankingOpensFromFeedWithOwnRank() {
        login();
        ActivityDailyProgress feed = feed().get();
        // Waiting for the feed's rows makes sure it has loaded before the ranking link is tapped.
        list(feed, 3);
        click(feed.findViewById(R.id.tv_friend_ranking));
        ActivityDailyProgressFriendRanking ranking = start(ActivityDailyProgressFriendRanking.class, next(feed));
        RecyclerView list = ranking.findViewById(R.id.recycler);
        waitForRows(list, 1);
        assertEquals("第1名", myRank(ranking));
        assertEquals("连续发布每日进步3天", text(ranking.getWindow().getDecorView(), R.id.tv_list_sign));
        // Only the logged-in demo member appears, first with a three-day run.
        assertEquals("演示用户 3", ranks(list));
    }

    @Test
    public void cumulativeTabShowsEachMembersCumulativeDays() {
        Store.Member li = member(server, "小李");
        // Posts today and five to eight days ago: the run of consecutive days ending today is 1,
        // while the cumulative count is 5.
        for (int daysAgo : new int[] {0, 5, 6, 7, 8}) {
            DailyApi.posted(server, li.id, "<p>小李</p>", daysAgo);
        }
        login();
        ActivityDailyProgressFriendRanking ranking = start(ActivityDailyProgressFriendRanking.class);
        RecyclerView list = ranking.findViewById(R.id.recycler);
        waitForRows(list, 2);
        // The default tab ranks by consecutive days, so 小李 shows 1.
        assertTrue(ranks(list).contains("小李 1"));

        click(ranking.findViewById(R.id.ll_cumulative_ranking));
        waitUntil(() -> ranks(list).contains("小李 5"));
        // The sign line describes the logged-in member, whose cumulative total is three days.
        assertEquals("累计发布每日进步3天", text(ranking.getWindow().getDecorView(), R.id.tv_list_sign));
    }

    private static String myRank(ActivityDailyProgressFriendRanking ranking) {
        View screen = ranking.getWindow().getDecorView();
        // The rank is split over three labels and is joined here into one string such as 第1名.
        return text(screen, R.id.tv_my_ranking_1) + text(screen, R.id.tv_my_ranking) + text(screen, R.id.tv_my_ranking_2);
    }

    /** Name and days of each ranking row, in order. */
    private static String ranks(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            // Each entry reads name, a space and days, for example 小李 5, and entries are joined
            // with a comma and a space.
            rows.add(text(row(list, i), R.id.tv_name) + " " + text(row(list, i), R.id.tv_day));
        }
        return String.join(", ", rows);
    }
}
