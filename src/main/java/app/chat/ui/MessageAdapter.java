package app.chat.ui;

import A.x_2;

import V1.V_2;
import V1.y_2;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.google.android.gms.internal.measurement.f1_2;

import app.data.ChatEntity;

import g8.s_2;
import g8.t_2;
import g8.u_2;
import g8.v_2;
import g8.w_2;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.listeners.ChatActionHandler;
import listeners.ChatItemClickHandler;

import m.u1_2;

import ads.banner.c0_2;

/**
 * RecyclerView adapter for the chat list. Messages with isSender set use the sender layout. All
 * others use the receiver layout, whose text is rendered as markdown.
 */
public final class MessageAdapter extends y_2 {
    public x_2 markwon;
    public final x7.e_2 deleteCallback;
    public final x7.c_2 itemClickHandler;
    public final ArrayList messages;

    public MessageAdapter(ArrayList arrayList, ChatActionHandler deleteCallback, ChatItemClickHandler itemClickCallback) {
        this.messages = arrayList;
        this.deleteCallback = deleteCallback;
        this.itemClickHandler = itemClickCallback;
    }

    @Override
    public final int a() {
        // One row per entry in the shared messages list. The list is not copied, so changes by the
        // caller show up on the next refresh.
        return this.messages.size();
    }

    @Override
    public final int c(int position) {
        // View type 1 is a sender row and 2 is a receiver row. f() inflates the sender layout only
        // for 1, so any other value gets the receiver layout.
        return ((ChatEntity) this.messages.get(position)).isSender ? 1 : 2;
    }

