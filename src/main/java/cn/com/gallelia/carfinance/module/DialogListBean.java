package cn.com.gallelia.carfinance.module;

/**
 * Option row of a filter drop-down: shown text, selection flag and the id sent as the filter value.
 */
public class DialogListBean {

    private String content;
    private boolean select;
    private String id;

    /**
     * select is the only mutable field, so the tick can move without rebuilding rows.
     */
    public DialogListBean(String content, boolean select, String id) {
        this.content = content;
        this.select = select;
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }
}
