// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here): a title view that
// tells where its text sits, so an indicator can be as wide as the text.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    /** Left edge of the text, in px from the view's own left edge. */
    int getContentLeft();

    /** Right edge of the text, in px from the view's own left edge. */
    int getContentRight();
}