    @Override
    public final void e(V_2 holder, int position) {
        if (holder instanceof SenderViewHolder) {
            SenderViewHolder senderHolder = (SenderViewHolder) holder;
            Object obj = this.messages.get(position);
            y7.k_2.e("get(...)", obj);
            ChatEntity item = (ChatEntity) obj;
            senderHolder.messageView.setText(item.message);
            View attachmentLayout = senderHolder.attachmentLayout;
            String fileName = item.fileName;
            // A null fileName hides the attachment block. An empty but non-null name still shows
            // it.
            if (fileName != null) {
                attachmentLayout.setVisibility(0);
                senderHolder.fileNameView.setText(fileName);
                senderHolder.fileSizeView.setText(item.fileSize);
                View messageActions = senderHolder.messageBubble;

                // With an attachment and no text, the text bubble is hidden so no empty bubble is
                // drawn.
                if (item.message.length() == 0) {
                    messageActions.setVisibility(View.GONE);

                } else {
                    messageActions.setVisibility(View.VISIBLE);

                }


            } else {
                attachmentLayout.setVisibility(8);
                // The bubble must be made visible again here because a recycled holder may have
                // hidden it for an attachment-only message.
                senderHolder.messageBubble.setVisibility(0);
            }
            return;
        }
        if (holder instanceof ReceiverViewHolder) {
            ReceiverViewHolder receiverHolder = (ReceiverViewHolder) holder;
            Object obj = this.messages.get(position);
            y7.k_2.e("get(...)", obj);
            ChatEntity item = (ChatEntity) obj;
            MessageAdapter adapter = receiverHolder.adapter;
            x_2 renderMarkdown = adapter.markwon;
            // markwon is only assigned in f(), so binding a receiver row before any holder was
            // created throws here.
            if (renderMarkdown == null) {
                y7.k_2.k("markwon");
                throw null;
            }
            // The message is trimmed first, so leading and trailing blank lines never reach the
            // parser.
            String text = G7.h_2.v0(item.message).toString();
            List<c7.c_2> plugins = (List) renderMarkdown.e;
            for (c7.c_2 plugin : plugins) {
                plugin.getClass();
            }
            w2.g_2 parserBuilder = (w2.g_2) renderMarkdown.c;
            parserBuilder.getClass();
            if (text == null) {
                throw new NullPointerException("input must not be null");
            }
            LinkedHashSet linkedHashSet = d8.h_2.p;
            ArrayList blockParsers = (ArrayList) parserBuilder.t_3;
            ArrayList delimiterProcessors = (ArrayList) parserBuilder.u;
            t5.e_2 inlineParserFactory = (t5.e_2) parserBuilder.v;
            d8.h_2 documentParser = new d8.h_2(blockParsers, inlineParserFactory, delimiterProcessors);
            // Feed the text to the parser line by line; "\r\n" counts as one line break
            int lineStart = 0;
            while (true) {
                int length = text.length();
                int lineEnd = lineStart;
                while (true) {
                    if (lineEnd >= length) {
                        lineEnd = -1;
                        break;
                    }
                    char charAt = text.charAt(lineEnd);
                    if (charAt == '\n' || charAt == '\r') {
                        break;
                    }
                    lineEnd++;
                }
                if (lineEnd == -1) {
                    break;
                }
                documentParser.i(text.substring(lineStart, lineEnd));
                lineStart = lineEnd + 1;
                // Skips the '\n' of a "\r\n" pair so the pair does not produce an extra empty
                // line.
                if (lineStart < text.length() && text.charAt(lineEnd) == '\r' && text.charAt(lineStart) == '\n') {
                    lineEnd += 2;
                    lineStart = lineEnd;
                }
            }
            // Feeds the text after the last line break. Empty text feeds nothing. Text ending in a
            // break leaves lineStart equal to its length, so no empty final line is added.
            if (text.length() > 0 && (lineStart == 0 || lineStart < text.length())) {
                documentParser.i(text.substring(lineStart));
            }
            // Closes any open blocks before inline parsing runs on them.
            documentParser.f(documentParser.n);
            LinkedHashMap linkedHashMap = documentParser.m;
            ArrayList inlineProcessors = (ArrayList) documentParser.k;
            c0_2 inlineContext = new c0_2(13, inlineProcessors, linkedHashMap);
            documentParser.j.getClass();
            d8.l_2 inlineParser = new d8.l_2(inlineContext);
            Iterator it = documentParser.o.iterator();
            while (it.hasNext()) {
                ((i8.a_2) it.next()).f(inlineParser);
            }
            g8.i document = (g8.i) documentParser.l.b;
            Iterator it2 = ((ArrayList) parserBuilder.w).iterator();
            if (it2.hasNext()) {
                Y0.a_2.p(it2.next());
                throw null;
            }
            for (c7.c_2 plugin : plugins) {
                plugin.getClass();
            }
            f1_2 renderer = (f1_2) renderMarkdown.d;
            renderer.getClass();
            b7.c_2 tagHandler = new b7.c_2(0);
            A3.y_2 registry = (A3.y_2) renderer.u;
            registry.getClass();
            A4.k_2 props = new A4.k_2(17);
            b7.f spanBuilder = new b7.f();
            Map unmodifiableMap = Collections.unmodifiableMap(registry.a);
            F2.b_2 configuration = (F2.b_2) renderer.v;
            F2.b_2 visitor = new F2.b_2(configuration, tagHandler, spanBuilder, unmodifiableMap, props, 12);
            document.getClass();
            visitor.T(document);
            Iterator it3 = plugins.iterator();
            while (it3.hasNext()) {
                ((c7.c_2) it3.next()).getClass();
            }
            b7.f builtSpans = (b7.f) visitor.w;
            builtSpans.getClass();
            StringBuilder sb = builtSpans.t;
            SpannableStringBuilder spannableStringBuilder = new b7.e_2(sb);
            // Copies every collected span onto the output builder with its start, end and flags
            // unchanged.
            for (b7.d_2 span : (ArrayDeque<b7.d_2>) builtSpans.u) {
                spannableStringBuilder.setSpan(span.a, span.b, span.c, span.d);
            }
            // When markdown produces no visible text but the input had some, the raw text is shown
            // instead of an empty bubble.
            if (TextUtils.isEmpty(spannableStringBuilder) && renderMarkdown.a && !TextUtils.isEmpty(text)) {
                spannableStringBuilder = new SpannableStringBuilder(text);
            }
            Iterator it4 = plugins.iterator();
            while (it4.hasNext()) {
                c7.c_2 plugin = (c7.c_2) it4.next();
                plugin.getClass();

                int index = 0;
                e7.h_2[] measuredSpans = (e7.h_2[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), e7.h_2.class);
                if (measuredSpans != null) {
                    Paint paint = receiverHolder.messageView.getPaint();
                    int length = measuredSpans.length;
                    while (index < length) {
                        e7.h_2 measuredSpan = measuredSpans[index];
                        // Width is rounded to the nearest pixel, so 12.4 px becomes 12 and 12.5
                        // becomes 13.
                        measuredSpan.w = (int) (paint.measureText(measuredSpan.u) + 0.5f);
                        index++;
                    }
                }
                // Existing spans of this type are removed first so that repeated passes never
                // stack more than one on the text.
                e7.i[] oldSpans = (e7.i[]) spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), e7.i.class);
                if (oldSpans != null) {

                    int i4 = 0;
                    int length2 = oldSpans.length;
                    while (i4 < length2) {
                        e7.i oldSpan = oldSpans[i4];
                        i4++;
                        spannableStringBuilder.removeSpan(oldSpan);
                    }
                }

                TextView textView = receiverHolder.messageView;
                e7.i newSpan = new e7.i();
                new WeakReference(textView);
                // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so the span still covers the whole
                // text if it grows at either end.
                spannableStringBuilder.setSpan(newSpan, 0, spannableStringBuilder.length(), 18);
            }
            receiverHolder.messageView.setText(spannableStringBuilder, (TextView.BufferType) renderMarkdown.b);
            Iterator it5 = plugins.iterator();
            while (it5.hasNext()) {
                c7.c_2 plugin = (c7.c_2) it5.next();
                plugin.getClass();
                // A movement method is set only when none exists, so links become clickable
                // without replacing one set elsewhere.
                if (receiverHolder.messageView.getMovementMethod() == null) {
                    receiverHolder.messageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            ComposeView composeView = receiverHolder.attachmentView;
            String fileName = item.fileName;
            // Unlike sender rows, receiver rows also hide the attachment when fileName is empty.
            if (fileName != null && fileName.length() != 0) {
                composeView.setVisibility(0);
                AttachmentContent attachmentContent = new AttachmentContent(item, receiverHolder, adapter, 1);
                composeView.setContent(new V.d_2(677698524, attachmentContent, true));

            } else {
                composeView.setVisibility(8);
            }
            // Forced visible because recycled holders keep their previous visibility state.
            receiverHolder.messageView.setVisibility(0);

            // Variants 0 and 1 bind the two action buttons to the same message. Listeners are
            // replaced on every bind so they never point at a recycled row's old item.
            MessageActionListener firstListener = new MessageActionListener(adapter, item, 0);
            receiverHolder.primaryActionView.setOnClickListener(firstListener);

            MessageActionListener secondListener = new MessageActionListener(adapter, item, 1);
            receiverHolder.secondaryActionView.setOnClickListener(secondListener);
            return;
        }
    }

