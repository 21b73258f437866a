/* Stand-in for Rong IM's kit (io.rong.imkit.widget.provider.FilePlugin): the send-a-file plugin. */
package io.rong.imkit.widget.provider;

import io.rong.imkit.plugin.IPluginModule;

/**
 * Empty here, whereas Rong IM's FilePlugin supplies an icon, a title and a file picker.
 */
public class FilePlugin implements IPluginModule {
}
