/*
 * Runs the chat screen, which is built in onCreate: every view of the chat layout is looked up by
 * id, and a missing one aborts with that id's name. The same method then reads the conversation,
 * category name and category id from the launching intent and observes two LiveData values of the
 * view model. It also builds the message adapter, fills the title and the two option texts from
 * the category id, and attaches click listeners. Voice input is launched by startSpeechRecognition
 * and comes back with file picks through onActivityResult, which writes into binding, so both need
 * onCreate to have finished first. A text-to-speech engine exists only when voice was enabled at
 * creation and is released in onDestroy. Back press checks the is_rated flag to choose between the
 * rating dialog and a plain finish.
 */
package com.talsania.chatgpt.ui.activity;

import com.talsania.chatgpt.R;

import util.CategoryDialogs;
import app.listeners.TaggedDispatcher;

import app.data.ConversationEntity;

import databinding.ChatBinding;

import files.FilePathUtils;

import app.listeners.ActivityLambda;
import app.listeners.ChatActionHandler;
import app.listeners.ChatClickListener;
import listeners.ChatStateCallback;
import app.listeners.ComponentInjector;
import listeners.DialogAnimationListener;
import listeners.DialogDismissListener;
import app.listeners.InjectingActivity;
import listeners.LiveDataObserver;
import listeners.RatingChangeListener;
import listeners.RatingSubmitListener;

import app.chat.ui.MessageAdapter;

import app.chat.ChatViewModel;

import app.prefs.PreferenceEditor;
import helpers.SpeechHelper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppLogger;

import com.airbnb.lottie.LottieAnimationView;

import androidx.lifecycle.ViewModelLazy;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBindings;


import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import layouts.DialogRateBinding;


import spans.UpgradeSpan;


import kotlin.jvm.internal.Reflection;

/**
 * Chat screen: shows the conversation, takes text, voice and file input,
 * and asks for a rating on back press until the app has been rated.
 */
public final class ChatActivity extends InjectingActivity {
    /**
     * Public constant with the value 0; nothing in this class reads it.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * Tag for the speech recognizer launch; onActivityResult compares requestCode against it to
     * know the result holds recognized text. It must stay different from FILE_PICK_REQUEST_CODE,
     * because both arrive through the same callback.
     */
    public final int speechRequestCode = 100;
    /**
     * Matched in onRequestPermissionsResult; a grant for this code starts voice recognition at
     * once, and a denial shows the mic toast.
     */
    public final int AUDIO_PERMISSION_REQUEST_CODE = 101;
    /**
     * Matched in onRequestPermissionsResult, where only a denial has an effect (a toast); a grant
     * is not acted on in that method.
     */
    public final int STORAGE_PERMISSION_REQUEST_CODE = 5433;
    /**
     * Tag for the file picker result; onActivityResult treats a result with this code and
     * RESULT_OK as a picked document whose Uri is in data.
     */
    public final int FILE_PICK_REQUEST_CODE = 90123;


    /**
     * Holds every bound view of the chat layout; it is null until onCreate completes its lookups,
     * so onActivityResult and the listeners depend on onCreate having run.
     */
    public ChatBinding binding;
    /**
     * Created once in onCreate with an empty list and attached to the message RecyclerView.
     */
    public MessageAdapter adapter;

