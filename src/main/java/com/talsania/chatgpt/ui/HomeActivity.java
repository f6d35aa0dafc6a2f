/*
 * Activity that, after the base onCreate, calls EdgeToEdge.b and then passes AppTheme.homeContent
 * to c.c_2.a.
 */
package com.talsania.chatgpt.ui;

import theme.AppTheme;

import android.os.Bundle;

import b.ComponentActivity;
import b.EdgeToEdge;

public final class HomeActivity extends ComponentActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.b(this);
        c.c_2.a(this, AppTheme.homeContent);
    }
}
