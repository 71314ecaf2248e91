// Stand-in for the Rong Cloud IM kit (not served): the message providers of the chat; the kit's own draw the built-in types.
package io.rong.imkit.config;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spannable;

import java.util.Arrays;

import io.rong.imkit.conversation.messgelist.provider.FileMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.MessageContent;

public class ConversationConfig {
    private final ProviderManager<UiMessage> providers = new ProviderManager<>(Arrays.asList(new TextMessageItemProvider(),
            new ImageMessageItemProvider(), new HQVoiceMessageItemProvider(), new FileMessageItemProvider()), null);

    public void addMessageProvider(IMessageProvider<?> provider) {
        providers.addProvider(provider);
    }

    public void replaceMessageProvider(Class<?> oldProviderClass, IMessageProvider<?> provider) {
        providers.replaceProvider(oldProviderClass, provider);
    }

    public ProviderManager<UiMessage> getProviderManager() {
        return providers;
    }

    /** The list preview of a message, from the provider that draws its type; senderName goes before it where that provider asks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Spannable getSummary(Context context, MessageContent content, String senderName) {
        for (IViewProvider<UiMessage> p : providers.getProviders()) {
            IMessageProvider provider = (IMessageProvider) p;
            if (provider.isSummaryType(content)) {
                Spannable summary = provider.getSummarySpannable(context, content);
                return senderName == null || !provider.showSummaryWithName() ? summary : new SpannableString(senderName + ": " + summary);
            }
        }
        return new SpannableString("");
    }
}
