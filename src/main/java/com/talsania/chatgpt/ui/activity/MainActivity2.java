/*
 * Activity that sets its layout and then passes the nav_home_fragment_container view, together
 * with an EditTransaction built with 28, to F_2.u.
 */
package com.talsania.chatgpt.ui.activity;

import com.talsania.chatgpt.R;

import listeners.EditTransaction;

import android.os.Bundle;
import android.view.View;

import b.EdgeToEdge;

import h.AppCompatActivity;

import java.util.WeakHashMap;

import t1.F_2;
import t1.S_2;

public final class MainActivity2 extends AppCompatActivity {
    /**
     * Fixed at 0 by the static initialiser.
     */
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.b(this);
        setContentView(2131492896);

        // findViewById returns null if the inflated layout has no view with this id.
        View mainView = findViewById(R.id.nav_home_fragment_container);
        EditTransaction insetsListener = new EditTransaction(28);
        // Reading the map makes sure its class is initialised before the listener is set.
        WeakHashMap viewMap = S_2.a;
        F_2.u(mainView, insetsListener);
    }
}
