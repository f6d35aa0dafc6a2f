/*
 * Defines the fixed catalog of prompt tools: six categories and thirty-three items, both built
 * once in a static initializer. Each Item carries an id, a title, a description, a ToolType and a
 * trailing number. That number matches one Category's second value, which places the tool under
 * that category. The class has no members besides the two static lists, so it is used only through
 * those fields.
 */
package app.prompts;

import app.data.Category;
import app.data.Item;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ToolCatalog {

    /**
     * Category numbers run from 1 to 6, and each Item's last constructor argument refers to one of
     * them.
     */
    public static final List<Category> CATEGORIES;
    /**
     * Declared as a raw List that holds Item objects, so callers cast each element themselves.
     */
    public static final List TOOLS;

    static {
        // List order follows the array, so index 0 is Social with number 1, and for every category
        // the number is its index plus one.
        List categories = CollectionsKt.listOf(new Category[]{new Category("Social", 1), new Category("Work", 2), new Category("Education", 3), new Category("Fun", 4), new Category("Ideas, Business", 5), new Category("Health", 6)});
        CATEGORIES = categories;
        // Ids run from 1 to 33 in listing order, so an item's id is its index plus one, and each
        // uses the ToolType whose ordinal is id minus one. For example, id 15 is TRANSLATE at
        // ordinal 14. Items are also grouped by category: ids 1 to 5 use category 1, 6 to 11 use
        // 2, 12 to 17 use 3, 18 to 23 use 4, 24 to 28 use 5 and 29 to 33 use 6.
        List tools = CollectionsKt.listOf(new Item[]{new Item(1, "Post", "Create attention grabbing social media post.", ToolType.POST, 1), new Item(2, "Event Ideas", "Get unique event ideas.", ToolType.EVENT, 1), new Item(3, "Gift Ideas", "Explore gift ideas of your request.", ToolType.GIFT, 1), new Item(4, "Keyword Ideas", "Get potential and unique keyword ideas from given text.", ToolType.KEYWORD, 1), new Item(5, "Generate Captions", "Write attractive captions for your social media like Instagram, Facebook etc.", ToolType.CAPTION, 1), new Item(6, "Interview", "Prepare for a job interview and receive a short list of questions that interviewer may ask you.", ToolType.INTERVIEW, 2), new Item(7, "Email Writing", "Write quality emails for your businesses, work or any other purpose.", ToolType.EMAIL, 2), new Item(8, "Resume Builder", "Generate a short and creative resume that will attract the recruiter.", ToolType.RESUME, 2), new Item(9, "Plagiarism Checker", "Check any copy/pasted content and its level.", ToolType.CHECKER, 2), new Item(10, "Developer", "Write code in any language or get code explanation.", ToolType.DEVELOPER, 2), new Item(11, "Passwords", "Create complex passwords based on specific input parameters.", ToolType.PASSWORD, 2), new Item(12, "Creative Writing", "Generate creative essays and reports well structured.", ToolType.WRITING, 3), new Item(13, "Write Articles", "Generate amazing articles of any topic of your choice.", ToolType.ARTICLE, 3), new Item(14, "Summarize", "Extract key points from long text.", ToolType.SUMMARY, 3), new Item(15, "Translate Text", "Translate text from one language to another.", ToolType.TRANSLATE, 3), new Item(16, "Check Grammar", "Check any text for grammatical and spelling mistakes.", ToolType.GRAMMAR, 3), new Item(17, "Q&A", "Ask any question that comes in your mind and get your answer.", ToolType.QUESTION, 3), new Item(18, "Joke Teller", "Write funny jokes for your friends and make them laugh.", ToolType.JOKE, 4), new Item(19, "Generate Emoji", "Turn text into emoji", ToolType.EMOJI, 4), new Item(20, "Story Maker", "Generate stories or get story ideas based on your input.", ToolType.STORY, 4), new Item(21, "Poem", "Generate creative and unique poems.", ToolType.POEM, 4), new Item(22, "Fashion Advice", "Complete your look with the help of AI.", ToolType.FASHION, 4), new Item(23, "Birthday Ideas", "Celebrate your birthday in a unique way and creatively.", ToolType.BIRTHDAY, 4), new Item(24, "Advertising", "Get unique advertisement ideas and boost your business.", ToolType.ADVERTISEMENT, 5), new Item(25, "Business Ideas", "Want to start a business? Get amazing business ideas.", ToolType.BUSINESS, 5), new Item(26, "Digital Marketing", "Explore digital marketing strategies that will boost your business.", ToolType.DIGITAL, 5), new Item(27, "Social Media", "Boost your business on social media and get unique content and business ideas through social media platforms.", ToolType.SOCIAL, 5), new Item(28, "SEO", "Get unique SEO-optimized content for your website or social media.", ToolType.SEO, 5), new Item(29, "Diet Plan", "Get different diet plans according to your physical goals and needs.", ToolType.DIET, 6), new Item(30, "Nutrition", "Get nutrition tips and guidance to improve your health.", ToolType.NUTRITION, 6), new Item(31, "Exercise & Workout", "Explore different kinds of workouts and exercises for physical and mental strength.", ToolType.EXERCISE, 6), new Item(32, "Sleep Management", "Get sleep management advice for a peaceful and healthy lifestyle and improve your productivity.", ToolType.SLEEP, 6), new Item(33, "Yoga & Meditation", "Boost your mental strength by using different yoga exercises and meditation.", ToolType.YOGA, 6)});
        // A new tool needs an Item here with the next id and one of the six category numbers; any
        // other number matches no Category.
        TOOLS = tools;
    }
}
