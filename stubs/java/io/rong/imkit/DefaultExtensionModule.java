/* Stand-in for Rong IM's kit (io.rong.imkit.DefaultExtensionModule): the default input plugins. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        // Only the file plugin here; Rong's default module also adds an image plugin.
        list.add(new FilePlugin());
        return list;
    }
}
