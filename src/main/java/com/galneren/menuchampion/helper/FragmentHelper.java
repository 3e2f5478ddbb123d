/*
 * Drives the main screen's navigation. checkFragment maps a menu position to one content fragment
 * in MainActivity's R.id.frameLayout, or, for position 6, to a Chrome custom tab that shows the
 * badge page. Before each switch it hides any floating button that is showing, releases the
 * previous custom tab's service and clears MainActivity's main and news-feed flags. Fragment swaps
 * go through replaceFragment, which skips destroyed activities, and then executeFragment, which
 * adds the fade animations and commits. The static chromeCustomTabsWebView field is the only
 * shared state; it lasts from a position-6 call until the next teardown.
 */
package com.galneren.menuchampion.helper;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galneren.menuchampion.R;
import com.galneren.menuchampion.activity.CameraDishActivity;
import com.galneren.menuchampion.activity.MainActivity;
import com.galneren.menuchampion.eventbus.EventBusHelper;
import com.galneren.menuchampion.eventbus.EventHideFloatinActionButton;
import com.galneren.menuchampion.fragment.EatOnAirFragment;
import com.galneren.menuchampion.fragment.MainFragment;
import com.galneren.menuchampion.fragment.NewFeedFragment;
import com.galneren.menuchampion.fragment.RestaurantNearbyFragment;
import com.galneren.menuchampion.fragment.Top10Fragment;
import com.galneren.menuchampion.fragment.pager.PeopleFragmentPager;
import com.galneren.menuchampion.fragment.pager.RankingFragmentPager;
import com.galneren.menuchampion.singleton.SingletonTemplate;
import com.galneren.menuchampion.view.ChromeCustomTabsWebView;

public class FragmentHelper {
    /**
     * Set only by position 6 and cleared by desytroyServiceConnection. Because it is static, it
     * outlives the MainActivity that created it until it is torn down.
     */
    private static ChromeCustomTabsWebView chromeCustomTabsWebView;

    /**
     * Positions 1 to 8 each choose a screen. Any other value still tears down and resets the flags
     * but replaces nothing, so the current fragment stays in place.
     */
    public static void checkFragment(int indexPosition,
                                     MainActivity mainActivity, boolean fabMain, boolean fabNewsFeed) {

        /** hide fab main when change Fragment **/
        if (fabMain) {
            EventBusHelper.getInstance().post(new EventHideFloatinActionButton());
        }

        /** hide fab newsfeed when change Fragment **/
        if (fabNewsFeed) {
            // Both branches post the same event type, so when both flags are true, two identical
            // events go out.
            EventBusHelper.getInstance().post(new EventHideFloatinActionButton());
        }

        // Runs on every switch, so a badge tab opened by an earlier position-6 call is released
        // before the new content appears.
        desytroyServiceConnection();

        /** reset fragment flags, the selected case sets its own **/
        mainActivity.mIsMainFragment = false;
        mainActivity.isNewsFeedShow = false;

        switch (indexPosition) {
            case 1:
                mainActivity.mIsMainFragment = true;
                // Each fragment gets data that MainActivity already holds, and none is added to
                // the back stack, so these swaps cannot be popped.
                FragmentHelper.replaceFragment(mainActivity, mainActivity.getSupportFragmentManager().beginTransaction(), MainFragment.newInstance(mainActivity.modelBannerArrayList), R.id.frameLayout, false, MainFragment.class.getSimpleName());
                break;
            case 2:
                mainActivity.isNewsFeedShow = true;
                FragmentHelper.replaceFragment(mainActivity, mainActivity.getSupportFragmentManager().beginTransaction(), NewFeedFragment.newInstance(mainActivity.modelDishArrayList, mainActivity.currentPageNewFeed), R.id.frameLayout, false, NewFeedFragment.class.getSimpleName());
                break;
            case 3:
                FragmentHelper.replaceFragment(mainActivity, mainActivity.getSupportFragmentManager().beginTransaction(), RestaurantNearbyFragment.newInstance(), R.id.frameLayout, false, RestaurantNearbyFragment.class.getSimpleName());
                break;
            case 4:
                FragmentHelper.replaceFragment(mainActivity, mainActivity.getSupportFragmentManager().beginTransaction(), PeopleFragmentPager.newInstance(), R.id.frameLayout, false, PeopleFragmentPager.class.getSimpleName());
                break;
            case 5:
                FragmentHelper.replaceFragment(mainActivity, mainActivity.getSupportFragmentManager().beginTransaction(), RankingFragmentPager.newInstance(), R.id.frameLayout, false, RankingFragmentPager.class.getSimpleName());
                break;
            case 6:
                // Position 6 leaves the fragment container alone. The URL is built from
                // AppConstants.API_BASE_URL and the current CHID from SingletonTemplate, and the
                // tab is kept in the static field so the next switch can destroy it.
                String LINK_BADGE = com.galneren.menuchampion.uti.AppConstants.API_BASE_URL + "/api/badge.php";
                Uri PATH_BADGE = Uri.parse(LINK_BADGE + "?chid=" + SingletonTemplate.getInstance().getCHID() + "&CID=" + SingletonTemplate.getInstance().getCHID());
                chromeCustomTabsWebView = new ChromeCustomTabsWebView(mainActivity, PATH_BADGE);
                break;
            case 7:
                FragmentHelper.replaceFragment(mainActivity, mainActivity.getSupportFragmentManager().beginTransaction(), EatOnAirFragment.newInstance(mainActivity.modelEatOnAirArrayList), R.id.frameLayout, false, EatOnAirFragment.class.getSimpleName());
                break;
            case 8:
                FragmentHelper.replaceFragment(mainActivity, mainActivity.getSupportFragmentManager().beginTransaction(), Top10Fragment.newInstance(mainActivity.modelTop10, mainActivity.modelRestaurantVoteArrayList), R.id.frameLayout, false, Top10Fragment.class.getSimpleName());
                break;
        }
    }

