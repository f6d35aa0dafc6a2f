package app.image;

/**
 * Recomposition entry for the voice bar: it re-invokes the same content with the captured
 * arguments.
 */
public final class VoiceBarContent implements x7.e_2 {
    public final String $url;
    public final ImageViewModel $viewModel;
    public final x7.a_2 $onClick;
    public final int $$changed;

    public VoiceBarContent(String url, ImageViewModel viewModel, x7.a_2 onClick, int changed) {
        this.$url = url;
        this.$viewModel = viewModel;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        N.o_2 composer = (N.o_2) composerArg;
        // Setting bit 1 forces the call to be treated as changed before it is passed on.
        int updatedChanged = N.b_2.w(this.$$changed | 1);
        com.bumptech.glide.c_2.e(this.$url, this.$viewModel, this.$onClick, composer, updatedChanged);
        return k7.o_2.a;
    }
}
