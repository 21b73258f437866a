/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): what a badge is placed against (the title's content edges). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/**
 * This stub has only the four content anchors. The library's BadgeAnchor also has the title's own
 * edges and its centre anchors.
 */
public enum BadgeAnchor {
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM
}
