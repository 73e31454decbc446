/*
 * Connects a ChoosePayActivity to its layout. bind finds each required view by id and casts it to
 * its field's type. It also attaches click handlers for the ali, wechat and change rows and for
 * the commit button. Each findRequiredView call carries a description of the field, and of the
 * method where there is one, for the error raised when that view is missing. unbind sets every
 * bound field back to null so the activity no longer holds the views.
 */
package cn.com.gallelia.carfinance.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.com.gallelia.carfinance.R;

public class ChoosePayActivity$$ViewBinder<T extends cn.com.gallelia.carfinance.ui.activities.ChoosePayActivity>
    implements ButterKnife.ViewBinder<T>
{

    public ChoosePayActivity$$ViewBinder()
    {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source)
    {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.mMultiStateView = finder.castView(finder.findRequiredView(source, R.id.multiStateView, "field 'mMultiStateView'"), R.id.multiStateView, "field 'mMultiStateView'");
        target.tvPayAmount = finder.castView(finder.findRequiredView(source, R.id.tv_payAmount, "field 'tvPayAmount'"), R.id.tv_payAmount, "field 'tvPayAmount'");
        target.ivAli = finder.castView(finder.findRequiredView(source, R.id.iv_ali, "field 'ivAli'"), R.id.iv_ali, "field 'ivAli'");
        // One lookup serves both the llAli field and the llAli() handler, so the description names
        // both.
        View view = finder.findRequiredView(source, R.id.ll_ali, "field 'llAli' and method 'llAli'");
        target.llAli = finder.castView(view, R.id.ll_ali, "field 'llAli'");
        // The debouncing listener keeps a quick double tap from running llAli() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.llAli();
            }

        });
        target.ivWechat = finder.castView(finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'"), R.id.iv_wechat, "field 'ivWechat'");
        // The view variable is reused for each clickable row. It is reassigned before each
        // setOnClickListener so each handler lands on its own row.
        view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'llWechat'");
        target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.llWechat();
            }

        });
        target.ivChange = finder.castView(finder.findRequiredView(source, R.id.iv_change, "field 'ivChange'"), R.id.iv_change, "field 'ivChange'");
        view = finder.findRequiredView(source, R.id.ll_change, "field 'llChange' and method 'llChange'");
        target.llChange = finder.castView(view, R.id.ll_change, "field 'llChange'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.llChange();
            }

        });
        target.tvIssue = finder.castView(finder.findRequiredView(source, R.id.tv_issue, "field 'tvIssue'"), R.id.tv_issue, "field 'tvIssue'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        // Debounced so that a double tap on commit does not start two payment calls through
        // commit().
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view)
            {
                target.commit();
            }

        });
        target.tvChange = finder.castView(finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'"), R.id.tv_change, "field 'tvChange'");
        target.tvBalanceDivide = finder.castView(finder.findRequiredView(source, R.id.tv_balance_divide, "field 'tvBalanceDivide'"), R.id.tv_balance_divide, "field 'tvBalanceDivide'");
    }

    @Override
    public void unbind(T t)
    {
        // Clears all thirteen bound fields, matching every assignment in bind.
        t.tvTitle = null;
        t.mMultiStateView = null;
        t.tvPayAmount = null;
        t.ivAli = null;
        t.llAli = null;
        t.ivWechat = null;
        t.llWechat = null;
        t.ivChange = null;
        t.llChange = null;
        t.tvIssue = null;
        t.tvCommit = null;
        t.tvChange = null;
        t.tvBalanceDivide = null;
    }
}
