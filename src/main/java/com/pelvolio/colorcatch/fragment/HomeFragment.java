/*
 * The home screen hands itself to its binding, whose image clicks call the onImageNClick handlers
 * here. Every handler passes isClicked first, so taps that come too close together are dropped and
 * the click sound plays. The handler then replaces the main container with another fragment, opens
 * a Play Games screen or forwards a back press. The two game images share openGame and differ only
 * in the mode string. Every cast to MainActivity requires the fragment to be hosted by that
 * activity.
 */
package com.pelvolio.colorcatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.activity.MainActivity;
import com.pelvolio.colorcatch.databinding.FragmentHomeBinding;

import util.ClickGuard;
import w4.NavigationHelper;

/**
 * The home screen. Its images open, in order: the time-limit game, the tap-limit game, the shapes,
 * get hints, the leaderboards, the achievements, the settings, and the quit dialog.
 */
public class HomeFragment extends BaseFragment {

    private FragmentHomeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToParent false, the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // The layout's click expressions reach these handlers only through this variable.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) requireActivity()).showInterstitialIfDue();
    }

    public void onImage1Click(View v) {
        // This string reaches the game fragment in its arguments under GAME_TYPE.
        openGame("TIME_LIMIT_MODE");
    }

    public void onImage2Click(View v) {
        openGame("TAP_LIMIT_MODE");
    }

    public void onImage3Click(View v) {
        if (isClicked()) {
            NavigationHelper.openShapes((MainActivity) requireActivity(), prefs);
        }
    }

    public void onImage4Click(View v) {
        if (isClicked()) {
            ((MainActivity) requireActivity()).replaceFragment(new GetHintsFragment(), R.id.fl_main_container, true);
        }
    }

    public void onImage5Click(View v) {
        if (isClicked()) {
            games.showLeaderboards(requireActivity());
        }
    }

    public void onImage6Click(View v) {
        if (isClicked()) {
            games.showAchievements(requireActivity());
        }
    }

    public void onImage7Click(View v) {
        if (isClicked()) {
            ((MainActivity) requireActivity()).replaceFragment(new SettingFragment(), R.id.fl_main_container, true);
        }
    }

    public void onImage8Click(View v) {
        if (isClicked()) {
            // The quit image forwards a back press, so the activity decides what closing means.
            requireActivity().onBackPressed();
        }
    }

    private void openGame(String gameType) {
        // The guard sits here so that both game images get the same debounce and sound.
        if (!isClicked()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("GAME_TYPE", gameType);
        GameFragment gameFragment = new GameFragment();
        // Arguments are set before the replace so they are in place when the game fragment is
        // attached.
        gameFragment.setArguments(bundle);
        ((MainActivity) requireActivity()).replaceFragment(gameFragment, R.id.fl_main_container, true);
    }
}