    @Override
    public final V_2 f(ViewGroup parent, int viewType) {
        y7.k_2.f("parent", parent);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Context context = parent.getContext();
        // The markdown renderer is rebuilt here for each new view holder
        ArrayList plugins = new ArrayList<>(3);
        TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
        plugins.add(new c7.c_2());
        plugins.add(new c7.c_2());
        // Guard kept for the builder contract. With the two plugins added above it never fires.
        if (plugins.isEmpty()) {
            throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
        }
        int size = plugins.size();
        ArrayList orderedPlugins = new ArrayList<>(size);
        // visiting holds the plugins currently being resolved. Seeing one again means a dependency
        // cycle, which throws.
        HashSet visiting = new HashSet<>(3);
        for (c7.c_2 plugin : (ArrayList<c7.c_2>) plugins) {
            if (!orderedPlugins.contains(plugin)) {
                if (visiting.contains(plugin)) {
                    String message = "Cyclic dependency chain found: " + visiting;
                    throw new IllegalStateException(message);
                }
                visiting.add(plugin);
                plugin.getClass();
                visiting.remove(plugin);
                if (!orderedPlugins.contains(plugin)) {
                    // Plugins of this type go to the front, so they are configured before the
                    // others.
                    if (c7.c_2.class.isAssignableFrom(plugin.getClass())) {
                        orderedPlugins.add(0, plugin);
                        continue;
                    }
                    orderedPlugins.add(plugin);
                }
            }
        }
        m4.j_2 parserOptions = new m4.j_2(7);
        // Theme sizes in pixels for the current screen density
        float density = context.getResources().getDisplayMetrics().density;
        c7.f theme = new c7.f();
        theme.d = (int) (8 * density + 0.5F);
        theme.a = (int) (24 * density + 0.5F);
        int spacing = theme.b = (int) (4 * density + 0.5F);
        theme.e = theme.c = (int) (1 * density + 0.5F);
        theme.f = spacing;
        u1_2 configurationBuilder = new u1_2(0);
        A3.y_2 registry = new A3.y_2(1);
        HashMap spanFactories = new HashMap<>(3);
        for (c7.c_2 plugin : (ArrayList<c7.c_2>) orderedPlugins) {
            plugin.getClass();
            registry.a(v_2.class, new c7.b_2(plugin));
            registry.a(u_2.class, new c7.a_2(6));
            registry.a(g8.e_2.class, new c7.a_2(7));
            registry.a(g8.b_2.class, new c7.a_2(8));
            registry.a(g8.d_2.class, new c7.a_2(9));
            registry.a(g8.f.class, new c7.a_2(10));
            registry.a(g8.l_2.class, new c7.a_2(11));
            registry.a(g8.k_2.class, new c7.a_2(12));
            registry.a(g8.c_2.class, new c7.a_2(14));
            registry.a(g8.r_2.class, new c7.a_2(14));
            registry.a(g8.p_2.class, new c7.a_2(13));
            registry.a(w_2.class, new c7.a_2(0));
            registry.a(g8.h_2.class, new c7.a_2(1));
            registry.a(t_2.class, new c7.a_2(2));
            registry.a(g8.g_2.class, new c7.a_2(3));
            registry.a(s_2.class, new c7.a_2(4));
            registry.a(g8.m_2.class, new c7.a_2(5));
            d7.a_2 sharedFactory = new d7.a_2(1);
            spanFactories.put(u_2.class, new d7.a_2(7));
            spanFactories.put(g8.e_2.class, new d7.a_2(3));
            spanFactories.put(g8.b_2.class, new d7.a_2(0));
            spanFactories.put(g8.d_2.class, new d7.a_2(2));
            spanFactories.put(g8.f.class, sharedFactory);
            spanFactories.put(g8.l_2.class, sharedFactory);
            spanFactories.put(g8.p_2.class, new d7.a_2(6));
            spanFactories.put(g8.h_2.class, new d7.a_2(4));
            spanFactories.put(g8.m_2.class, new d7.a_2(5));
            spanFactories.put(w_2.class, new d7.a_2(8));
        }
        // The configuration receives a copy, so later changes to theme do not affect it.
        c7.f themeCopy = new c7.f();
        themeCopy.a = theme.a;
        themeCopy.b = theme.b;
        themeCopy.c = theme.c;
        themeCopy.d = theme.d;
        themeCopy.e = theme.e;
        themeCopy.f = theme.f;
        // Read-only view over the per-node span factories. The f and l_2 node types share one
        // factory instance.
        Map factories = Collections.unmodifiableMap(spanFactories);
        U7.c_2 factoryHolder = new U7.c_2(12, factories);
        configurationBuilder.a = themeCopy;
        configurationBuilder.g = factoryHolder;
        // Defaults for anything not configured yet
        if (configurationBuilder.b == null) {
            configurationBuilder.b = new p6.e_2(18);
        }
        if (configurationBuilder.c == null) {
            configurationBuilder.c = new p6.e_2(20);
        }
        if (configurationBuilder.d == null) {
            configurationBuilder.d = new H2.g_2(17);
        }
        if (configurationBuilder.e == null) {
            configurationBuilder.e = new p6.e_2(19);
        }
        if (configurationBuilder.f == null) {
            configurationBuilder.f = new t5.e_2(18);
        }
        F2.b_2 configuration = new F2.b_2(configurationBuilder);
        f1_2 renderer = new f1_2(12, registry, configuration);
        w2.g_2 parserBuilder = new w2.g_2();
        ArrayList customBlockParsers = (ArrayList) parserOptions.t;
        Set enabledBlockTypes = (LinkedHashSet) parserOptions.w;
        LinkedHashSet coreBlockTypes = d8.h_2.p;
        // Custom block parsers come first, then the enabled core ones in set order. Parsing tries
        // them in this order.
        ArrayList blockParsers = new ArrayList<>();
        blockParsers.addAll(customBlockParsers);
        for (Class blockType : (Set<Class>) enabledBlockTypes) {
            blockParsers.add(d8.h_2.q.get(blockType));
        }
        parserBuilder.t_3 = blockParsers;
        parserBuilder.v = new t5.e_2(20);
        parserBuilder.w = (ArrayList) parserOptions.v;
        ArrayList delimiterProcessors = (ArrayList) (parserBuilder.u = (ArrayList) parserOptions.u);
        Map emptyMap = Collections.emptyMap();
        c0_2 inlineContext = new c0_2(13, delimiterProcessors, emptyMap);
        new d8.l_2(inlineContext);
        List pluginList = Collections.unmodifiableList(orderedPlugins);
        x_2 markdown = new x_2();
        markdown.b = bufferType;
        markdown.c = parserBuilder;
        markdown.d = renderer;
        markdown.e = pluginList;
        markdown.a = true;
        markwon = markdown;
        // Layout choice must match c(): view type 1 is a sender row, and everything else is a
        // receiver row.
        if (viewType == 1) {
            View inflate = inflater.inflate(2131492999, parent, false);
            y7.k_2.c(inflate);
            return new SenderViewHolder(inflate);
        }
        View inflate2 = inflater.inflate(2131492994, parent, false);
        y7.k_2.c(inflate2);
        return new ReceiverViewHolder(this, inflate2);
    }
}
