/*
 * Enumerates each prompt tool kind and binds it to a drawable icon resource id, which callers read
 * through iconRes.
 */
package app.prompts;

import com.talsania.chatgpt.R;

public enum ToolType {
    /**
     * Declaration order lines up with ToolCatalog, where the item id equals ordinal plus one for
     * POST through YOGA.
     */
    POST(R.drawable.ic_post),
    EVENT(R.drawable.ic_event),
    GIFT(R.drawable.ic_gift),
    KEYWORD(R.drawable.ic_keyword),
    CAPTION(R.drawable.ic_caption),
    INTERVIEW(R.drawable.ic_interview),
    EMAIL(R.drawable.ic_email),
    RESUME(R.drawable.ic_resume),
    CHECKER(R.drawable.ic_checker),
    DEVELOPER(R.drawable.ic_developer),
    PASSWORD(R.drawable.ic_password),
    WRITING(R.drawable.ic_writing),
    ARTICLE(R.drawable.ic_article),
    SUMMARY(R.drawable.ic_summary),
    /**
     * TRANSLATE uses ic_language, while the separate TRANSLATOR constant below uses ic_translate.
     */
    TRANSLATE(R.drawable.ic_language),
    GRAMMAR(R.drawable.ic_grammar),
    QUESTION(R.drawable.ic_question),
    JOKE(R.drawable.ic_joke),
    EMOJI(R.drawable.ic_emoji),
    STORY(R.drawable.ic_story),
    POEM(R.drawable.ic_poem),
    FASHION(R.drawable.ic_fashion),
    BIRTHDAY(R.drawable.ic_birthday),
    ADVERTISEMENT(R.drawable.ic_advertisement),
    BUSINESS(R.drawable.ic_business),
    DIGITAL(R.drawable.ic_digital),
    SOCIAL(R.drawable.ic_social),
    SEO(R.drawable.ic_seo),
    DIET(R.drawable.ic_diet),
    NUTRITION(R.drawable.ic_nutrition),
    EXERCISE(R.drawable.ic_exercise),
    SLEEP(R.drawable.ic_sleep),
    YOGA(R.drawable.ic_yoga),
    /**
     * This constant and the seven after it do not appear in ToolCatalog's item list, so none of
     * them has a category there.
     */
    PDF_MASTER(R.drawable.ic_pdf),
    YOUTUBE(R.drawable.ic_video),
    IMAGE_UPLOAD(R.drawable.ic_image_upload),
    ASK_URL(R.drawable.ic_web),
    SOCIAL_MAIN(R.drawable.ic_chat),
    TRANSLATOR(R.drawable.ic_translate),
    SUMMARIZE_MAIN(R.drawable.ic_analysis),
    CREATIVE_WRITING(R.drawable.ic_bolt);

    /**
     * Set once per constant by the constructor and read directly as a public field.
     */
    public final int iconRes;
    ToolType(int iconRes) {
        this.iconRes = iconRes;
    }
}
