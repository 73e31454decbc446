package cn.com.gallelia.carfinance.module;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Row of the sectioned parameter list: a group header (data null) or one item under the group
 * named by head.
 */
public class ParamMultiBean<T> extends SectionEntity<T> {

    public ParamMultiBean(boolean isHead, String head, T data) {
        // The (isHeader, header) constructor is what marks header rows for BaseSectionQuickAdapter.
        super(isHead, head);
        // Header rows pass null data, so getData() returns null for them and getHead() names the
        // group.
        this.t = data;
    }

    public String getHead() {
        return header;
    }

    public T getData() {
        return t;
    }
}
