// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): the mark drawn
// under the selected tab, moved along as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each tab (and its text) is, in the navigator's tab strip. */
    void onPositionDataProvide(List<PositionData> dataList);
}