    /**
     * Conversation passed in the intent under "CONVERSATION"; it stays null for a fresh chat, and
     * then no conversation id or thread id is pushed to the view model.
     */
    public ConversationEntity conversation;
    /**
     * Category name from the intent; onCreate overwrites this default with String.valueOf of the
     * extra, so after onCreate it is never null.
     */
    public String category = "";
    /**
     * Category selector from the intent; -1 means no category and picks the generic title and
     * option texts, while 1 to 33 pick a guide.
     */
    public int categoryId = -1;
    /**
     * Stays null when voice output was disabled at creation time, which is why onDestroy checks it
     * before releasing the engine.
     */
    public SpeechHelper speechHelper;
    /**
     * Last file chosen through the picker, kept in a field so it outlives the onActivityResult
     * call that set it; null until a file is picked.
     */
    public File selectedFile;
    /**
     * Launches the speech recognition service to get user input via voice.
     */
    public final void startSpeechRecognition() {
        // ACTION_RECOGNIZE_SPEECH asks any installed recognizer app to listen and return its
        // guesses as an activity result.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // "free_form" is the value of RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, the model for
        // general dictation rather than short search phrases.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
        // Passes the device's default locale as a BCP 47 tag, so a device set to French with a
        // French region sends "fr-FR" and the recognizer listens for that language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now));
        // The result comes back to onActivityResult tagged with speechRequestCode, where the first
        // guess replaces the input text.
        try {
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            // Devices with no recognizer app throw ActivityNotFoundException from the launch;
            // catching it turns a crash into a short toast.
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the full-screen rating dialog.
     */
    public final void showRatingDialog() {
        // Inflates the rating layout with this activity's inflater; the binding object is shared
        // with every listener below so they can read and change the dialog's views.
        DialogRateBinding dialogBinding = DialogRateBinding.inflate(getLayoutInflater());

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the back key and taps outside the dialog do not close it; it can only
        // go away through code run by its own buttons' listeners.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();

        Window window = dialog.getWindow();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the dialog window fills both width and
        // height of the screen.
        window.setLayout(-1, -1);
        // setView is called on the created dialog before show, which AlertDialog allows; the
        // rating layout becomes the whole content.
        dialog.setView(dialogBinding.root);

        // The close button gets a listener holding the dialog and this activity, so it can act on
        // both.
        DialogDismissListener listener = new DialogDismissListener(dialog, this, 0);
        dialogBinding.closeButton.setOnClickListener(listener);

        // Two buttons of the rating layout are hidden and submit is shown, fixing the button set
        // this screen uses whatever the layout's defaults are.
        dialogBinding.hideButton1.setVisibility(View.GONE);
        dialogBinding.hideButton2.setVisibility(View.GONE);
        dialogBinding.submitButton.setVisibility(View.VISIBLE);

        // Rating bar changes go to a listener that holds the dialog binding, so it can update
        // other views in the same dialog as the stars change.
        RatingChangeListener ratingChangeListener = new RatingChangeListener(dialogBinding, this, 0);
        dialogBinding.ratingBar.setOnRatingBarChangeListener(ratingChangeListener);

        // Submit gets the binding, the activity and the dialog, so it can read the chosen rating
        // and dismiss the dialog it belongs to.
        RatingSubmitListener ratingSubmitListener = new RatingSubmitListener(dialogBinding, this, dialog, 0);
        dialogBinding.submitButton.setOnClickListener(ratingSubmitListener);

        // Listens to the Lottie animation view in the dialog and is given the binding to reach the
        // dialog's views from animation callbacks.
        DialogAnimationListener animationListener = new DialogAnimationListener(dialogBinding, 0);
        dialogBinding.animationView.addAnimatorListener(animationListener);

        // The window is fetched again and null-checked before the transparent background is set,
        // so the layout's own rounded or colored background shows instead of the default dialog
        // frame.
        Window window1 = dialog.getWindow();
        if (window1 != null) {
            window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog is shown only after every listener and visibility change above is in place,
        // so the first frame already has the final button set.
        dialog.show();
    }


    /**
     * ViewModelLazy takes the view model class, then producers for the store, the factory and the
     * creation extras, in that order, so ActivityLambda selectors 1, 0 and 2 supply those three.
     * The instance is built on the first getValue and then reused, and the store ties it to this
     * activity's lifetime.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(ChatViewModel.class),
            new ActivityLambda(this, 1),
            new ActivityLambda(this, 0),
            new ActivityLambda(this, 2)
    );

    /**
     * Every access goes through this getter, which creates the ChatViewModel on first use; the
     * first call in this class comes from onCreate, after the activity is attached.
     */
    public final ChatViewModel getViewModel() {
        return (ChatViewModel) viewModel.getValue();
    }

    /**
     * Sets injected to false and registers the injector for when the context becomes available;
     * ComponentActivity calls such listeners before onCreate, so whatever the injector sets up is
     * ready when onCreate runs.
     */
    public ChatActivity() {
        super(0);
        injected = false;
        addOnContextAvailableListener(new ComponentInjector(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super is called first so fragments and result callbacks registered with the activity
        // still get their share before the request codes are checked here.
        super.onActivityResult(requestCode, resultCode, data);
        // Only the two request codes of this class are handled; results with any other code pass
        // through with no effect.
        if (requestCode == speechRequestCode) {
            // A cancelled recognition returns a code other than RESULT_OK, and then the input box
            // keeps whatever text it had.
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (result != null && !result.isEmpty()) {
                    // Only the first guess in EXTRA_RESULTS is used, and setText replaces any text
                    // already typed; for example, if the recognizer returns "hello world" and
                    // "hello word", the box shows "hello world".
                    binding.inputText.setText(result.get(0));
                }
            }
        } else if (requestCode == FILE_PICK_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The picker returns the chosen document as a Uri in data; with no Uri there is
                // nothing to preview and the screen is left as it was.
                Uri uri = data.getData();
                if (uri != null) {
                    // FilePathUtils turns the content Uri into a file path string so the file can
                    // be opened as a java.io.File.
                    String path = FilePathUtils.getPath(ChatActivity.this, uri);
                    Log.e("ChatActivity", "file : " + path);
                    // Kept in the field so later handlers can use the chosen file; a new pick
                    // overwrites the previous one.
                    selectedFile = new File(path);
                    // The preview row is made visible before its texts are set, so it shows the
                    // file name, its size and a circle background on the icon.
                    binding.filePreview.setVisibility(View.VISIBLE);
                    binding.fileNameText.setText(selectedFile != null ? selectedFile.getName() : null);
                    // File.length returns 0 for a path that does not exist or cannot be read, so
                    // in that case the size text is the formatted form of 0.
                    binding.fileSizeText.setText(selectedFile != null ? app.util.FileSizeKt.toFileSize(selectedFile.length()) : null);
                    binding.fileIcon.setBackground(ContextCompat.getDrawable(ChatActivity.this, R.drawable.circle_bg));
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The rating dialog replaces the normal back action on every press until the is_rated flag
        // is set, so the user cannot leave by back before rating.
        if (!getViewModel().preferencesRepository.getFlag("is_rated")) {
            showRatingDialog();
        } else {
            // super.onBackPressed is not called, so leaving is done only by this finish.
            finish();
            // Both animation ids are 0, which turns off the exit transition so the screen
            // disappears without animation.
            overridePendingTransition(0, 0);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before any view work, which also means the injector registered in
        // the constructor has already run.
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and not attached; it becomes the content view only
        // after every required child is found.
        View view = getLayoutInflater().inflate(R.layout.activity_chat, null, false);

        // Bind the layout's views; the id of the first missing one is reported below
        int id = R.id.animationView;
        // Each nested check first sets id to the view about to be looked up, so when a lookup
        // returns null control falls out of every block to the throw at the end with that id. For
        // example, a layout without micButton ends with id equal to R.id.micButton. Some views are
        // only checked for presence here and not kept in a local.
        LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animationView);
        if (animationView != null) {
            id = R.id.appBar;
            if (((CardView) ViewBindings.findChildViewById(view, R.id.appBar)) != null) {
                id = R.id.appBarSpacer;
                if (((CardView) ViewBindings.findChildViewById(view, R.id.appBarSpacer)) != null) {
                    id = R.id.bannerContainer;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bannerContainer)) != null) {
                        id = R.id.inputText;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.inputText);
                        if (editText != null) {
                            id = R.id.filePreview;
                            ConstraintLayout filePreview = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filePreview);
                            if (filePreview != null) {
                                id = R.id.fileIcon;
                                ImageView fileIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.fileIcon);
                                if (fileIcon != null) {
                                    id = R.id.micButton;
                                    ImageView micButton = (ImageView) ViewBindings.findChildViewById(view, R.id.micButton);
                                    if (micButton != null) {
                                        id = R.id.attachButton;
                                        ImageView attachButton = (ImageView) ViewBindings.findChildViewById(view, R.id.attachButton);
                                        if (attachButton != null) {
                                            id = R.id.premiumIcon;
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.premiumIcon)) != null) {
                                                id = R.id.sendButton;
                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.sendButton)) != null) {
                                                    id = R.id.shareIcon;
                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.shareIcon)) != null) {
                                                        id = R.id.voiceToggle;
                                                        ImageView voiceToggle = (ImageView) ViewBindings.findChildViewById(view, R.id.voiceToggle);
                                                        if (voiceToggle != null) {
                                                            id = R.id.refresh;
                                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.refresh)) != null) {
                                                                id = R.id.clear_file;
                                                                ImageView clearFile = (ImageView) ViewBindings.findChildViewById(view, R.id.clear_file);
                                                                if (clearFile != null) {
                                                                    id = R.id.backButton;
                                                                    ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.backButton);
                                                                    if (backButton != null) {
                                                                        id = R.id.optionsLayout;
                                                                        LinearLayout optionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.optionsLayout);
                                                                        if (optionsLayout != null) {
                                                                            id = R.id.promotionSection;
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.promotionSection)) != null) {
                                                                                // The root of the inflated layout must be a
                                                                                // ConstraintLayout; any other root type makes this
                                                                                // cast throw ClassCastException.
                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                id = R.id.premiumBanner;
                                                                                LinearLayout premiumBanner = (LinearLayout) ViewBindings.findChildViewById(view, R.id.premiumBanner);
                                                                                if (premiumBanner != null) {
                                                                                    id = R.id.messageList;
                                                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.messageList);
                                                                                    if (recyclerView != null) {
                                                                                        id = R.id.titleText;
                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                                                                                        if (titleText != null) {
                                                                                            id = R.id.categoryTitle;
                                                                                            TextView categoryTitle = (TextView) ViewBindings.findChildViewById(view, R.id.categoryTitle);
                                                                                            if (categoryTitle != null) {
                                                                                                id = R.id.toolbarContainer;
                                                                                                ConstraintLayout toolbarContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbarContainer);
                                                                                                if (toolbarContainer != null) {
                                                                                                    id = R.id.file_name_text;
                                                                                                    TextView fileNameText = (TextView) ViewBindings.findChildViewById(view, R.id.file_name_text);
                                                                                                    if (fileNameText != null) {
                                                                                                        id = R.id.size_text;
                                                                                                        TextView sizeText = (TextView) ViewBindings.findChildViewById(view, R.id.size_text);
                                                                                                        if (sizeText != null) {
                                                                                                            id = R.id.option1Text;
                                                                                                            TextView option1Text = (TextView) ViewBindings.findChildViewById(view, R.id.option1Text);
                                                                                                            if (option1Text != null) {
                                                                                                                id = R.id.option2Text;
                                                                                                                TextView option2Text = (TextView) ViewBindings.findChildViewById(view, R.id.option2Text);
                                                                                                                if (option2Text != null) {
                                                                                                                    id = R.id.rating_text_view;
                                                                                                                    TextView ratingTextView = (TextView) ViewBindings.findChildViewById(view, R.id.rating_text_view);
                                                                                                                    if (ratingTextView != null) {
                                                                                                                        // Only reached when every lookup above found its
                                                                                                                        // view. The root layout is passed in two positions,
                                                                                                                        // and binding.rootLayout is used for the insets
                                                                                                                        // listener just below.
                                                                                                                        this.binding = new ChatBinding(rootLayout, animationView, editText, filePreview, fileIcon, micButton, attachButton, voiceToggle, clearFile, backButton, optionsLayout, rootLayout, premiumBanner, recyclerView, titleText, categoryTitle, toolbarContainer, fileNameText, sizeText, option1Text, option2Text, ratingTextView);
                                                                                                                        // The content view is set only now, so a layout that
                                                                                                                        // fails a lookup never reaches the screen.
                                                                                                                        setContentView(rootLayout);
                                                                                                                        // Window insets for the root layout are handled by a
                                                                                                                        // TaggedDispatcher built with selector 0.
                                                                                                                        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout, new TaggedDispatcher(0));

                                                                                                                        // Logged on every onCreate, so a recreation such as
                                                                                                                        // a rotation logs the event again.
                                                                                                                        AppLogger.logEvent(this, "chat_activity_created");
                                                                                                                        // getParcelableExtra returns null when the intent
                                                                                                                        // has no "CONVERSATION" extra, which is the case for
                                                                                                                        // a new chat.
                                                                                                                        conversation = getIntent().getParcelableExtra("CONVERSATION");
                                                                                                                        // The observer is registered before the conversation
                                                                                                                        // id is set below; LiveData delivers the latest
                                                                                                                        // value once the activity is started, so the id
                                                                                                                        // still reaches this callback.
                                                                                                                        getViewModel().conversationIdLiveData.observe(this, new LiveDataObserver(0, new ChatStateCallback(this, 0)));
                                                                                                                        ConversationEntity conversationEntity = this.conversation;
                                                                                                                        if (conversationEntity != null) {
                                                                                                                            String threadId = conversationEntity.threadId;
                                                                                                                            if (threadId != null) {
                                                                                                                                // threadId is copied only when present, so a null
                                                                                                                                // leaves any existing threadId unchanged.
                                                                                                                                getViewModel().threadId = threadId;
                                                                                                                            }
                                                                                                                            // The thread id, when present, is written before the
                                                                                                                            // conversation id is published, so anything reacting
                                                                                                                            // to the id already finds the thread id in the view
                                                                                                                            // model.
                                                                                                                            getViewModel().conversationIdLiveData.setValue(conversationEntity.id);
                                                                                                                        }

                                                                                                                        // The voice preference defaults to true, so a fresh
                                                                                                                        // install with no stored value shows the speaker-on
                                                                                                                        // icon.
                                                                                                                        PreferenceEditor preferenceEditor = getViewModel().preferencesRepository.localPreferences.preferenceEditor;
                                                                                                                        // The icon shown reflects only the stored preference
                                                                                                                        // at creation time; later toggles are left to the
                                                                                                                        // voiceToggle listener.
                                                                                                                        if (preferenceEditor.getPreferences().getBoolean("is_voice_enabled", true)) {
                                                                                                                            this.binding.voiceToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vol_on));
                                                                                                                        } else {
                                                                                                                            this.binding.voiceToggle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vol_off));
                                                                                                                        }

                                                                                                                        // Premium users lose the coin banner entirely;
                                                                                                                        // everyone else gets the coin count text with the
                                                                                                                        // upgrade link.
                                                                                                                        if (getViewModel().preferencesRepository.getFlag("isPremiumUser")) {
                                                                                                                            this.binding.premiumBanner.setVisibility(View.GONE);
                                                                                                                        } else {
                                                                                                                            // Built as "<use> <coins> <coin_for_chat>" with
                                                                                                                            // single spaces; for example, if getUserCoins
                                                                                                                            // returns 5, the middle part is "5".
                                                                                                                            String useText = getString(R.string.use) + " " + String.valueOf(getViewModel().getUserCoins()) + " " + getString(R.string.coin_for_chat);
                                                                                                                            String linkText = getString(R.string.get_more);

                                                                                                                            // useText becomes the plain start of the text; the
                                                                                                                            // link text is appended after it so the spans cover
                                                                                                                            // only the link.
                                                                                                                            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(useText);
                                                                                                                            // startIndex is taken before the append, so it
                                                                                                                            // equals the length of useText. With a 20-character
                                                                                                                            // useText and an 8-character link, the spans below
                                                                                                                            // cover positions 20 to 28.
                                                                                                                            int startIndex = spannableBuilder.length();
                                                                                                                            spannableBuilder.append(linkText);
                                                                                                                            int endIndex = spannableBuilder.length();
                                                                                                                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
                                                                                                                            // either edge outside the span, so only the link
                                                                                                                            // characters carry the UpgradeSpan behavior.
                                                                                                                            spannableBuilder.setSpan(new UpgradeSpan(this), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                                                                            // The same range gets a fixed hex foreground color
                                                                                                                            // so the link stands out from the plain coin text.
                                                                                                                            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFC107")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                                                                            this.binding.ratingText.setText(spannableBuilder);
                                                                                                                            // LinkMovementMethod routes touches on the TextView
                                                                                                                            // to any ClickableSpan in its text; without it, taps
                                                                                                                            // on the link part would not reach a clickable span.
                                                                                                                            this.binding.ratingText.setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                                            // A transparent highlight stops the TextView from
                                                                                                                            // drawing a colored box behind the link while it is
                                                                                                                            // pressed.
                                                                                                                            this.binding.ratingText.setHighlightColor(Color.TRANSPARENT);
                                                                                                                        }

                                                                                                                        // String.valueOf turns a missing extra into the
                                                                                                                        // four-letter text "null", so category is never null
                                                                                                                        // but may hold that word.
                                                                                                                        this.category = String.valueOf(getIntent().getStringExtra("category"));
                                                                                                                        // A missing "categoryId" extra gives -1, which
                                                                                                                        // selects the generic title and texts below instead
                                                                                                                        // of a category guide.
                                                                                                                        this.categoryId = getIntent().getIntExtra("categoryId", -1);
                                                                                                                        // Chat state changes from the view model are handled
                                                                                                                        // by a ChatStateCallback with selector 1, tied to
                                                                                                                        // this activity's lifecycle.
                                                                                                                        getViewModel().state.observe(this,
                                                                                                                                new LiveDataObserver(0, new ChatStateCallback(this, 1)));

                                                                                                                        PreferenceEditor voicePreferences = getViewModel().preferencesRepository.localPreferences.preferenceEditor;
                                                                                                                        // Read again from the same preference as the icon
                                                                                                                        // above, so the engine exists only if voice was
                                                                                                                        // enabled when the screen was created.
                                                                                                                        if (voicePreferences.getPreferences().getBoolean("is_voice_enabled", true)) {
                                                                                                                            Context applicationContext = getApplicationContext();
                                                                                                                            // Built on the application context, so the engine's
                                                                                                                            // context does not keep this activity alive.
                                                                                                                            this.speechHelper = new SpeechHelper(applicationContext);
                                                                                                                            // The SpeechHelper itself is passed as the init
                                                                                                                            // listener, since the TextToSpeech constructor takes
                                                                                                                            // a context and a TextToSpeech.OnInitListener; the
                                                                                                                            // engine is ready only after that callback, not when
                                                                                                                            // this line returns.
                                                                                                                            this.speechHelper.textToSpeech = new TextToSpeech(this.speechHelper.context, this.speechHelper);
                                                                                                                        }

                                                                                                                        // The adapter starts empty; messages are added later
                                                                                                                        // through the adapter, and its two callbacks are a
                                                                                                                        // ChatActionHandler and a ChatStateCallback with
                                                                                                                        // selector 3.
                                                                                                                        this.adapter = new MessageAdapter(new ArrayList<>(), new ChatActionHandler(0, this), new ChatStateCallback(this, 3));
                                                                                                                        this.binding.messageList.setAdapter(this.adapter);

                                                                                                                        // Any categoryId other than -1 shows the category
                                                                                                                        // name as the title; ids outside 1 to 33 stop there
                                                                                                                        // and show no guide.
                                                                                                                        if (categoryId != -1) {
                                                                                                                            this.binding.titleText.setText(this.category);

                                                                                                                            // Filled directly only for category 8; for the other
                                                                                                                            // categories it is passed to CategoryDialogs.show
                                                                                                                            // along with the two string ids.
                                                                                                                            ArrayList<String> exampleList = new ArrayList<>();
                                                                                                                            showGuide:
                                                                                                                            {
                                                                                                                                int dialogTitleResId;
                                                                                                                                int dialogMessageResId;
                                                                                                                                // Each handled id picks a title and a message string
                                                                                                                                // for the guide dialog; for example, categoryId 3
                                                                                                                                // picks like_to_learn_new_language and
                                                                                                                                // you_can_ask_anything_related_like_lang, then
                                                                                                                                // reaches CategoryDialogs.show.
                                                                                                                                switch (categoryId) {
                                                                                                                                    case 1:
                                                                                                                                        dialogTitleResId = R.string.ask_anything_on_topic;
                                                                                                                                        dialogMessageResId = R.string.you_can_ask_anything_like;

                                                                                                                                        break;
                                                                                                                                    case 2:
                                                                                                                                        dialogTitleResId = R.string.got_stuck_with_homework;
                                                                                                                                        dialogMessageResId = R.string.ask_anything_homework;

                                                                                                                                        break;
                                                                                                                                    case 3:
                                                                                                                                        dialogTitleResId = R.string.like_to_learn_new_language;
                                                                                                                                        dialogMessageResId = R.string.you_can_ask_anything_related_like_lang;

                                                                                                                                        break;
                                                                                                                                    case 4:
                                                                                                                                        dialogTitleResId = R.string.create_images_in_seconds;
                                                                                                                                        dialogMessageResId = R.string.pick_an_aspect_ratio;

                                                                                                                                        break;
                                                                                                                                    case 5:
                                                                                                                                        dialogTitleResId = R.string.do_you_want_to_know_people_better;
                                                                                                                                        dialogMessageResId = R.string.you_can_ask_anything_like_with_example;

                                                                                                                                        break;
                                                                                                                                    case 6:
                                                                                                                                        dialogTitleResId = R.string.generate_amazing_music_in_seconds;
                                                                                                                                        dialogMessageResId = R.string.search_for_a_song_or_artist;

                                                                                                                                        break;
                                                                                                                                    case 7:
                                                                                                                                        dialogTitleResId = R.string.best_example_on_selected_style;
                                                                                                                                        dialogMessageResId = R.string.describe_the_best_example;

                                                                                                                                        break;
                                                                                                                                    case 8:
                                                                                                                                        exampleList.add(getString(R.string.example_1_1) + getString(R.string.example_1_2) + getString(R.string.example_1_3) + getString(R.string.example_1_4) + getString(R.string.example_1_5) + getString(R.string.example_1_6));
                                                                                                                                        exampleList.add(getString(R.string.example_1_7));
                                                                                                                                        // This category fills its examples directly and shows no guide dialog
                                                                                                                                        break showGuide;
                                                                                                                                    case 9:
                                                                                                                                        dialogTitleResId = R.string.chat_with_ai_like_human;
                                                                                                                                        dialogMessageResId = R.string.you_can_ask_anything_like_natural_cov;

                                                                                                                                        break;
                                                                                                                                    case 10:
                                                                                                                                        dialogTitleResId = R.string.translate_anything_anywhere;
                                                                                                                                        dialogMessageResId = R.string.ask_anything_on_translation;

                                                                                                                                        break;
                                                                                                                                    case 11:
                                                                                                                                        dialogTitleResId = R.string.ask_anything_on_your_mind;
                                                                                                                                        dialogMessageResId = R.string.ask_anything_on_your_mind_detail;

                                                                                                                                        break;
                                                                                                                                    case 12:
                                                                                                                                        dialogTitleResId = R.string.make_your_essay_perfect;
                                                                                                                                        dialogMessageResId = R.string.describe_your_topic_get_essay;

                                                                                                                                        break;
                                                                                                                                    case 13:
                                                                                                                                        dialogTitleResId = R.string.professional_and_personal_work;
                                                                                                                                        dialogMessageResId = R.string.our_art_helpful_to_do_work;

                                                                                                                                        break;
                                                                                                                                    case 14:
                                                                                                                                        dialogTitleResId = R.string.have_thoughts_about_book;
                                                                                                                                        dialogMessageResId = R.string.type_the_book_name_and_your_thoughts;

                                                                                                                                        break;
                                                                                                                                    case 15:
                                                                                                                                        dialogTitleResId = R.string.what_you_want_to_write_today;
                                                                                                                                        dialogMessageResId = R.string.articles_or_essays;

                                                                                                                                        break;
                                                                                                                                    case 16:
                                                                                                                                        dialogTitleResId = R.string.nature_travel_the_skies;
                                                                                                                                        dialogMessageResId = R.string.nature_science_space_or_animal;

                                                                                                                                        break;
                                                                                                                                    case 17:
                                                                                                                                        dialogTitleResId = R.string.need_meal_planner;
                                                                                                                                        dialogMessageResId = R.string.i_will_give_diet_plan;

                                                                                                                                        break;
                                                                                                                                    case 18:
                                                                                                                                        dialogTitleResId = R.string.how_are_you;
                                                                                                                                        dialogMessageResId = R.string.just_say_hi;

                                                                                                                                        break;
                                                                                                                                    case 19:
                                                                                                                                        dialogTitleResId = R.string.generate_images_from_text_prompt;
                                                                                                                                        dialogMessageResId = R.string.awaiting_your_first_command;

                                                                                                                                        break;
                                                                                                                                    case 20:
                                                                                                                                        dialogTitleResId = R.string.about_your_travel_location;
                                                                                                                                        dialogMessageResId = R.string.mention_your_travel_location_and_know;

                                                                                                                                        break;
                                                                                                                                    case 21:
                                                                                                                                        dialogTitleResId = R.string.learn_soundly;
                                                                                                                                        dialogMessageResId = R.string.pick_your_level;

                                                                                                                                        break;
                                                                                                                                    case 22:
                                                                                                                                        dialogTitleResId = R.string.do_gym_workout_at_home;
                                                                                                                                        dialogMessageResId = R.string.let_me_build_your;

                                                                                                                                        break;
                                                                                                                                    case 23:
                                                                                                                                        dialogTitleResId = R.string.need_a_daily_meditation;
                                                                                                                                        dialogMessageResId = R.string.share_whats_on_your_mind;

                                                                                                                                        break;
                                                                                                                                    case 24:
                                                                                                                                        dialogTitleResId = R.string.provide_helpful_coding
                                                                                                                                        ;
                                                                                                                                        dialogMessageResId = R.string.give_me_problem_get_your_solution;

                                                                                                                                        break;
                                                                                                                                    case 25:
                                                                                                                                        dialogTitleResId = R.string.ask_anything_about_health;
                                                                                                                                        dialogMessageResId = R.string.ask_anything_on_health_topic_like_a_doctor;

                                                                                                                                        break;
                                                                                                                                    case 26:
                                                                                                                                        dialogTitleResId = R.string.search_for_coding_questions;
                                                                                                                                        dialogMessageResId = R.string.ask_a_code_crafted;

                                                                                                                                        break;
                                                                                                                                    case 27:
                                                                                                                                        dialogTitleResId = R.string.create_amazing_videos_in_seconds;
                                                                                                                                        dialogMessageResId = R.string.pick_a_aspect_ratio;

                                                                                                                                        break;
                                                                                                                                    case 28:
                                                                                                                                        dialogTitleResId = R.string.ask_a_source_code_or_project_idea;
                                                                                                                                        dialogMessageResId = R.string.solve_project;

                                                                                                                                        break;
                                                                                                                                    case 29:
                                                                                                                                        dialogTitleResId = R.string.everything_to_know_about_scheduling_posts;
                                                                                                                                        dialogMessageResId = R.string.ask_anything_on_social_media;

                                                                                                                                        break;
                                                                                                                                    case 30:
                                                                                                                                        dialogTitleResId = R.string.any_support_for_mental_state;
                                                                                                                                        dialogMessageResId = R.string.ask_anything_on_your_mental;

                                                                                                                                        break;
                                                                                                                                    case 31:
                                                                                                                                        dialogTitleResId = R.string.invest_wisely;
                                                                                                                                        dialogMessageResId = R.string.ask_about_share_stocks;

                                                                                                                                        break;
                                                                                                                                    case 32:
                                                                                                                                        dialogTitleResId = R.string.terms_of_an_agreement;
                                                                                                                                        dialogMessageResId = R.string.enter_your_agreement_statement;

                                                                                                                                        break;
                                                                                                                                    case 33:
                                                                                                                                        dialogTitleResId = R.string.ask_anything_on_your_skin_care;
                                                                                                                                        dialogMessageResId = R.string.ask_anything_on_skin_care_detail;

                                                                                                                                        break;
                                                                                                                                    // Ids not listed, such as 0 or 40, leave the block
                                                                                                                                    // without a dialog; the example list stays empty and
                                                                                                                                    // the option texts keep their layout values.
                                                                                                                                    default:
                                                                                                                                        break showGuide;
                                                                                                                                }
                                                                                                                                // Reached only by cases that assigned both resource
                                                                                                                                // ids; the example list is passed along with them,
                                                                                                                                // and it is empty for every case except 8, which
                                                                                                                                // never gets here.
                                                                                                                                CategoryDialogs.show(this, dialogTitleResId, exampleList, dialogMessageResId);
                                                                                                                            }
                                                                                                                            // The option texts are replaced only when the list
                                                                                                                            // has entries.
                                                                                                                            if (!exampleList.isEmpty()) {
                                                                                                                                this.binding.option1Text.setText(exampleList.get(0));
                                                                                                                                // Index 1 is read as well, so whatever fills the
                                                                                                                                // list must add at least two entries.
                                                                                                                                this.binding.option2Text.setText(exampleList.get(1));

                                                                                                                            }

                                                                                                                        } else {
                                                                                                                            // With no category the screen uses generic titles, a
                                                                                                                            // larger white category title and two fixed option
                                                                                                                            // texts.
                                                                                                                            this.binding.titleText.setText(getString(R.string.chat_2));
                                                                                                                            this.binding.categoryTitle.setText(getString(R.string.alfred));
                                                                                                                            this.binding.categoryTitle.setTextSize(20.0f);
                                                                                                                            this.binding.categoryTitle.setTextColor(ContextCompat.getColor(this, R.color.white));
                                                                                                                            this.binding.option1Text.setText(getString(R.string.intelligent_assistant));
                                                                                                                            this.binding.option2Text.setText(getString(R.string.agile_programmer));
                                                                                                                            // Both option texts are marked not clickable in this
                                                                                                                            // branch.
                                                                                                                            this.binding.option1Text.setClickable(false);
                                                                                                                            this.binding.option2Text.setClickable(false);

                                                                                                                        }

                                                                                                                        // Logs the category name on every creation,
                                                                                                                        // including the text "null" when the extra was
                                                                                                                        // absent.
                                                                                                                        Log.e("TAG", "category : " + category);

                                                                                                                        // Every control below gets the same
                                                                                                                        // ChatClickListener class, told apart only by the
                                                                                                                        // int passed with the activity; here the mic button
                                                                                                                        // gets 1.
                                                                                                                        this.binding.micButton.setOnClickListener(new ChatClickListener(this, 1));

                                                                                                                        this.binding.attachButton.setOnClickListener(new ChatClickListener(this, 4));

                                                                                                                        this.binding.clearFile.setOnClickListener(new ChatClickListener(this, 5));

                                                                                                                        this.binding.voiceToggle.setOnClickListener(new ChatClickListener(this, 6));

                                                                                                                        // The two option texts get selectors 0 and 7, so
                                                                                                                        // their actions can differ even though they share
                                                                                                                        // the listener class.
                                                                                                                        this.binding.option1Text.setOnClickListener(new ChatClickListener(this, 0));

                                                                                                                        this.binding.option2Text.setOnClickListener(new ChatClickListener(this, 7));

                                                                                                                        // Send gets selector 2 and the back button gets 3.
                                                                                                                        this.binding.sendButton.setOnClickListener(new ChatClickListener(this, 2));

                                                                                                                        this.binding.backButton.setOnClickListener(new ChatClickListener(this, 3));

                                                                                                                        // The only normal exit from onCreate; any path that
                                                                                                                        // skips this return ends at the throw below.
                                                                                                                        return;
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives a "package:id/name" string, so the message names the first view
        // the layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }


    @Override
    public final void onDestroy() {
        // The field is copied to a local before the checks, and is null when voice was disabled at
        // creation, in which case nothing is released.
        SpeechHelper speechHelper = this.speechHelper;
        if (speechHelper != null) {
            if (speechHelper.textToSpeech != null) {
                // stop ends any speech in progress before the engine is released, so no utterance
                // keeps playing while the screen closes.
                speechHelper.textToSpeech.stop();
            }
            if (speechHelper.textToSpeech != null) {
                // shutdown frees the text-to-speech engine bound in onCreate; the engine is not
                // used after this point.
                speechHelper.textToSpeech.shutdown();
            }
        }
        // super.onDestroy runs after the engine is released, so cleanup happens while the activity
        // is still valid.
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is called first so any permission handling in the parent classes runs before this
        // class checks its own codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the audio and storage codes are handled; results for other codes do nothing here.
        if (requestCode == AUDIO_PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request was interrupted, so its length is checked
            // before index 0 is read; 0 is PackageManager.PERMISSION_GRANTED.
            if (!(grantResults.length == 0) && grantResults[0] == 0) {
                startSpeechRecognition();
            } else {
                // Denied, or an empty result, shows the mic toast and recognition does not start.
                Toast.makeText(getApplicationContext(), getString(R.string.mic_permission_denied), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            // An empty result is treated the same as a denial and shows the fixed English toast; a
            // grant does nothing in this method.
            if ((grantResults.length == 0) || grantResults[0] != 0) {
                Toast.makeText(this, "Permission denied. Can't save image.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
