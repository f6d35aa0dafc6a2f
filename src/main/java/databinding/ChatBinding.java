/*
 * Holds the chat screen's views as final fields, most of them handed in already resolved by
 * whoever builds the binding. Only sendButton is looked up by id here, under root. Nothing in this
 * class inflates a layout, so the caller owns both inflation and the lookup of the other
 * twenty-one child views.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talsania.chatgpt.R;

/** View binding of activity_chat (the chat screen). */
public final class ChatBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView animationView;
    public final EditText inputText;
    public final ConstraintLayout filePreview;
    public final ImageView fileIcon;
    public final ImageView micButton;
    public final ImageView attachButton;
    public final ImageView voiceToggle;
    public final ImageView clearFile;
    public final ImageView backButton;
    public final LinearLayout optionsLayout;
    public final ConstraintLayout rootLayout;
    public final LinearLayout premiumBanner;
    public final RecyclerView messageList;
    public final TextView titleText;
    public final TextView categoryTitle;
    public final ConstraintLayout toolbarContainer;
    public final TextView fileNameText;
    public final TextView fileSizeText;
    public final TextView option1Text;
    public final TextView option2Text;
    public final TextView ratingText;
    public final ImageView sendButton;

    /**
     * The twenty-two parameters are matched by position only, and many share a type. Swapping two
     * ImageViews or two TextViews still compiles but puts each view under the wrong name.
     */
    public ChatBinding(ConstraintLayout root, LottieAnimationView animationView, EditText inputText, ConstraintLayout filePreview, ImageView fileIcon, ImageView micButton, ImageView attachButton, ImageView voiceToggle, ImageView clearFile, ImageView backButton, LinearLayout optionsLayout, ConstraintLayout rootLayout, LinearLayout premiumBanner, RecyclerView messageList, TextView titleText, TextView categoryTitle, ConstraintLayout toolbarContainer, TextView fileNameText, TextView fileSizeText, TextView option1Text, TextView option2Text, TextView ratingText) {
        this.root = root;
        this.animationView = animationView;
        this.inputText = inputText;
        this.filePreview = filePreview;
        this.fileIcon = fileIcon;
        this.micButton = micButton;
        this.attachButton = attachButton;
        this.voiceToggle = voiceToggle;
        this.clearFile = clearFile;
        this.backButton = backButton;
        this.optionsLayout = optionsLayout;
        this.rootLayout = rootLayout;
        this.premiumBanner = premiumBanner;
        this.messageList = messageList;
        this.titleText = titleText;
        this.categoryTitle = categoryTitle;
        this.toolbarContainer = toolbarContainer;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
        this.option1Text = option1Text;
        this.option2Text = option2Text;
        this.ratingText = ratingText;
        // The search is under root, which is already set; the field is null if the layout lacks
        // sendButton.
        this.sendButton = root.findViewById(R.id.sendButton);
    }
}
