/*
 * Holds an image URL, a resource id and a tag; resId defaults to R.mipmap.validate_car_camera, and
 * getValidateMugDatas returns a new one-entry list.
 */
package cn.com.gallelia.carfinance.module;

import cn.com.gallelia.carfinance.R;

import java.util.ArrayList;
import java.util.List;

public class ValidateMugBean {
    public String imgUrl;
    public int resId;
    public int tag = 0;

    public ValidateMugBean() {
        this.resId = R.mipmap.validate_car_camera;
    }

    public static List<ValidateMugBean> getValidateMugDatas() {
        List<ValidateMugBean> lst = new ArrayList<>();
        lst.add(new ValidateMugBean());
        return lst;
    }
}
