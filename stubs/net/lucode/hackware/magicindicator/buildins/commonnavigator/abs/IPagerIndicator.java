// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served: only the
// members the app calls, written from its callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Marks the selected tab. */
public interface IPagerIndicator {

    void onPageSelected(int position, int totalCount);
}
