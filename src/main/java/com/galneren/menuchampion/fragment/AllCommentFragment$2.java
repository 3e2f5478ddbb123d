package com.galneren.menuchampion.fragment;

/**
 * Stops the swipe-refresh spinner, the same work as the delayed task in onRefresh.
 */
class AllCommentFragment$2 implements Runnable {
  final AllCommentFragment fragment;

  AllCommentFragment$2(AllCommentFragment fragment) {
    this.fragment = fragment;
  }

  public void run() {
    this.fragment.mFragmentSeeAllCommentBinding.dynamicSwipeRefreshLayout.setRefreshing(false);
  }
}
