/*
 * Runs the home page and course screens against the stub server: the banner and sections, the
 * course catalogue with category, keyword and paging, a course's tabs, free and locked chapters,
 * sharing to WeChat and the watch history. Rows are read after layOut binds them, and screens are
 * started with intents built here or captured from the screen before. MyApplication.pageSize is
 * static, so its value at construction is saved and put back after every test, since the paging
 * test shrinks it to one.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.youth.banner.Banner;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.ui.course_classification.controller.ActivityCourseClassification;
import com.zendavia.xingfupl.ui.course_info.controller.activity.ActivityCourse;
import com.zendavia.xingfupl.ui.course_info.controller.view_pager.FragmentBriefIntroduction;
import com.zendavia.xingfupl.ui.course_info.controller.view_pager.FragmentCatalogue;
import com.zendavia.xingfupl.ui.course_info.controller.view_pager.FragmentRelated;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.adapter.AdapterKnowledgeType1;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.adapter.AdapterKnowledgeType2;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.adapter.AdapterKnowledgeType3;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.controller.FragmentHomePage;
import com.zendavia.xingfupl.ui.share.controller.DialogShare;
import com.zendavia.xingfupl.ui.watch_record.controller.ActivityWatchRecord;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Home page, course catalogue, a course and its chapters, sharing, watch
 * history; and the rules of category/keyword filtering, paging and locked chapters.
 */
public class HomeCourseTest extends ServerTestBase {

    /**
     * JUnit creates a new instance for each test, so this reads the page size before that test
     * changes it.
     */
    private final int pageSize = MyApplication.pageSize;

    @After
    public void restorePageSize() {
        MyApplication.pageSize = pageSize;
    }

    private static String text(View root, int id) {
        // Not trimmed; exact text including price spacing is compared.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.rv_recycler);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_recycler);
    }

