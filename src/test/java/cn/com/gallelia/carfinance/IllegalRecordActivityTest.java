/*
 * Robolectric tests of the violation list and its detail screen, with a member logged in before
 * each test. The list first shows ten rows, and a load-more brings the total to eleven. Tapping a
 * row starts the detail, which is built from that Intent and fetches the record itself. A detail
 * opened for a record outside the member's list ends in the error state with a not-found toast.
 */
package cn.com.gallelia.carfinance;

import static cn.com.gallelia.carfinance.OrderScreens.click;
import static cn.com.gallelia.carfinance.OrderScreens.row;
import static cn.com.gallelia.carfinance.OrderScreens.started;
import static cn.com.gallelia.carfinance.OrderScreens.text;
import static cn.com.gallelia.carfinance.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.com.gallelia.carfinance.module.IllegalBean;
import cn.com.gallelia.carfinance.ui.activities.IllegalDetailActivity;
import cn.com.gallelia.carfinance.ui.activities.IllegalRecordActivity;

import com.google.gson.Gson;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IllegalRecordActivityTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.login("13700000902");
    }

    @Test
    public void violationsArePagedAndARowOpensItsDetail() throws Exception {
        IllegalRecordActivity activity = Robolectric.buildActivity(IllegalRecordActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv);
        // The first page brings ten rows and the load-more adds one, eleven in all.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The first row's fine is shown with a currency sign, while the detail shows the same
        // amount with a yuan suffix. Row 5's order type comes from a later record.
        assertEquals("超速", text(row(list, 0), R.id.tv_address));
        assertEquals("￥200", text(row(list, 0), R.id.tv_money));
        assertEquals("长租", text(row(list, 5), R.id.tv_ordertype));

        click(row(list, 0));
        Intent intent = started(activity, IllegalDetailActivity.class);
        // The detail is built from the started Intent. A non-empty fine text marks that its own
        // request has been answered.
        final IllegalDetailActivity detail = Robolectric.buildActivity(IllegalDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.tv_money).length() > 0);
        assertEquals("200元", text(detail, R.id.tv_money));
        assertEquals("3分", text(detail, R.id.tv_core));
        assertEquals("二环南路西段", text(detail, R.id.tv_address));
        assertEquals("未处理", text(detail, R.id.tv_state));
        assertEquals("驾驶机动车超过规定时速 20% 以下", text(detail, R.id.tv_content));
        assertEquals("未缴费", text(detail, R.id.tv_paytype));
    }

    @Test
    public void anotherMembersViolationShowsTheErrorView() throws Exception {
        // The bean parsed from JSON has only illegalId set, so the detail has just that id to ask
        // the backend for.
        IllegalBean other = new Gson().fromJson("{\"illegalId\":\"I12\"}", IllegalBean.class);
        Intent intent = new Intent().putExtra("data", other);
        IllegalDetailActivity detail = Robolectric.buildActivity(IllegalDetailActivity.class, intent).setup().get();
        final MultiStateView state = (MultiStateView) detail.findViewById(R.id.multiStateView);
        // The error view appears only after the backend refuses the id, hence the wait.
        waitFor(() -> state.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        assertEquals("违章记录不存在", ShadowToast.getTextOfLatestToast());
    }
}
