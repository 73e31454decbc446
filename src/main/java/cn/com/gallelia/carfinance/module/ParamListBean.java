/*
 * Wraps one group of car parameters for a sectioned list. The constructor hands an untyped data
 * object to SectionEntity, and groupName and paramList are filled in afterwards through setters.
 */
package cn.com.gallelia.carfinance.module;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class ParamListBean extends SectionEntity implements Serializable {
    private String groupName; //分组名称
    private List<CarDetail.ParamList> paramList;

    /**
     * This is the only constructor, so every instance starts with groupName and paramList null.
     */
    public ParamListBean(Object data) {
        super(data);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<CarDetail.ParamList> getParamList() {
        return paramList;
    }

    public void setParamList(List<CarDetail.ParamList> paramList) {
        this.paramList = paramList;
    }
}
