package cn.com.gallelia.carfinance.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager inside a scrolling page that takes the height of the page now shown: each page
 * registers its root view under its position (setViewForPosition), and setPosition picks the
 * page whose height the pager measures to.
 */
public class CustomViewPager extends ViewPager {

    private final Map<Integer, View> pageViews = new HashMap<>();
    private int position;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewForPosition(View view, int position) {
        // A later view for the same position replaces the earlier one.
        pageViews.put(position, view);
    }

    public void setPosition(int position) {
        this.position = position;
        // Measures again so the pager takes the new page's height.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(position);
        if (page != null) {
            // With unlimited height, the page reports its full content height.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The pager is fixed to that height; with no view registered for the position, it
            // measures like a normal ViewPager.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
