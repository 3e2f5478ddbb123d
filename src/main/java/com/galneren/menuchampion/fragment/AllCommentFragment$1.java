package com.galneren.menuchampion.fragment;

/**
 * Notifies mItemCommentAdapter of a full data change. It must run on the UI thread.
 */
class AllCommentFragment$1 implements Runnable {
  final AllCommentFragment fragment;

  AllCommentFragment$1(AllCommentFragment fragment) {
    this.fragment = fragment;
  }

  public void run() {
    this.fragment.mItemCommentAdapter.notifyDataSetChanged();
  }
}
