package com.galneren.menuchampion.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.databinding.FragmentRankingWebviewBinding;
import com.galneren.menuchampion.uti.AppConstants;

/**
 * One tab of the ranking rules: the server's ranking-info page for mode 1, 2 or 3.
 */
public class RankingInfoFragment extends Fragment {

    private FragmentRankingWebviewBinding mFragmentRankingWebviewBinding;
    private int mMode;

    public static RankingInfoFragment newInstance() {
        return new RankingInfoFragment();
    }

    /**
     * Called by the pager right after newInstance, before the page is shown. The mode is kept in
     * the arguments too, so a page that the system recreates loads the same mode.
     */
    public void setMode(int mode) {
        this.mMode = mode;
        Bundle arguments = new Bundle();
        arguments.putInt("mode", mode);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMode = getArguments().getInt("mode");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentRankingWebviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking_webview, container, false);
        return mFragmentRankingWebviewBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Links stay in this view instead of opening a browser.
        mFragmentRankingWebviewBinding.webView.setWebViewClient(new WebViewClient());
        mFragmentRankingWebviewBinding.webView.loadUrl(AppConstants.API_BASE_URL + "/api/ranking-info.php?mode=" + mMode);
    }
}
