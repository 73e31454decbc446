/*
 * Loads the storage list for one car model into a StorageListView, sending carModelId under the
 * key of the same name. The list goes to showList and failure text goes to onFailure.
 */
package cn.com.gallelia.carfinance.presenter;

import cn.com.gallelia.carfinance.api.ParamsBuilder;
import cn.com.gallelia.carfinance.api.ResultSubscriber;
import cn.com.gallelia.carfinance.presenter.base.BasePresenter;
import cn.com.gallelia.carfinance.module.StorageBean;
import cn.com.gallelia.carfinance.view.StorageListView;

import java.util.List;
import java.util.Map;

public class StoragePresenter extends BasePresenter<StorageListView> {

    public StoragePresenter(StorageListView view) {
        super(view);
    }

    /**
     * 按车型加载列表
     * @param carModelId
     */
    public void loadStorage(String carModelId) {
        // No showLoading here, so onFinish has nothing to close.
        Map<String,Object> params = new ParamsBuilder("carModelId").values(carModelId).build();
        // The presenter keeps no state between calls. Each call starts a new request, and the view
        // receives the whole list each time.
        subscribe(api.getStorageList(params), new ResultSubscriber<List<StorageBean>>() {
            @Override
            public void onSuccess(List<StorageBean> list) {
                view.showList(list);
            }
            @Override
            public void onFailMessage(String msg) {

                view.onFailure(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