    public static void replaceFragment(Activity activity, FragmentTransaction fragmentTransaction, Fragment fragment, int container, boolean isAddBackStack, String tag) {
        // Activity.isDestroyed exists only from API 17 on. There, committing for a destroyed
        // activity throws, so the commit is skipped. Older versions cannot check, so they always
        // commit.
        if (Build.VERSION.SDK_INT >= 17) {
            if (!activity.isDestroyed()) {
                executeFragment(fragmentTransaction, fragment, container, isAddBackStack, tag);
            }
        } else {
            executeFragment(fragmentTransaction, fragment, container, isAddBackStack, tag);
        }
    }

    public static void executeFragment(FragmentTransaction fragmentTransaction, Fragment fragment, int container, boolean isAddBackStack, String tag) {
        // Set before replace, so the enter, exit, pop-enter and pop-exit animations all apply to
        // this transaction.
        fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
        fragmentTransaction.replace(container, fragment, tag);
        if (isAddBackStack) {
            // Adds an unnamed entry, which Back or removeFragmentFromStack can later pop.
            fragmentTransaction.addToBackStack(null);
        }
        // commit runs asynchronously, and it throws IllegalStateException if called after the
        // activity has saved its state.
        fragmentTransaction.commit();
    }

    /**
     * Remove Fragment From Back Stack
     **/
    public static void removeFragmentFromStack(Activity activity) {
        // Any activity other than CameraDishActivity is cast to MainActivity, so any other type
        // throws ClassCastException.
        if (activity instanceof CameraDishActivity) {
            FragmentManager fragmentManager = ((CameraDishActivity) activity).getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
                // Popping the oldest entry inclusively removes it and every entry above it, which
                // empties the whole back stack.
                fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // Runs the pops at once, so the stack is already empty when this method returns.
                fragmentManager.executePendingTransactions();

            }

        } else {
            FragmentManager fragmentManager = ((MainActivity) activity).getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(0);
                fragmentManager.popBackStack(entry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.executePendingTransactions();

            }
        }
    }

    public static void callMainFragment(MainActivity mainActivity) {
        // Posts to the UI thread because fragment transactions must run there, so callers on
        // background threads can use it.
        mainActivity.runOnUiThread(() -> {
            // If the back stack has entries, a single pop shows the previous screen. Otherwise the
            // main fragment is rebuilt through position 1, using MainActivity's current button
            // flags.
            if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                mainActivity.getSupportFragmentManager().popBackStack();
            } else {
                checkFragment(1, mainActivity, mainActivity.fabMainShow, mainActivity.fabNewsFeedShow);
            }
        });
    }

    public static void desytroyServiceConnection() {
        if (chromeCustomTabsWebView != null) {
            chromeCustomTabsWebView.destroyService();
            // Set to null after destroying, so a repeated call does nothing.
            chromeCustomTabsWebView = null;
        }
    }
}
