/*
 * Supplies six icon/label pairs in a shared static list, plus lookups that map a label to an icon
 * and an icon back to its first character or its 1-based position. getValidateIconDatas fills that
 * list and the lookups only read it, so until it has run once they return their fallbacks (0, "其",
 * "6"). getValidateIconSelectDatas builds a separate fresh list instead.
 */
package cn.com.gallelia.carfinance.module;

import cn.com.gallelia.carfinance.R;

import com.blankj.utilcode.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :实体类 +数据工厂
 */

public class ValidateIconBean {
    public int iconResId;
    public String txt;
    /**
     * Left at 0 by the two-argument constructor; none of the lists built here pass a colour.
     */
    public int textColor = 0;

    public ValidateIconBean(int iconResId, String txt) {
        this.iconResId = iconResId;
        this.txt = txt;
    }

    public ValidateIconBean(int iconResId, String txt, int textColor) {
        this.iconResId = iconResId;
        this.txt = txt;
        this.textColor = textColor;
    }

    private static List<ValidateIconBean> lst;

    public static List<ValidateIconBean> getValidateIconDatas() {
        // A new list is made only when lst is null or empty; otherwise the same object is cleared
        // and refilled, so any list returned earlier shows the fresh entries.
        if (EmptyUtils.isEmpty(lst))
            lst = new ArrayList<>();
        lst.clear();
        lst.add(new ValidateIconBean(R.mipmap.validate_scratch, "划痕"));
        lst.add(new ValidateIconBean(R.mipmap.validate_lack, "缺少"));
        lst.add(new ValidateIconBean(R.mipmap.validate_crack, "裂痕"));
        lst.add(new ValidateIconBean(R.mipmap.validate_sunken, "凹陷"));
        lst.add(new ValidateIconBean(R.mipmap.validate_falloff, "脱落"));
        lst.add(new ValidateIconBean(R.mipmap.validate_other, "其他"));
        return lst;
    }

    public static int getResIdByTxt(String txt) {
        if (EmptyUtils.isEmpty(txt) || EmptyUtils.isEmpty(lst))
            return 0;
        for (ValidateIconBean v : lst) {
            // Prefix match, first hit wins: "划" finds the "划痕" entry, and an unmatched label gives
            // 0.
            if (v.txt.startsWith(txt))
                return v.iconResId;
        }
        return 0;
    }

    public static String getTxtByRes(int res) {
        if (res == 0 || EmptyUtils.isEmpty(lst))
            return "其";
        for (ValidateIconBean v : lst) {
            if (v.iconResId == res)
                return v.txt.substring(0, 1);
        }
        return "其";
    }

    public static String getIndexByRes(int res) {
        if (res == 0 || EmptyUtils.isEmpty(lst))
            return "6";
        for (ValidateIconBean v : lst) {
            if (v.iconResId == res)
                return String.valueOf(lst.indexOf(v) + 1);
        }
        return "6";
    }

    public static List<ValidateIconBean> getValidateIconSelectDatas() {
        // This local list hides the static field, so the shared list is untouched; each call
        // returns a new seven-entry list whose last entry has id 0 and empty text.
        List<ValidateIconBean> lst = new ArrayList<>();
        lst.add(new ValidateIconBean(R.drawable.shape_circle_gray, "划"));
        lst.add(new ValidateIconBean(R.drawable.shape_circle_gray, "缺"));
        lst.add(new ValidateIconBean(R.drawable.shape_circle_gray, "裂"));
        lst.add(new ValidateIconBean(R.drawable.shape_circle_gray, "凹"));
        lst.add(new ValidateIconBean(R.drawable.shape_circle_gray, "脱"));
        lst.add(new ValidateIconBean(R.drawable.shape_circle_gray, "其"));
        lst.add(new ValidateIconBean(0, ""));
        return lst;
    }
}
