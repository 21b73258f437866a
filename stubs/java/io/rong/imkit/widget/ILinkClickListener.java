/* Stand-in for Rong IM's kit (io.rong.imkit.widget.ILinkClickListener): hears taps on links. */
package io.rong.imkit.widget;

public interface ILinkClickListener {

    /**
     * @return true if the link was handled
     */
    boolean onLinkClick(String link);
}
