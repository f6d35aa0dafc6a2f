/*
 * Resumption frame for ChatViewModel.uploadFile: q saves the resumed value in result, sets the top
 * bit of stateBits and calls uploadFile again with itself as continuation.
 */
package app.chat;

public final class RepoLoadContinuation extends q7.c_2 {
    public int stateBits;
    public final ChatViewModel repository;
    public Object result;

    public RepoLoadContinuation(ChatViewModel viewModel, o7.d_2 completion) {
        super(completion);
        this.repository = viewModel;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.repository.uploadFile(null, this);
    }
}
