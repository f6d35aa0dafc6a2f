/*
 * Activity that shows a chat list in a RecyclerView. It inflates its layout, confirms that the
 * required child views exist, binds the root and list, and attaches a ChatAdapter that starts
 * empty. Image-pick results are accepted only when they carry the matching request code, a success
 * result and a data URI, which is then resolved to a file path.
 */
package com.talsania.chatgpt.ui.activity;

import databinding.AssistantChatBinding;

import adapter.ChatAdapter;

import viewmodel.AssistantChatViewModel;

import util.FilePathUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import h.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import y7.Reflection;

public final class AssistantChatActivity extends AppCompatActivity {
    public AssistantChatBinding binding;
    public ChatAdapter adapter;
    /**
     * Results that arrive with any other request code are ignored by onActivityResult.
     */
    public final int pickImageRequestCode = 90123;

    public AssistantChatActivity() {
        // Resolves the view model's class; the result is not kept.
        Reflection.a(AssistantChatViewModel.class);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A resultCode of -1 is Activity.RESULT_OK, so cancelled picks are dropped here.
        if (requestCode != this.pickImageRequestCode || resultCode != -1 || intent == null) return;
        Uri data = intent.getData();
        if (data == null) return;
        new File(FilePathUtils.getPath(this, data));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and without attaching, so the view gets no layout parameters
        // from a container until setContentView installs it.
        View view = this.getLayoutInflater().inflate(2131492892, null, false);
        // Each required child view is looked up in turn; the first missing one is reported.
        int missingId = 2131296482;
        // These five views are only checked for presence; only the RecyclerView is kept in the
        // binding. For example, if the third view is absent, missingId stays at 2131296583 and
        // that name appears in the thrown message.
        if (ViewBindings.findChildViewById(view, 2131296482) != null) {
            missingId = 2131296569;
            if (ViewBindings.findChildViewById(view, 2131296569) != null) {
                missingId = 2131296583;
                if (ViewBindings.findChildViewById(view, 2131296583) != null) {
                    missingId = 2131296587;
                    if (ViewBindings.findChildViewById(view, 2131296587) != null) {
                        missingId = 2131296605;
                        if (ViewBindings.findChildViewById(view, 2131296605) != null) {
                            // Assumes the root of the layout is a ConstraintLayout; any other root
                            // type would raise ClassCastException here.
                            ConstraintLayout root = (ConstraintLayout) view;
                            RecyclerView foundRecyclerView = ViewBindings.findChildViewById(view, 2131296754);
                            if (foundRecyclerView != null) {
                                this.binding = new AssistantChatBinding(root, foundRecyclerView);
                                this.setContentView(root);
                                // The adapter starts with an empty list, so the screen opens with
                                // no messages.
                                this.adapter = new ChatAdapter(new ArrayList());
                                this.binding.recyclerView.setAdapter((RecyclerView.Adapter)this.adapter);
                                RecyclerView recyclerView = this.binding.recyclerView;
                                ChatAdapter chatAdapter = this.adapter;
                                recyclerView.setAdapter((RecyclerView.Adapter)chatAdapter);
                                return;
                            }
                            missingId = 2131296754;
                        }
                    }
                }
            }
        }
        // The missing id is turned into its resource name so the exception names the view; an id
        // unknown to the resources would throw Resources.NotFoundException instead.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
