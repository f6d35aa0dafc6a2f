package app.listeners;

import actions.ScreenAction;

import com.talsania.chatgpt.ui.activity.ImageGenerationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.data.ConversationEntity;
import screens.ImageGenerationScreen;
import app.theme.AppTheme;

/**
 * Compose content lambda; kind 1 wraps kind 0 inside the app theme.
 */
public final class ImageGenerationContent implements Function2 {

    public final int kind;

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
                N.o_2 composer = (N.o_2) obj;
                // When the changed bits equal 2 and the composer allows skipping, this
                // recomposition is skipped entirely.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    composer.S(-935934090);
                    ImageGenerationActivity currentActivity = this.activity;
                    boolean changed = composer.g(currentActivity);
                    Object remembered = composer.H();
                    // The click action is rebuilt only when the activity instance changes, so
                    // recompositions reuse the remembered one.
                    if (changed || remembered == N.k_2.a) {
                        remembered = new ScreenAction(1, currentActivity);
                        composer.d0(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    composer.p(false);
                    ImageGenerationScreen.Content(scope, null, action, composer, 0, 2);
                }
                Unit result = Unit.INSTANCE;
                return result;
            }
            default: {
                N.o_2 composer = (N.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    // Builds a kind 0 instance over the same conversation and activity, so the
                    // theme and content share one scope.
                    AppTheme.AppThemeContent(false, V.e_2.e(10789235, new ImageGenerationContent(this.scope, this.activity, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
