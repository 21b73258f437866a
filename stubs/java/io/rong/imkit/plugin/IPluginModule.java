/* Stand-in for Rong IM's kit (io.rong.imkit.plugin.IPluginModule): a plugin of the chat input. The
   stand-in chat screen shows text only, so plugins are only listed. */
package io.rong.imkit.plugin;

/**
 * Declares no methods, whereas Rong IM's plugin interface asks for an icon, a title and a click
 * action.
 */
public interface IPluginModule {
}
