/*
 * onCreateView ties three switches to boolean preferences and hides the remove-ads row when that
 * preference is already set. The remaining handlers, called by the layout, open the language
 * dialog, a purchase, a share chooser, web pages or a mail app, and each passes isClicked first.
 * Links and the contact address come from the hosting MainActivity's common configuration through
 * config. onAdsRemoved only touches the binding, so it works at any time after onCreateView.
 */
package com.pelvolio.colorcatch.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.activity.MainActivity;
import com.pelvolio.colorcatch.databinding.FragmentSettingBinding;
import com.pelvolio.colorcatch.databinding.ItemLanguageBinding;

import language.LanguageItem;
import u4.CommonConfiguration;
import util.ClickGuard;

/**
 * The settings screen: the audio, vibration and notification switches, then language, remove ads,
 * rate, share, more apps, privacy policy, terms and contact (textView1 to textView8).
 */
public class SettingFragment extends BaseFragment {

    /**
     * The same topic name is used for subscribe and unsubscribe, so the switch toggles one topic.
     */
    private static final String NOTIFICATION_TOPIC = "color_catch";

    /**
     * The array order is the row order in the dialog. The code is what gets stored, and the name
     * is what the row shows.
     */
    private static final LanguageItem[] LANGUAGES = {new LanguageItem("en", "English"), new LanguageItem("es", "Español")};

    private FragmentSettingBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        binding.setFragment(this);
        // A TextView runs a marquee ellipsize only while it is selected.
        binding.textView9.setSelected(true);
        bindSwitch(binding.audioSwitch, "IS_AUDIO_ON");
        bindSwitch(binding.vibrationSwitch, "IS_VIBRATION_ON");
        bindSwitch(binding.notificationSwitch, "IS_NOTIFICATION_ON");
        // This is checked at each view creation, so a purchase made earlier keeps the row hidden.
        if (prefs.getBoolean("IS_AD_REMOVED")) {
            onAdsRemoved();
        }
        return binding.getRoot();
    }

    private void bindSwitch(SwitchMaterial switchView, String key) {
        // The checked state is set before the listener is attached, so restoring it neither writes
        // the preference back nor plays the click sound.
        switchView.setChecked(prefs.getBoolean(key));
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every switch writes its preference first. Only the notification switch, matched by
            // identity, also changes the topic subscription.
            prefs.putBoolean(key, isChecked);
            feedback.playClick();
            if (switchView == binding.notificationSwitch) {
                if (isChecked) {
                    // The subscribe task isn't awaited, so the stored preference doesn't depend on
                    // whether subscribing succeeds.
                    FirebaseMessaging.getInstance().subscribeToTopic(NOTIFICATION_TOPIC);
                } else {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(NOTIFICATION_TOPIC);
                }
            }
        });
    }

    public void onBackButtonClick(View v) {
        if (isClicked()) {
            requireActivity().onBackPressed();
        }
    }

    /** Language: a list of the languages; picking one stores it and recreates the activity in it. */
    public void onTextView1Click(View v) {
        if (!isClicked()) {
            return;
        }
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The dialog is created before the rows so each row's listener can capture and dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(R.string.language).setView(list).create();
        for (LanguageItem item : LANGUAGES) {
            // With attachToParent true, each row is added to the list in array order.
            ItemLanguageBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_language, list, true);
            row.setItem(item);
            row.getRoot().setOnClickListener(view -> {
                dialog.dismiss();
                // The code is stored before recreate so the rebuilt activity finds it.
                prefs.putString("CURRENT_LANGUAGE", item.getCode());
                requireActivity().recreate();
            });
        }
        dialog.show();
    }

    /** Remove ads. */
    public void onTextView2Click(View v) {
        if (!isClicked()) {
            return;
        }
        // A purchase is only started when connected; otherwise a toast explains why nothing
        // happened.
        if (network.isConnected()) {
            billing.purchase(requireActivity(), "com.pelvolio.colorcatch.removeads", "NON_CONSUMABLE");
        } else {
            showToast(getString(R.string.error_no_internet_connection));
        }
    }

    /** Rate the app. */
    public void onTextView3Click(View v) {
        if (isClicked()) {
            view("market://details?id=" + requireContext().getPackageName());
        }
    }

    /** Share the app. */
    public void onTextView4Click(View v) {
        if (!isClicked()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, getString(R.string.share_message, getString(R.string.app_name), config().getAppUrl()));
        // The chooser lets the user pick the app that receives the plain-text message.
        startActivity(Intent.createChooser(intent, getString(R.string.share_app)));
    }

    /** More apps. */
    public void onTextView5Click(View v) {
        if (isClicked()) {
            view(config().getMoreAppsUrl());
        }
    }

    /** Privacy policy. */
    public void onTextView6Click(View v) {
        if (isClicked()) {
            view(config().getPrivacyUrl());
        }
    }

    /** Terms and conditions. */
    public void onTextView7Click(View v) {
        if (isClicked()) {
            view(config().getTermsUrl());
        }
    }

    /** Contact: a mail to the studio. */
    public void onTextView8Click(View v) {
        if (isClicked()) {
            // The address comes from the configuration, and ACTION_SENDTO with mailto: limits the
            // choice to mail apps.
            startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + config().getEmail())));
        }
    }

    /** Hides the remove-ads row once ads are removed. */
    public void onAdsRemoved() {
        // The row and its divider are hidden together, so no stray divider is left behind.
        binding.textView2.setVisibility(View.GONE);
        binding.removeAdsDivider.setVisibility(View.GONE);
    }

    private CommonConfiguration config() {
        // This requires the host to be MainActivity; another activity would cause a
        // ClassCastException.
        return ((MainActivity) requireActivity()).getCommonConfiguration();
    }

    private void view(String url) {
        // Rate, more apps, privacy and terms all open their link through this one ACTION_VIEW
        // intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
