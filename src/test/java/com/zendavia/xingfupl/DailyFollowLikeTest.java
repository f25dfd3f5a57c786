/*
 * Drives the daily-progress feed and a poster's home page against the stub server to check that
 * follow state, fan counts and likes agree between the two screens and persist on the server. Each
 * test seeds members and posts straight into the server's store, logs in, starts one feed, and
 * opens the home page through the intent the feed emits when a row's avatar is tapped. That intent
 * is started again later to prove a change survived a fresh load rather than only updating the
 * open screen. Row, list and text helpers come from DailyProgressTest.
 */
package com.zendavia.xingfupl;

import static com.zendavia.xingfupl.DailyProgressTest.list;
import static com.zendavia.xingfupl.DailyProgressTest.member;
import static com.zendavia.xingfupl.DailyProgressTest.row;
import static com.zendavia.xingfupl.DailyProgressTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.server.DailyApi;
import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyMyHome;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyProgress;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Follow and unfollow a poster, like a post from the poster's home page.
 */
public class DailyFollowLikeTest extends ServerTestBase {
    /**
     * Holds the only feed a test starts so destroyFeed can tear it down; every test here calls
     * feed() once, so a second call would replace the controller before it is destroyed.
     */
    private ActivityController<ActivityDailyProgress> controller;

    /** The feed subscribes to the EventBus until destroyed, so no test leaves one behind. */
    @After
    public void destroyFeed() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ActivityDailyProgress feed() {
        controller = Robolectric.buildActivity(ActivityDailyProgress.class).setup();
        return controller.get();
    }

    /** Opens the home page of the author of the feed row. */
    private static Intent home(ActivityDailyProgress feed, RecyclerView list, int position) {
        // The avatar in the row is the control that leads to the home page; the captured intent
        // carries the author's id and is reused to reopen the same page.
        click(row(list, position).findViewById(R.id.img_head_image));
        return next(feed);
    }

    /**
     * Waits on the home page's own post list, which holds only the author's posts, not the feed's
     * rows.
     */
    private static RecyclerView posts(ActivityDailyMyHome home, int rows) {
        RecyclerView posts = home.findViewById(R.id.rv_recycler);
        waitForRows(posts, rows);
        return posts;
    }

    @Test
    public void followAndUnfollowFromFeedAndHomePage() {
        Store.Member li = member(server, "小李");
        DailyApi.posted(server, li.id, "<p>小李的进步</p>", 0);
        login();
        ActivityDailyProgress feed = feed();
        // The seeded store already has three feed posts (other tests see 共计3条 with nothing added),
        // so one extra post makes four rows.
        RecyclerView list = list(feed, 4);
        assertEquals("关注", text(row(list, 0), R.id.tv_attention));
        click(row(list, 0).findViewById(R.id.tv_attention));
        // Following in the feed flips this row's button label to 取消关注 once the server answers.
        waitUntil(() -> text(row(list, 0), R.id.tv_attention).equals("取消关注"));

        Intent intent = home(feed, list, 0);
        ActivityDailyMyHome home = start(ActivityDailyMyHome.class, intent);
        posts(home, 1);
        View header = home.getWindow().getDecorView();
        // The home page reflects the follow made in the feed, and the author now has one fan, the
        // logged-in member.
        assertEquals("取消关注", text(header, R.id.btn_attention));
        assertEquals("1", text(header, R.id.tv_fans));
        click(home.findViewById(R.id.btn_attention));
        // The home page uses the label +关注 for the unfollowed state, unlike the feed's 关注.
        waitUntil(() -> text(header, R.id.btn_attention).equals("+关注"));

        // A second home page started from the same intent reloads from the server, so the restored
        // +关注 label and zero fans show the unfollow was stored.
        ActivityDailyMyHome again = start(ActivityDailyMyHome.class, intent);
        posts(again, 1);
        assertEquals("+关注", text(again.getWindow().getDecorView(), R.id.btn_attention));
        assertEquals("0", text(again.getWindow().getDecorView(), R.id.tv_fans));
    }

