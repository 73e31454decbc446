/*
 * Binds a PlaceholderListView to the base presenter and adds no requests of its own.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.PlaceholderListView;

public class BlankPresenter extends BasePresenter<PlaceholderListView> {

    public BlankPresenter(PlaceholderListView view) {
        super(view);
    }
}
