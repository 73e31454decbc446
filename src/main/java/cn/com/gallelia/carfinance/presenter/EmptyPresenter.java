/*
 * Binds a PlaceholderView to the base presenter and adds no requests of its own.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.view.PlaceholderView;

public class EmptyPresenter extends BasePresenter<PlaceholderView> {

    public EmptyPresenter(PlaceholderView view) {
        super(view);
    }
}
