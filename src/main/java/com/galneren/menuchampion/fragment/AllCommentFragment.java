/*
 * Shows the comments on one dish in a list wrapped in a swipe-to-refresh layout. newInstance
 * stores the dish id and an optional comment list in the arguments, and onCreate reads them back.
 * onViewCreated sets the refresh colours and a loading adapter; onActivityCreated then either
 * shows the passed comments or requests the commentFeed API for that dish. The request answers
 * through the APIListener callbacks: onResponsePList parses the plist, onAllTaskDone shows the
 * result, and onResponseError shows an empty result unless the fragment is paused or comments are
 * already shown.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.adapter.ItemCommentAdapter;
import com.galneren.menuchampion.adapter.ItemLoadingAdapter;
import com.galneren.menuchampion.databinding.FragmentSeeAllCommentBinding;
import com.galneren.menuchampion.helper.LoggingHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.helper.SwipeRefreshLayoutHelper;
import com.galneren.menuchampion.model.ModelFeedComment;
import com.galneren.menuchampion.uti.ControlAPI;
import com.galneren.menuchampion.view.LineDividerItemDerocation;
import com.galneren.requestwebapi.parse.type.Array;
import com.galneren.requestwebapi.parse.xml.PList;
import com.galneren.requestwebapi.parse.xml.PListObject;
import com.galneren.requestwebapi.task.OkHttpRequestAPI;

import java.util.ArrayList;

public class AllCommentFragment extends Fragment implements OkHttpRequestAPI.APIListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Comments to show. parsePlist and onResponseError replace this list with a new one, and a
     * single null entry stands in for "no comments".
     */
    ArrayList<ModelFeedComment> mModelFeedComments;
    FragmentSeeAllCommentBinding mFragmentSeeAllCommentBinding;
    /**
     * Host activity, cast in onAttach, so the host must implement CommentListener or attaching
     * throws ClassCastException.
     */
    CommentListener mCommentListener;
    private OkHttpRequestAPI mOkHttpRequestAPI;
    private boolean mPause = false;
    /**
     * Set in onPause when a request is cancelled before any comments are shown. onResume consumes
     * it once and re-requests.
     */
    private boolean mReloadOnResume = false;
    /**
     * Dish id taken from the arguments and sent as the did query value.
     */
    private String mDishID = "";
    /**
     * Stays null until setAdapter runs. onPause and onResponseError treat null as "no comments
     * shown yet".
     */
    ItemCommentAdapter mItemCommentAdapter;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    android.support.v7.widget.RecyclerView recyclerView;
    com.galneren.menuchampion.view.DynamicSwipeRefreshLayout dynamicSwipeRefreshLayout;

    public static AllCommentFragment newInstance(ArrayList<ModelFeedComment> modelFeedComments,String dishID){
        AllCommentFragment fragment = new AllCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("did",dishID);
        bundle.putParcelableArrayList("all_comment_list",modelFeedComments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCommentListener = (CommentListener)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built through newInstance;
        // otherwise this line throws NullPointerException.
        mDishID = getArguments().getString("did");
        mModelFeedComments = getArguments().getParcelableArrayList("all_comment_list");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentSeeAllCommentBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_see_all_comment,container,false);
        return mFragmentSeeAllCommentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener and colours are set before the list because both use the binding
        // made in onCreateView.
        setColorSwipeRefresh();
        setRecyclerView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

            // A non-empty passed list is shown at once. Otherwise the loading adapter set in
            // setRecyclerView stays until onAllTaskDone or onResponseError.
            if (mModelFeedComments != null && mModelFeedComments.size() > 0){
                setAdapter();
            }else{
                getAPIFeedComment();
            }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
        if (mReloadOnResume) {
            mReloadOnResume = false;
            getAPIFeedComment();
        }
    }

    @Override
    public void onPause() {
        // The in-flight request is cancelled when paused. onResume restarts it if no comments were shown yet.
        if (mOkHttpRequestAPI != null) {
            mOkHttpRequestAPI.cancelTask();
            // Example: pausing while the loading adapter is still shown leaves mItemCommentAdapter
            // null, so this sets true and onResume calls getAPIFeedComment again. Once comments
            // are shown it sets false.
            mReloadOnResume = mItemCommentAdapter == null;
        }
        mPause = true;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPause = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onRefresh() {
       // A pull-to-refresh sends no request. It only hides the spinner after 1500 ms.
       new Handler().postDelayed(()->mFragmentSeeAllCommentBinding.dynamicSwipeRefreshLayout.setRefreshing(false),1500);
    }

    @Override
    public void onStartLoadAPI(String urlRequest) {
        LoggingHelper.onPrintLog(AllCommentFragment.class.getSimpleName(),"onStartLoadAPI = "+urlRequest,true);
    }

    @Override
    public void onResponsePList(PList pList, String urlRequest) {
        // Items from an earlier list are cleared, and the notify is posted with runOnUiThread
        // because RecyclerView adapters must be told about changes on the main thread.
        if (mModelFeedComments != null && mModelFeedComments.size() > 0){
            clearItem();
            getActivity().runOnUiThread(() ->refreshAdapter());
        }
        parsePlist(pList);
    }

    private void clearItem(){
        mModelFeedComments.clear();
    }

    private void refreshAdapter(){
        mItemCommentAdapter.notifyDataSetChanged();
    }



    /**
     * The plist root must be an Array, or the cast throws ClassCastException. Each element becomes
     * one ModelFeedComment in a fresh list.
     */
    private void parsePlist(PList pList){
        mModelFeedComments = new ArrayList<>();
        for(PListObject pListObject : (Array)pList.getRootElement()){
            mModelFeedComments.add(new ModelFeedComment(pListObject));
        }
    }



    @Override
    public void onAllTaskDone(String urlRequest) {
            // An empty response leaves a list holding one null entry. For example, 0 parsed
            // elements gives [null], size 1, so the adapter still gets one row.
            if (mModelFeedComments.size() <= 0)
                mModelFeedComments.add(null);
            setAdapter();

    }

    @Override
    public void onResponseError(String message, String urlRequest) {
        LoggingHelper.onPrintLog(AllCommentFragment.class.getSimpleName(),"onResponseError = "+message+" "+urlRequest,true);
        // A cancel in onPause lands here too (onResume reloads then); comments already shown stay.
        if (mPause || mItemCommentAdapter != null)
            return;
        // On an error with nothing shown, the result is the same one-null list that an empty
        // response produces.
        mModelFeedComments = new ArrayList<>();
        mModelFeedComments.add(null);
        setAdapter();
    }

    private void setColorSwipeRefresh(){
        mFragmentSeeAllCommentBinding.dynamicSwipeRefreshLayout.setOnRefreshListener(this);
        SwipeRefreshLayoutHelper.setColorSwipeReresh(mFragmentSeeAllCommentBinding.dynamicSwipeRefreshLayout);
    }

    private void setRecyclerView(){
        RecyclerViewHelper.setLinearLayoutManager(getActivity(),mFragmentSeeAllCommentBinding.recyclerView);
        // The loading adapter keeps the list busy until setAdapter swaps in the comment adapter.
        mFragmentSeeAllCommentBinding.recyclerView.setAdapter(new ItemLoadingAdapter(getActivity()));
        mFragmentSeeAllCommentBinding.recyclerView.addItemDecoration(new LineDividerItemDerocation(getActivity()));
    }

    public void getAPIFeedComment(){
        // Builds the URL from the commentFeed key plus "?did=" and the dish id; for example, dish
        // id 42 gives "?did=42". Each call creates a new request object and overwrites
        // mOkHttpRequestAPI.
        mOkHttpRequestAPI = new OkHttpRequestAPI(ControlAPI.getAPIbyRefKey("commentFeed","?did="+mDishID),getActivity());
        mOkHttpRequestAPI.setAPIListener(this);
        mOkHttpRequestAPI.callRequest();
    }

    private void setAdapter(){
        // A new adapter is created on every call, and it is non-null from here on, which is what
        // onPause and onResponseError check.
        mItemCommentAdapter = new ItemCommentAdapter();
        mItemCommentAdapter.setContext(getActivity());
        mItemCommentAdapter.addItem(mModelFeedComments);
        // A tap on an author passes that user's id to the host's startProfileDetail.
        mItemCommentAdapter.setListener(chid->mCommentListener.startProfileDetail(chid));
        mFragmentSeeAllCommentBinding.recyclerView.setAdapter(mItemCommentAdapter);
    }

    /**
     * Must be implemented by the host activity; it receives the id of the user whose profile
     * should open.
     */
    public interface CommentListener{
        void startProfileDetail(String userID);
    }

    /**
     * Runnable form of refreshAdapter. It needs mItemCommentAdapter to be non-null when it runs.
     */
    static class NotifyCommentsChanged implements Runnable {
        final AllCommentFragment fragment;

        NotifyCommentsChanged(AllCommentFragment fragment) {
            this.fragment = fragment;
        }

        public void run() {
            this.fragment.mItemCommentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runnable form of the onRefresh lambda: it stops the spinner on the fragment's swipe layout.
     */
    static class StopRefreshing implements Runnable {
        final AllCommentFragment fragment;

        StopRefreshing(AllCommentFragment fragment) {
            this.fragment = fragment;
        }

        public void run() {
            this.fragment.mFragmentSeeAllCommentBinding.dynamicSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Click listener form of the lambda in setAdapter: it forwards the clicked user id to the
     * host's CommentListener.
     */
    static class OpenCommentAuthor implements ItemCommentAdapter.ItemClicListener {
        final AllCommentFragment fragment;

        OpenCommentAuthor(AllCommentFragment fragment) {
            this.fragment = fragment;
        }

        public void onClicked(String userID) {
            this.fragment.mCommentListener.startProfileDetail(userID);
        }
    }
}
