/*
 * Shows one list row for each entry in the host AddCaptionActivity's itemCaption list. Each row
 * loads the entry's thumbnail from its path and lets the user type a caption for it. The host is
 * captured in onAttach and the layout is inflated through data binding in onCreateView.
 * onActivityCreated then sets the layout manager, the decoration and CaptionAdapter, in that
 * order. CaptionAdapter keeps no data of its own: the row count, path and caption are read from
 * itemCaption on each call, and typed captions are written back into the same entries.
 */
package com.galneren.menuchampion.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.AddCaptionActivity;
import com.galneren.menuchampion.adapter.viewholder.AddCaptionViewHolder;
import com.galneren.menuchampion.databinding.FragmentAddCaptionListBinding;
import com.galneren.menuchampion.helper.GlideHelper;
import com.galneren.menuchampion.helper.RecyclerViewHelper;
import com.galneren.menuchampion.uti.UriUtil;
import com.galneren.menuchampion.view.imageview.AdjustableImageView;

public class AddCaptionFragment extends Fragment{

    /**
     * Set in onAttach. The adapter reads its row count, paths and captions from this activity's
     * itemCaption list and writes edited captions back into it.
     */
    private AddCaptionActivity mAaddCaptionActivity;
    private FragmentAddCaptionListBinding mFragmentAddCaptionListBinding;
    private boolean mPause = false;

    // Fields the ButterKnife binder sets (nothing calls ButterKnife.bind).
    RecyclerView recyclerView;



    public static AddCaptionFragment newInstance(){
        AddCaptionFragment fragment = new AddCaptionFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host is any other activity, so this fragment
        // can only be attached to AddCaptionActivity.
        mAaddCaptionActivity = (AddCaptionActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mFragmentAddCaptionListBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_add_caption_list,container,false);
        return mFragmentAddCaptionListBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the binding is already set here. The
        // layout manager is attached before the adapter so the list can lay out its first rows.
        setRecyclerView();
        setAdapter();
    }

    private void setRecyclerView(){
        RecyclerViewHelper.setLinearLayoutManager(getActivity(),mFragmentAddCaptionListBinding.recyclerView);
        RecyclerViewHelper.addItemDecorationLeftTopBottom(false,getActivity(),mFragmentAddCaptionListBinding.recyclerView);
    }

    private void setAdapter(){
        mFragmentAddCaptionListBinding.recyclerView.setAdapter(new CaptionAdapter());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
    }

    @Override
    public void onPause() {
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



    class CaptionAdapter extends RecyclerView.Adapter{

        private CaptionAdapter(){}

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_add_caption_review,parent,false);
            return new AddCaptionViewHolder(v,getActivity());
        }

        @Override
        public int getItemCount() {
            // The size is read live from the host list on every call, so rows added to or removed
            // from itemCaption appear once the adapter is notified.
            return mAaddCaptionActivity.itemCaption.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever creates AddCaptionViewHolder
            // rows.
            AddCaptionViewHolder addCaptionViewHolder = (AddCaptionViewHolder) viewHolder;
            bindingItem(addCaptionViewHolder,position);
        }

        private void bindingItem(AddCaptionViewHolder addCaptionViewHolder, int position) {
            // The image is loaded first, then the text is restored, and only then is the listener
            // attached.
            downloaderImage(position,addCaptionViewHolder.imageViewThumbnail);
            handlerPhotoPath(addCaptionViewHolder,position);
            // store the typed caption once the field loses focus
            addCaptionViewHolder.editTextCaption.setOnFocusChangeListener((view,hasFocus)->{
                // The caption is saved only on focus loss. A view keeps a single focus listener,
                // so each bind replaces the listener from the holder's previous position.
                if (!hasFocus){
                    EditText e = (EditText)view;
                    // Writes to the entry at the position captured at bind time. For example,
                    // leaving the field bound at position 2 sets the caption of
                    // itemCaption.get(2).
                    mAaddCaptionActivity.itemCaption.get(position).setCaption(e.getText().toString());
                }
            });
        }

        private void handlerPhotoPath(AddCaptionViewHolder addCaptionViewHolder,int position){
            // The caption text is restored only when the item has a path. An item with a null path
            // gets an empty field with the add_caption hint.
            if (mAaddCaptionActivity.itemCaption.get(position).getPath() != null){
                // Puts back the caption saved earlier for this entry, so a row that scrolls away
                // and back keeps its text.
                addCaptionViewHolder.editTextCaption.setText(mAaddCaptionActivity.itemCaption.get(position).getCaption());
            }else {
                // Clears text that a recycled holder may still show from another row, so the hint
                // becomes visible.
                addCaptionViewHolder.editTextCaption.setText("");
                addCaptionViewHolder.editTextCaption.setHint(getActivity().getResources().getString(R.string.add_caption));
            }
        }

        private void downloaderImage(int position,AdjustableImageView imageViewThumbnail){
            // Runs for every row, including rows whose path is null. The path and the scheme
            // "file" are passed to UriUtil to build the thumbnail Uri.
            Uri uri = UriUtil.generatorUri(mAaddCaptionActivity.itemCaption.get(position).getPath(),"file");
            GlideHelper.downloadImageFromFileWithResize(getActivity(),uri,imageViewThumbnail);
        }

    }
}
