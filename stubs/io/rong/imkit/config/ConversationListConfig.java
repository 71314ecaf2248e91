// Stand-in for the Rong Cloud IM kit (not served): the conversation providers of the list.
package io.rong.imkit.config;

import java.util.Collections;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.ProviderManager;

public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> providers =
            new ProviderManager<>(Collections.singletonList(new PrivateConversationProvider()), new BaseConversationProvider());

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return providers;
    }
}
