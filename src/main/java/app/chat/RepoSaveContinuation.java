/*
 * Resumption frame for ChatViewModel.saveChat: q saves the resumed value in lastResult, sets the
 * top bit of stateBits and calls saveChat again with itself as continuation.
 */
package app.chat;

import java.io.File;

public final class RepoSaveContinuation extends q7.c_2 {
    public boolean isSaved;
    public String model;
    public String imageUrl;
    public String outputPath;
    public Long fileSize;
    public File outputFile;
    public Object lastResult;
    public int stateBits;

    public final ChatViewModel outer;
    public ChatViewModel repository;
    public String promptText;

    public RepoSaveContinuation(ChatViewModel viewModel, o7.d_2 completion) {
        super(completion);
        this.outer = viewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.lastResult = obj;
        this.stateBits |= Integer.MIN_VALUE;
        // Every argument except the continuation is null or false; only the continuation is passed
        // as live state here.
        return this.outer.saveChat(null, false, null, null, false, null, null, this);
    }
}
