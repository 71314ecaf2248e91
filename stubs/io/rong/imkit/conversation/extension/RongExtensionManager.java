// Stand-in for the Rong Cloud IM kit (not served): the plugins offered under the chat's "+" button.
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();

    private final List<IPluginModule> plugins = new ArrayList<>();

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    /** Takes the place of a plugin of the same class. */
    public void addPluginModule(IPluginModule plugin) {
        plugins.removeIf(p -> p.getClass() == plugin.getClass());
        plugins.add(plugin);
    }

    public List<IPluginModule> getPluginModules() {
        return plugins;
    }
}
