// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): where one tab and
// its text sit in the tab strip, in px.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mRight;
    public int mContentLeft;
    public int mContentRight;
}
