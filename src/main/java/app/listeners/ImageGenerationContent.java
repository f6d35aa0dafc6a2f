/*
 * Composable content for the image generation screen, split into two levels by kind. Any kind
 * other than 0 wraps the content in the app theme. It hands the theme a remembered composable
 * lambda, which is a new instance of this class with kind 0. Kind 0 then renders
 * ImageGenerationScreen for the held conversation, with a cached ScreenAction bound to the
 * activity as its callback. Both levels take the composer and the changed mask as their two
 * arguments and return Unit.
 */
package app.listeners;

import actions.ScreenAction;

import com.talsania.chatgpt.ui.activity.ImageGenerationActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.data.ConversationEntity;
import screens.ImageGenerationScreen;
import app.theme.AppTheme;

public final class ImageGenerationContent implements Function2 {

    public final int kind;

    /**
     * Passed unchanged from the outer level to the inner one, and from there into the screen.
     */
    public final ConversationEntity scope;

    public final ImageGenerationActivity activity;

    public ImageGenerationContent(ConversationEntity conversationEntity, ImageGenerationActivity imageGenerationActivity, int kind) {
        this.kind = kind;
        scope = conversationEntity;
        activity = imageGenerationActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the changed mask are 2 and the composer allows
                // skipping, the group is skipped. For example, mask 6 (binary 110) gives 6 & 3 = 2
                // and skips.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-935934090);
                    ImageGenerationActivity currentActivity = this.activity;
                    // The action is cached in the composition. It is rebuilt only when the
                    // activity instance changes or nothing has been stored yet, so recompositions
                    // reuse one callback object.
                    boolean changed = composer.changed(currentActivity);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ScreenAction(1, currentActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.endReplaceGroup();
                    ImageGenerationScreen.Content(scope, null, action, composer, 0, 2);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The inner content is a kind-0 instance that shares this scope and activity.
                    // rememberComposableLambda keeps one composable lambda under the fixed key
                    // across recompositions.
                    AppTheme.AppThemeContent(false, ComposableLambdaKt.rememberComposableLambda(10789235, true, new ImageGenerationContent(this.scope, this.activity, 0), composer, 54), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
