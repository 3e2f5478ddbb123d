/*
 * Runnable posted from the invite list's pull-to-refresh handler; when it runs, it stops the
 * refresh spinner of the fragment it holds.
 */
package com.galneren.menuchampion.fragment;

class InviteRefreshTask implements Runnable {
    final PeopleInvitesFragment outer;

    InviteRefreshTask(PeopleInvitesFragment outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragmentPeopleInvitesListBinding.dynamicSwipeRefreshLayout.setRefreshing(false);
    }
}