    @Test
    public void followedTabListsOnlyFollowedAuthors() {
        Store.Member li = member(server, "小李");
        Store.Member wang = member(server, "小王");
        DailyApi.posted(server, li.id, "<p>小李一</p>", 1);
        DailyApi.posted(server, li.id, "<p>小李二</p>", 0);
        DailyApi.posted(server, wang.id, "<p>小王</p>", 0);
        login();
        ActivityDailyProgress feed = feed();
        // Three added posts plus the three seeded ones give six rows; 小李's newer post sits at row
        // 1, below the post by 小王 that was added after it.
        RecyclerView list = list(feed, 6);
        assertEquals("小李", text(row(list, 1), R.id.tv_nickname));
        click(row(list, 1).findViewById(R.id.tv_attention));
        waitUntil(() -> text(row(list, 1), R.id.tv_attention).equals("取消关注"));

        click(feed.findViewById(R.id.ll_attention));
        // The followed tab keeps only 小李's two posts: 小李二 from today first, then 小李一 from one day
        // ago.
        waitUntil(() -> count(list) == 2);
        assertEquals("小李二", text(row(list, 0), R.id.tv_html));
        assertEquals("小李", text(row(list, 1), R.id.tv_nickname));

        click(row(list, 0).findViewById(R.id.tv_attention));
        waitUntil(() -> text(row(list, 0), R.id.tv_attention).equals("关注"));
        // After unfollowing from inside the followed tab, reloading that tab leaves no rows.
        click(feed.findViewById(R.id.ll_attention));
        waitUntil(() -> count(list) == 0);
    }

    @Test
    public void likeOnHomePageLikesTheTappedPost() {
        Store.Member li = member(server, "小李");
        Store.Member wang = member(server, "小王");
        DailyApi.posted(server, li.id, "<p>小李一</p>", 1);
        DailyApi.posted(server, li.id, "<p>小李二</p>", 0);
        DailyApi.posted(server, wang.id, "<p>小王</p>", 0);
        login();
        ActivityDailyProgress feed = feed();
        RecyclerView list = list(feed, 6);
        Intent intent = home(feed, list, 1);
        // On 小李's home page row 0 is 小李二 and row 1 is the older 小李一.
        RecyclerView posts = posts(start(ActivityDailyMyHome.class, intent), 2);
        assertEquals("小李一", text(row(posts, 1), R.id.tv_html));
        assertEquals("点赞0", text(row(posts, 1), R.id.tv_praise));

        click(row(posts, 1).findViewById(R.id.tv_praise));
        // The like is made on the home page, but the wait is on the feed still open beneath it:
        // feed row 2 (小李一) turns to 已点赞1 while row 1 (小李二) stays at 点赞0, so only the tapped post
        // changed.
        waitUntil(() -> text(row(list, 2), R.id.tv_praise).equals("已点赞1"));
        assertEquals("小李一", text(row(list, 2), R.id.tv_html));
        assertEquals("点赞0", text(row(list, 1), R.id.tv_praise));

        // Reopening the home page shows the like stored on the server for post 1 only.
        RecyclerView again = posts(start(ActivityDailyMyHome.class, intent), 2);
        assertEquals("已点赞1", text(row(again, 1), R.id.tv_praise));
        assertEquals("点赞0", text(row(again, 0), R.id.tv_praise));
    }

    @Test
    public void secondLikeIsNotCountedTwice() {
        Store.Member li = member(server, "小李");
        DailyApi.posted(server, li.id, "<p>小李的进步</p>", 0);
        login();
        ActivityDailyProgress feed = feed();
        RecyclerView list = list(feed, 4);
        Intent intent = home(feed, list, 0);
        RecyclerView posts = posts(start(ActivityDailyMyHome.class, intent), 1);
        click(row(posts, 0).findViewById(R.id.tv_praise));
        waitUntil(() -> text(row(list, 0), R.id.tv_praise).equals("已点赞1"));

        click(row(posts, 0).findViewById(R.id.tv_praise));
        // A second tap on an already liked post shows the 已点赞 toast instead of counting again, so
        // both the feed row and a reloaded home page stay at 1.
        waitForToast("已点赞");
        assertEquals("已点赞1", text(row(list, 0), R.id.tv_praise));
        RecyclerView again = posts(start(ActivityDailyMyHome.class, intent), 1);
        assertEquals("已点赞1", text(row(again, 0), R.id.tv_praise));
    }
}