    private static String rowTitle(RecyclerView list, int position) {
        // Lays the list out first so the holder at the position is bound.
        layOut(list);
        return text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_title);
    }

    /** Lays the list out as clickRow does, so its rows can be read. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** Opens a course and waits until its detail is shown. */
    private ActivityCourse openCourse(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCourse.class).putExtra("courseId", id);
        ActivityCourse course = start(ActivityCourse.class, intent);
        // The title stays empty until the course detail arrives, which marks the screen as ready.
        waitUntil(() -> text(course, R.id.tv_title).length() > 0);
        return course;
    }

    /** Shows the course's catalogue tab and waits for its chapters. */
    private static RecyclerView catalogue(ActivityCourse course) {
        click(course.findViewById(R.id.ll_catalogue));
        RecyclerView chapters = list(fragment(course, FragmentCatalogue.class).getView());
        // The catalogue fragment loads its chapters after its tab is shown, so the list is
        // awaited.
        waitForRows(chapters, 1);
        return chapters;
    }

    private ActivityCourseClassification openCatalogue(String parentTitle) {
        // An empty parentTitle opens the catalogue on no preset category; 精品课程 opens it on that
        // one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCourseClassification.class)
                .putExtra("parentTitle", parentTitle);
        ActivityCourseClassification screen = start(ActivityCourseClassification.class, intent);
        waitForRows(list(screen), 1);
        return screen;
    }

    /** Waits until the list's refresh or load has finished (its header and footer are hidden). */
    private static void waitForLoad(ActivityCourseClassification screen) {
        // Both the refresh header and the load footer must be hidden, so this returns only after a
        // refresh or a load more has finished.
        waitUntil(() -> screen.findViewById(R.id.ch_header).getVisibility() == View.GONE
                && screen.findViewById(R.id.cf_footer).getVisibility() == View.GONE);
    }

    @Test
    public void homePageShowsBannerAndSectionsThatOpenCourses() {
        login();
        ActivityMultiplePages pages = start(ActivityMultiplePages.class);
        View home = fragment(pages, FragmentHomePage.class).getView();
        Banner banner = home.findViewById(R.id.banner);
        // The banner is filled after its data loads; two children are expected.
        waitUntil(() -> banner.getChildCount() == 2);
        assertTrue(banner.getChildAt(0) instanceof ImageView);

        RecyclerView sections = list(home);
        waitForRows(sections, 3);
        layOut(sections);
        assertEquals("名师精选好课", text(sections.findViewHolderForAdapterPosition(0).itemView, R.id.tv_sub_title));
        // Each of the three sections uses a different adapter, and its first course opens ids 1, 3
        // and 4 in turn.
        Class<?>[] layouts = {AdapterKnowledgeType1.class, AdapterKnowledgeType2.class, AdapterKnowledgeType3.class};
        int[] firstCourse = {1, 3, 4};
        for (int i = 0; i < 3; i++) {
            layOut(sections);
            // The inner list is laid out again on each pass because opening a course can leave the
            // sections unbound.
            RecyclerView items = sections.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rv_recycle);
            assertTrue(layouts[i].isInstance(items.getAdapter()));
            clickRow(items, 0);
            Intent intent = next(pages);
            assertEquals(ActivityCourse.class.getName(), intent.getComponent().getClassName());
            assertEquals(firstCourse[i], intent.getIntExtra("courseId", 0));
        }
    }

    @Test
    public void featuredCoursesOpenFromHomeAndACourseOpensFromTheList() {
        login();
        ActivityMultiplePages pages = start(ActivityMultiplePages.class);
        click(fragment(pages, FragmentHomePage.class).getView().findViewById(R.id.ll_vip_curriculum));
        ActivityCourseClassification screen = start(ActivityCourseClassification.class, next(pages));
        RecyclerView courses = list(screen);
        // The featured entry lists the two featured courses, and row 1 opens course 2.
        waitForRows(courses, 2);
        assertEquals(2, count(courses));
        assertEquals("幸福家庭的十堂课", rowTitle(courses, 0));
        assertEquals("亲子沟通的艺术", rowTitle(courses, 1));

        clickRow(courses, 1);
        Intent intent = next(screen);
        assertEquals(ActivityCourse.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("courseId", 0));
    }

    @Test
    public void categoryAndKeywordFilterTheCourses() {
        login();
        ActivityCourseClassification screen = openCatalogue("");
        RecyclerView courses = list(screen);
        clickRow(screen.findViewById(R.id.rv_menu), 1);
        // Menu row 1 is a category holding two courses, 孩子的情绪管理 and 青春期教育指南.
        waitUntil(() -> count(courses) == 2 && rowTitle(courses, 0).equals("孩子的情绪管理"));
        assertEquals("青春期教育指南", rowTitle(courses, 1));

        // The keyword is searched within the category last chosen.
        ((EditText) screen.findViewById(R.id.et_keyword)).setText("情绪");
        click(screen.findViewById(R.id.iv_search));
        waitUntil(() -> count(courses) == 1);
        assertEquals("孩子的情绪管理", rowTitle(courses, 0));

        ((EditText) screen.findViewById(R.id.et_keyword)).setText("沟通");
        click(screen.findViewById(R.id.iv_search));
        // 沟通 matches only 亲子沟通的艺术, which is outside the chosen category, so the list empties.
        waitUntil(() -> count(courses) == 0);
    }

    @Test
    public void loadMoreAddsPagesUntilTheEndAndRefreshStartsOver() {
        // A page size of one makes each load more add exactly one course, so the pages can be
        // counted.
        MyApplication.pageSize = 1;
        login();
        ActivityCourseClassification screen = openCatalogue("精品课程");
        RecyclerView courses = list(screen);
        SmartRefreshLayout refresh = screen.findViewById(R.id.srl_refresh);
        waitForLoad(screen);
        assertEquals(1, count(courses));

        // autoLoadMore returns true only when it starts a load, so this also checks loading more
        // is still allowed.
        assertTrue(refresh.autoLoadMore());
        waitForLoad(screen);
        assertEquals(2, count(courses));
        assertEquals("亲子沟通的艺术", rowTitle(courses, 1));

        // Past the last page the server answers an empty page and the list stays as it is.
        assertTrue(refresh.autoLoadMore());
        waitForLoad(screen);
        assertEquals(2, count(courses));

        // Choosing menu row 0 refreshes from the first page, so the list drops back to one course.
        clickRow(screen.findViewById(R.id.rv_menu), 0);
        waitForLoad(screen);
        assertEquals(1, count(courses));
        assertEquals("幸福家庭的十堂课", rowTitle(courses, 0));
    }

    @Test
    public void courseShowsItsTabsAndAFreeChapterPlaysTheServersMedia() {
        login();
        ActivityCourse course = openCourse(1);
        assertEquals("幸福家庭的十堂课", text(course, R.id.tv_title));
        // The price is shown with a space after the currency sign and one decimal place.
        assertEquals("¥ 99.0", text(course, R.id.tv_price));
        assertEquals("已完结", text(course, R.id.tv_update));
        assertTrue(text(fragment(course, FragmentBriefIntroduction.class).getView(), R.id.tv_html)
                .contains("十堂课带你学会经营幸福家庭"));

        RecyclerView chapters = catalogue(course);
        assertEquals(3, count(chapters));
        assertEquals("第一课 认识家庭", rowTitle(chapters, 0));
        clickRow(chapters, 0);
        PlayerView video = course.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertNotNull(video.getPlayer());
        // A free chapter shows the player and loads the server's sample audio as its current media
        // item.
        assertEquals(server.baseUrl() + "/static/sample.wav",
                video.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        click(course.findViewById(R.id.ll_related));
        RecyclerView related = list(fragment(course, FragmentRelated.class).getView());
        waitForRows(related, 1);
        assertEquals("亲子沟通的艺术", rowTitle(related, 0));
        clickRow(related, 0);
        // The related tab lists course 2, and tapping it starts that course.
        assertEquals(2, next(course).getIntExtra("courseId", 0));
    }

    @Test
    public void lockedChapterAsksToBuyAndPlaysNothing() {
        login();
        ActivityCourse course = openCourse(1);
        RecyclerView chapters = catalogue(course);
        clickRow(chapters, 1);
        // Chapter 1 is locked: the tap only shows a toast, and the player stays hidden and is
        // never created.
        assertEquals("请购买课程", toast());
        assertEquals(View.GONE, course.findViewById(R.id.video_view).getVisibility());
        assertNull(((PlayerView) course.findViewById(R.id.video_view)).getPlayer());
    }

    @Test
    public void shareCourseSendsPageAndDownloadedImageToWeChat() throws Exception {
        // WeChat must appear installed before sharing, as the share sends to its package.
        installWeChat();
        login();
        ActivityCourse missing = start(ActivityCourse.class, new Intent(RuntimeEnvironment.getApplication(),
                ActivityCourse.class).putExtra("courseId", 99));
        waitForToast("课程不存在");
        click(missing.findViewById(R.id.toolbar_share));
        // With course 99 unknown, the share button starts nothing.
        assertNull(shadowOf(missing).getNextStartedActivity());

        ActivityCourse course = openCourse(1);
        click(course.findViewById(R.id.toolbar_share));
        DialogShare share = start(DialogShare.class, next(course));
        // The share dialog shows a loading dialog while it fetches the course image; the moments
        // button is used only after that closes.
        waitUntil(() -> !DialogLoading.with(share).isShowing());
        click(share.findViewById(R.id.ll_share_moments));

        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        // The request is rebuilt from the extras sent to WeChat to check its scene, title, page
        // URL and thumbnail.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("幸福家庭的十堂课", req.message.title);
        assertEquals(server.baseUrl() + "/share/course?id=1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);
        // Sharing closes the dialog.
        assertTrue(share.isFinishing());

        // A picture far under the 500 KB limit is kept as it is, not lowered to JPEG quality 20.
        int[] pixels = new int[64 * 64];
        // The int product wraps around and gives scattered colours with alpha forced opaque; such
        // noise would change under JPEG, so identical pixels afterwards prove the 64 by 64 image,
        // 16384 bytes at four bytes each, came back unchanged.
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | (i * 7919 * 7919);
        Bitmap thumb = DialogShare.compressionBmp(Bitmap.createBitmap(pixels, 64, 64, Bitmap.Config.ARGB_8888), 500);
        int[] kept = new int[pixels.length];
        thumb.getPixels(kept, 0, 64, 0, 0, 64, 64);
        assertArrayEquals(pixels, kept);
    }

    @Test
    public void watchHistoryListsPlayedCoursesNewestFirstAndOpensThem() {
        login();
        // Playing the first chapter of course 1 and then of course 3 records two watches in that
        // order.
        clickRow(catalogue(openCourse(1)), 0);
        clickRow(catalogue(openCourse(3)), 0);

        ActivityWatchRecord history = start(ActivityWatchRecord.class);
        RecyclerView rows = list(history);
        waitForRows(rows, 2);
        assertEquals(2, count(rows));
        // Newest first: course 3's chapter 认识情绪 is above course 1's, and tapping it opens course
        // 3.
        assertEquals("认识情绪", rowTitle(rows, 0));
        assertEquals("第一课 认识家庭", rowTitle(rows, 1));
        clickRow(rows, 0);
        Intent intent = next(history);
        assertEquals(ActivityCourse.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("courseId", 0));
    }
}
