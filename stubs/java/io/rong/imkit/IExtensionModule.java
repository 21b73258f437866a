/* Stand-in for Rong IM's kit (io.rong.imkit.IExtensionModule): a module that adds plugins to the chat
   input. */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
