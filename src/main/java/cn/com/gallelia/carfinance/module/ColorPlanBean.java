/*
 * Pairs a color name with a selected flag, both set through the only constructor and changeable
 * afterwards.
 */
package cn.com.gallelia.carfinance.module;

public class ColorPlanBean {
    private String colorName;
    private boolean select;

    public ColorPlanBean(String colorName, boolean select) {
        this.colorName = colorName;
        this.select = select;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * Changes only this entry; clearing other entries' flags is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
