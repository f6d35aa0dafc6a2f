package com.talsania.chatgpt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talsania.chatgpt.R;

/** The main screen's Settings tab: the settings are SettingActivity, so showing the tab opens it. */
public final class SettingsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every creation of this view opens the settings screen, including each time the tab is
        // shown again.
        startActivity(new Intent(requireContext(), SettingActivity.class));
        // Back from the settings screen lands on the home tab, not on this empty view: the switch is
        // posted, so it runs once the transaction that shows this tab has finished.
        BottomNavigationView nav = requireActivity().findViewById(R.id.bottomNavigation);
        nav.post(() -> nav.setSelectedItemId(R.id.nav_home));
        // An empty placeholder view, since the tab has no content of its own.
        return new View(requireContext());
    }
}
