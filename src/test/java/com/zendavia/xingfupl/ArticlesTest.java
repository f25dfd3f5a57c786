/*
 * Robolectric tests for the 文章 tab and the article screen, run against the test server. They cover
 * paging, title search, opening an article with its messages, and leaving a message. pageSize is a
 * static on MyApplication shared by every test in the run, so the value is captured per instance
 * and restored after each test. row forces a measure and layout pass so a position's view holder
 * exists before the test reads it, and comment adds a message straight to the server's store
 * without going through the app.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.ui.article.controller.ActivityArticleInfo;
import com.zendavia.xingfupl.ui.article.controller.DialogLeaveMessage;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.article.controller.FragmentArticle;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Browse, search and read articles; leave a message on one.
 */
public class ArticlesTest extends ServerTestBase {

    /**
     * Field initialisers run before each test body, so this captures the value before any test
     * changes it.
     */
    private final int pageSize = MyApplication.pageSize;
    private ActivityMultiplePages pages;

    @After
    public void restorePageSize() {
        MyApplication.pageSize = pageSize;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position, laid out as on screen. */
    private static View row(RecyclerView list, int position) {
        // A fixed 1080-wide, 20000-high layout binds every row that fits in that height.
        // findViewHolderForAdapterPosition returns null for a position that does not fit, and
        // reading its itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Logs in and opens the 文章 tab as on a later launch; returns the tab's view once page 1 shows. */
    private View openArticleTab(int rows) {
        login();
        cache().put("isFirstOpenAPP", "no");
        // pages is kept in a field so tests can read the intent that the tab's host activity
        // started.
        pages = start(ActivityMultiplePages.class);
        click(pages.findViewById(R.id.ll_article));
        waitUntil(() -> fragment(pages, FragmentArticle.class) != null);
        View tab = fragment(pages, FragmentArticle.class).getView();
        // rows is the number of rows page 1 must show, which depends on pageSize at the time of
        // the call.
        waitForRows(tab.findViewById(R.id.rv_recycler), rows);
        return tab;
    }

    /** Opens article id and waits until it shows. */
    private static ActivityController<ActivityArticleInfo> openArticle(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityArticleInfo.class).putExtra("id", id);
        // setup runs create, start and resume, and the controller is returned so a test can pause
        // and resume the screen later.
        ActivityController<ActivityArticleInfo> controller = Robolectric.buildActivity(ActivityArticleInfo.class, intent).setup();
        TextView title = controller.get().findViewById(R.id.tv_title);
        // A non-empty title is the sign that the article's answer has arrived.
        waitUntil(() -> title.getText().length() > 0);
        return controller;
    }

    /** A message the seed member left on the article earlier. */
    private void comment(int articleId, String content) {
        // The comment gets a fresh id from the store, belongs to the seed member demo, and is tied
        // to the article through signId.
        Store.Comment c = new Store.Comment();
        c.id = server.store.nextId();
        c.memberId = server.store.memberByName("demo").id;
        c.signName = "helper";
        c.signId = articleId;
        c.content = content;
        c.addtime = Store.now();
        server.store.comments.add(c);
    }

    @Test
    public void articlesPageInAndARowOpensTheArticleWithItsMessages() {
        // With a page size of 3, page 1 shows rows 0 to 2. autoLoadMore then fetches page 2, whose
        // first article lands at position 3, so the list grows to 4 rows.
        MyApplication.pageSize = 3;
        View tab = openArticleTab(3);
        RecyclerView list = tab.findViewById(R.id.rv_recycler);
        assertEquals(3, count(list));
        ((SmartRefreshLayout) tab.findViewById(R.id.srl_refresh)).autoLoadMore();
        waitForRows(list, 4);
        assertEquals("如何陪伴孩子度过青春期", text(row(list, 3), R.id.tv_title));

        // The comment is stored before the article opens, so the article's first message load
        // already includes it.
        comment(101, "受益匪浅");
        clickRow(list, 0);
        Intent intent = next(pages);
        // Row 0 is article 101, and its id reaches the article screen as the int extra "id".
        assertEquals(101, intent.getIntExtra("id", -1));
        ActivityArticleInfo article = start(ActivityArticleInfo.class, intent);
        View root = article.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.tv_title).equals("如何培养孩子的阅读习惯"));
        assertEquals("原创: 幸福编辑部", text(root, R.id.tv_publisher));
        assertEquals("阅读13", text(root, R.id.tv_browse_num));
        RecyclerView messages = article.findViewById(R.id.recycler_view);
        waitForRows(messages, 1);
        assertEquals("受益匪浅", text(row(messages, 0), R.id.tv_content));
    }

    @Test
    public void keywordSearchFiltersArticlesByTitle() {
        View tab = openArticleTab(4);
        RecyclerView list = tab.findViewById(R.id.rv_recycler);
        ((TextView) tab.findViewById(R.id.et_keyword)).setText("孩子");
        click(tab.findViewById(R.id.iv_search));
        waitUntil(() -> count(list) == 2);
        assertEquals("如何培养孩子的阅读习惯", text(row(list, 0), R.id.tv_title));
        assertEquals("如何陪伴孩子度过青春期", text(row(list, 1), R.id.tv_title));
    }

    @Test
    public void leftMessageIsKeptAndListed() {
        login();
        ActivityController<ActivityArticleInfo> controller = openArticle(102);
        ActivityArticleInfo article = controller.get();
        click(article.findViewById(R.id.tv_leave_message));
        DialogLeaveMessage dialog = start(DialogLeaveMessage.class, next(article));
        ((TextView) dialog.findViewById(R.id.et_content)).setText("说得很对");
        click(dialog.findViewById(R.id.tv_confirm));
        // The dialog closes only once the message has been sent, so the store is checked after
        // that.
        waitUntil(dialog::isFinishing);

        assertEquals(1, server.store.comments.size());
        assertEquals(102, server.store.comments.get(0).signId);
        // pause then resume makes the article screen load its messages again, which is how the new
        // message appears without reopening.
        controller.pause().resume();
        RecyclerView messages = article.findViewById(R.id.recycler_view);
        waitForRows(messages, 1);
        assertEquals("说得很对", text(row(messages, 0), R.id.tv_content));
        // The row shows the member's nickname, read from the store rather than typed in by the
        // test.
        assertEquals(server.store.memberByName("demo").nickname, text(row(messages, 0), R.id.tv_name));
    }

    @Test
    public void emptyMessageIsRefused() {
        login();
        ActivityArticleInfo article = openArticle(102).get();
        click(article.findViewById(R.id.tv_leave_message));
        DialogLeaveMessage dialog = start(DialogLeaveMessage.class, next(article));
        // Nothing was typed, so the dialog refuses with a toast, stays open and sends nothing.
        click(dialog.findViewById(R.id.tv_confirm));
        assertEquals(string(R.string.input_leave_message), toast());
        assertFalse(dialog.isFinishing());
    }
}
