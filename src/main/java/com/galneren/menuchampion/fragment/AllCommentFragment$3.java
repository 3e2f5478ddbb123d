package com.galneren.menuchampion.fragment;

import com.galneren.menuchampion.adapter.ItemCommentAdapter;

/**
 * Click listener that passes a comment's user id on to the fragment's CommentListener, which is
 * the host activity.
 */
class AllCommentFragment$3 implements ItemCommentAdapter.ItemClicListener {
  final AllCommentFragment fragment;

  AllCommentFragment$3(AllCommentFragment fragment) {
    this.fragment = fragment;
  }

  public void onClicked(String userID) {
    this.fragment.mCommentListener.startProfileDetail(userID);
  }
}
