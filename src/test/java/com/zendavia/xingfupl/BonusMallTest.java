/*
 * Robolectric tests for the points mall against the test server. They check the balance, both
 * goods grids, a product page, the mall's links to other screens, and the goods list filtered by
 * category and by keyword. openMall starts the mall and waits on one condition covering the
 * balance text and both grids, since each part loads separately. nextClass reads only the class
 * name of the next intent the screen started, for screens the test does not need to start.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.ui.bonus_mall.controller.ActivityBonusMall;
import com.zendavia.xingfupl.ui.bonus_mall.controller.ActivityBonusMallList;
import com.zendavia.xingfupl.ui.bonus_mall.controller.ActivityExchangeRecord;
import com.zendavia.xingfupl.ui.bonus_mall.controller.ActivityMerchandise;
import com.zendavia.xingfupl.ui.bonus_mall.controller.DialogPointRules;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPointDetail;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPointRanking;

import org.junit.Test;

/**
 * The points mall, its goods list by category and keyword, and a product.
 */
public class BonusMallTest extends ServerTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextClass(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    /** Opens the mall and waits until its balance and both grids have answered. */
    private ActivityBonusMall openMall(String point, int affordable) {
        ActivityBonusMall mall = start(ActivityBonusMall.class);
        RecyclerView convertible = mall.findViewById(R.id.rv_convertible);
        // point is the exact balance text, and affordable is the row count expected in the
        // convertible grid. The hot grid must always show 4 rows.
        waitUntil(() -> point.equals(text(mall, R.id.tv_point)) && count(convertible) == affordable
                && count(mall.findViewById(R.id.rv_hot)) == 4);
        return mall;
    }

    @Test
    public void mallShowsBalanceAndGoodsAndOpensAProduct() {
        login();
        ActivityBonusMall mall = openMall("55", 2);
        // Hot row 3 carries product id 4, which the product screen shows as 钢笔礼盒 at 200.0积分.
        clickRow(mall.findViewById(R.id.rv_hot), 3);
        Intent intent = next(mall);
        assertEquals(4, intent.getIntExtra("id", -1));

        ActivityMerchandise product = start(ActivityMerchandise.class, intent);
        waitUntil(() -> "钢笔礼盒".equals(text(product, R.id.tv_title)));
        assertEquals("200.0积分", text(product, R.id.tv_price));
        assertEquals("钢笔一支,附墨水一瓶。", text(product, R.id.tv_html).trim());
        // Exchange only shows the 建设中 toast here and leaves the product screen open.
        click(product.findViewById(R.id.tv_exchange_immediately));
        assertEquals("建设中", toast());

        // For the rules dialog and the exchange record, start fails unless the intent names that
        // class. For the point detail and ranking screens only the class name is compared.
        click(mall.findViewById(R.id.tv_rules));
        start(DialogPointRules.class, next(mall));
        click(mall.findViewById(R.id.ll_exchange_record));
        start(ActivityExchangeRecord.class, next(mall));
        click(mall.findViewById(R.id.ll_point_detail));
        assertEquals(ActivityMyPointDetail.class.getName(), nextClass(mall));
        click(mall.findViewById(R.id.ll_ranking));
        assertEquals(ActivityMyPointRanking.class.getName(), nextClass(mall));
    }

    @Test
    public void goodsListFiltersByCategoryAndKeyword() {
        login();
        ActivityBonusMall mall = openMall("55", 2);
        click(mall.findViewById(R.id.ll_merchandise_list));
        ActivityBonusMallList list = start(ActivityBonusMallList.class, next(mall));
        RecyclerView menu = list.findViewById(R.id.rv_menu);
        RecyclerView goods = list.findViewById(R.id.recycler);
        // The menu must show 3 categories and the goods list all 4 goods before any filter is
        // applied.
        waitUntil(() -> count(menu) == 3 && count(goods) == 4);

        // Choosing menu row 2 narrows the goods to 2, and the first of them is id 3.
        clickRow(menu, 2);
        waitUntil(() -> count(goods) == 2);
        clickRow(goods, 0);
        assertEquals(3, next(list).getIntExtra("id", -1));

        ((EditText) list.findViewById(R.id.et_keyword)).setText("钢笔");
        click(list.findViewById(R.id.iv_search));
        waitUntil(() -> count(goods) == 1);
        clickRow(goods, 0);
        assertEquals(4, next(list).getIntExtra("id", -1));
    }

}
