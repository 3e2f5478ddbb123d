/*
 * Converts between three kinds of keys used when binding layouts: string tags of the form
 * "layout/<name>_0", integer layout resource ids, and small integer ids that have string names.
 * getLayoutId turns a tag into an R.layout id. getDataBinder(View, ...) turns that id plus a root
 * view into the matching typed ViewDataBinding by calling that binding class's static bind.
 * convertBrIdToString turns an index into a name from a nested lookup table. The class keeps no
 * instance state, so calls may come in any order from any instance, and unknown keys give 0 or
 * null instead of an exception from the mapping itself.
 */
package android.databinding;

import android.view.View;

/**
 * DataBinder mapper between the layout name and layout id.
 */
class DataBinderMapper {
    /**
     * Constant 17, named as a minimum SDK level. As a static final primitive set from a literal it
     * is a compile-time constant, so code that reads it may have the value inlined and must be
     * recompiled to see a change.
     */
    final static int TARGET_MIN_SDK = 17;
    /**
     * Empty constructor because there is no state to set up. A fresh mapper per call gives the
     * same results as a reused one and costs only the allocation.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the typed binding for a layout id by dispatching on layoutId and calling the static
     * bind(view, bindingComponent) of the binding class that belongs to that layout. The view is
     * the already inflated root, and bindingComponent is passed through unchanged. Any id without
     * a case, including 0 from getLayoutId, yields null, so callers must check the result before
     * use. What bind does with a view that did not come from that layout is decided by the binding
     * class, not here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java requires each case label to be a constant expression and all labels to be distinct,
        // so these R.layout fields must be compile-time int constants. If two layouts shared an
        // id, the switch would fail to compile rather than silently pick one. The cases are in
        // alphabetical order by layout name, and that order has no effect on which branch runs.
        switch(layoutId) {
                // Worked case: when layoutId equals R.layout.activity_add_caption, the method
                // returns ActivityAddCaptionBinding.bind(view, bindingComponent) at once. The
                // return ends the method, so no break is needed and no later case is tested.
                case com.galneren.menuchampion.R.layout.activity_add_caption:
                    return com.galneren.menuchampion.databinding.ActivityAddCaptionBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_camera_dish:
                    return com.galneren.menuchampion.databinding.ActivityCameraDishBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_camera_review:
                    return com.galneren.menuchampion.databinding.ActivityCameraReviewBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_champion_write_review:
                    return com.galneren.menuchampion.databinding.ActivityChampionWriteReviewBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_create_menu_name:
                    return com.galneren.menuchampion.databinding.ActivityCreateMenuNameBinding.bind(view, bindingComponent);
                // Layouts with long, similar names, such as the current-location and map variants
                // here, still have separate ids and separate binding classes. The id alone picks
                // between them.
                case com.galneren.menuchampion.R.layout.activity_create_new_place_by_current_location:
                    return com.galneren.menuchampion.databinding.ActivityCreateNewPlaceByCurrentLocationBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_create_new_place_by_google_map:
                    return com.galneren.menuchampion.databinding.ActivityCreateNewPlaceByGoogleMapBinding.bind(view, bindingComponent);
                // The caller must pair the id with a view inflated from that same layout. This
                // method looks only at layoutId to choose the binding class and never inspects the
                // view.
                case com.galneren.menuchampion.R.layout.activity_dish_detail:
                    return com.galneren.menuchampion.databinding.ActivityDishDetailBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_dish_review:
                    return com.galneren.menuchampion.databinding.ActivityDishReviewBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_favorite_restaurant:
                    return com.galneren.menuchampion.databinding.ActivityFavoriteRestaurantBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_filter_tool:
                    return com.galneren.menuchampion.databinding.ActivityFilterToolBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_friends_follow_detail:
                    return com.galneren.menuchampion.databinding.ActivityFriendsFollowDetailBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_gallery_picker:
                    return com.galneren.menuchampion.databinding.ActivityGalleryPickerBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_main_navigation:
                    return com.galneren.menuchampion.databinding.ActivityMainNavigationBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_notification:
                    return com.galneren.menuchampion.databinding.ActivityNotificationBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_people_yummy_dish:
                    return com.galneren.menuchampion.databinding.ActivityPeopleYummyDishBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_placed:
                    return com.galneren.menuchampion.databinding.ActivityPlacedBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_profile_detail:
                    return com.galneren.menuchampion.databinding.ActivityProfileDetailBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_ranking_info:
                    return com.galneren.menuchampion.databinding.ActivityRankingInfoBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_restaurant_detail:
                    return com.galneren.menuchampion.databinding.ActivityRestaurantDetailBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_result_search_dish:
                    return com.galneren.menuchampion.databinding.ActivityResultSearchDishBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_see_all_comment:
                    return com.galneren.menuchampion.databinding.ActivitySeeAllCommentBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_see_all_gallery_restaurant:
                    return com.galneren.menuchampion.databinding.ActivitySeeAllGalleryRestaurantBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_settings:
                    return com.galneren.menuchampion.databinding.ActivitySettingsBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_share_dish:
                    return com.galneren.menuchampion.databinding.ActivityShareDishBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_theme:
                    return com.galneren.menuchampion.databinding.ActivityThemeBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.activity_write_review_restaurant:
                    return com.galneren.menuchampion.databinding.ActivityWriteReviewRestaurantBinding.bind(view, bindingComponent);
                // A list-item layout is bound through the same single call as a whole-screen
                // layout. The mapper makes no distinction by name prefix, and each layout's case
                // is handled the same way.
                case com.galneren.menuchampion.R.layout.adapter_item_feed_comment_dish_review:
                    return com.galneren.menuchampion.databinding.AdapterItemFeedCommentDishReviewBinding.bind(view, bindingComponent);
                // The dialog layouts follow the same rule: one id, one binding class, one direct
                // return.
                case com.galneren.menuchampion.R.layout.dialog_check_in_fragment:
                    return com.galneren.menuchampion.databinding.DialogCheckInFragmentBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.dialog_select_dish_fragment:
                    return com.galneren.menuchampion.databinding.DialogSelectDishFragmentBinding.bind(view, bindingComponent);
                // Fragment layouts have their own binding classes, separate from activity layouts
                // with similar names. For example, R.layout.fragment_camera_dish returns
                // FragmentCameraDishBinding, while R.layout.activity_camera_dish returns
                // ActivityCameraDishBinding.
                case com.galneren.menuchampion.R.layout.fragment_add_caption_list:
                    return com.galneren.menuchampion.databinding.FragmentAddCaptionListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_camera_dish:
                    return com.galneren.menuchampion.databinding.FragmentCameraDishBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_camera_review:
                    return com.galneren.menuchampion.databinding.FragmentCameraReviewBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_champion_review:
                    return com.galneren.menuchampion.databinding.FragmentChampionReviewBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_create_menu_name:
                    return com.galneren.menuchampion.databinding.FragmentCreateMenuNameBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_create_new_place_by_current_location:
                    return com.galneren.menuchampion.databinding.FragmentCreateNewPlaceByCurrentLocationBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_create_new_place_by_google_map:
                    return com.galneren.menuchampion.databinding.FragmentCreateNewPlaceByGoogleMapBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_dish_detail:
                    return com.galneren.menuchampion.databinding.FragmentDishDetailBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_dish_feed_list:
                    return com.galneren.menuchampion.databinding.FragmentDishFeedListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_dish_review:
                    return com.galneren.menuchampion.databinding.FragmentDishReviewBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_eat_on_air_list:
                    return com.galneren.menuchampion.databinding.FragmentEatOnAirListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_favorite_restaurant_list:
                    return com.galneren.menuchampion.databinding.FragmentFavoriteRestaurantListBinding.bind(view, bindingComponent);
                // Two feedback layouts that differ only in their last word map to two distinct
                // binding classes. Swapping their ids would return the wrong binding type for the
                // view.
                case com.galneren.menuchampion.R.layout.fragment_feedback_by_email:
                    return com.galneren.menuchampion.databinding.FragmentFeedbackByEmailBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_feedback_by_unknown:
                    return com.galneren.menuchampion.databinding.FragmentFeedbackByUnknownBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_filter_tools:
                    return com.galneren.menuchampion.databinding.FragmentFilterToolsBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_follower_followwing_list:
                    return com.galneren.menuchampion.databinding.FragmentFollowerFollowwingListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_gallery_picker_list:
                    return com.galneren.menuchampion.databinding.FragmentGalleryPickerListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_gallery_review_list:
                    return com.galneren.menuchampion.databinding.FragmentGalleryReviewListBinding.bind(view, bindingComponent);
                // End of the tag-to-binding chain: getLayoutId maps "layout/fragment_main_0" to
                // R.layout.fragment_main, and that id lands here, returning
                // FragmentMainBinding.bind(view, bindingComponent).
                case com.galneren.menuchampion.R.layout.fragment_main:
                    return com.galneren.menuchampion.databinding.FragmentMainBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_navigation_drawer:
                    return com.galneren.menuchampion.databinding.FragmentNavigationDrawerBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_notification_list:
                    return com.galneren.menuchampion.databinding.FragmentNotificationListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_people_activity_list:
                    return com.galneren.menuchampion.databinding.FragmentPeopleActivityListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_people_follow_list:
                    return com.galneren.menuchampion.databinding.FragmentPeopleFollowListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_people_invites_list:
                    return com.galneren.menuchampion.databinding.FragmentPeopleInvitesListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_people_pager:
                    return com.galneren.menuchampion.databinding.FragmentPeoplePagerBinding.bind(view, bindingComponent);
                // Digits in a layout name carry over into the binding class name unchanged, as
                // with fragment_people_top50_list and FragmentPeopleTop50ListBinding.
                case com.galneren.menuchampion.R.layout.fragment_people_top50_list:
                    return com.galneren.menuchampion.databinding.FragmentPeopleTop50ListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_people_yummy_dish:
                    return com.galneren.menuchampion.databinding.FragmentPeopleYummyDishBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_profile_detail_list:
                    return com.galneren.menuchampion.databinding.FragmentProfileDetailListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_ranking_list:
                    return com.galneren.menuchampion.databinding.FragmentRankingListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_ranking_pager:
                    return com.galneren.menuchampion.databinding.FragmentRankingPagerBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_ranking_webview:
                    return com.galneren.menuchampion.databinding.FragmentRankingWebviewBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_restaurant_detail:
                    return com.galneren.menuchampion.databinding.FragmentRestaurantDetailBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_restaurant_list:
                    return com.galneren.menuchampion.databinding.FragmentRestaurantListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_restaurant_nearby_list:
                    return com.galneren.menuchampion.databinding.FragmentRestaurantNearbyListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_result_search_dish_list:
                    return com.galneren.menuchampion.databinding.FragmentResultSearchDishListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_see_all_comment:
                    return com.galneren.menuchampion.databinding.FragmentSeeAllCommentBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_see_all_gallery_restaurant:
                    return com.galneren.menuchampion.databinding.FragmentSeeAllGalleryRestaurantBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_settings:
                    return com.galneren.menuchampion.databinding.FragmentSettingsBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_share_dish:
                    return com.galneren.menuchampion.databinding.FragmentShareDishBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_theme:
                    return com.galneren.menuchampion.databinding.FragmentThemeBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_top10_list:
                    return com.galneren.menuchampion.databinding.FragmentTop10ListBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.fragment_write_review_restaurant:
                    return com.galneren.menuchampion.databinding.FragmentWriteReviewRestaurantBinding.bind(view, bindingComponent);
                // The binding class name follows the layout name: underscores are dropped, each
                // word is capitalized and "Binding" is appended. For example,
                // layout_navigation_list_view becomes LayoutNavigationListViewBinding.
                case com.galneren.menuchampion.R.layout.layout_navigation_list_view:
                    return com.galneren.menuchampion.databinding.LayoutNavigationListViewBinding.bind(view, bindingComponent);
                // The menu_ names here are R.layout resources, so they are bound like any other
                // layout through a root view.
                case com.galneren.menuchampion.R.layout.menu_dish_detail:
                    return com.galneren.menuchampion.databinding.MenuDishDetailBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.menu_rating_bar:
                    return com.galneren.menuchampion.databinding.MenuRatingBarBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.menu_restaurant_detail:
                    return com.galneren.menuchampion.databinding.MenuRestaurantDetailBinding.bind(view, bindingComponent);
                // Toolbar item layouts get their own binding classes too, so each toolbar variant
                // is distinguished only by its layout id.
                case com.galneren.menuchampion.R.layout.toolbar_item_champion_review:
                    return com.galneren.menuchampion.databinding.ToolbarItemChampionReviewBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.toolbar_item_eat_on_air:
                    return com.galneren.menuchampion.databinding.ToolbarItemEatOnAirBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.toolbar_item_feed_dish:
                    return com.galneren.menuchampion.databinding.ToolbarItemFeedDishBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.toolbar_item_main:
                    return com.galneren.menuchampion.databinding.ToolbarItemMainBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.toolbar_item_noti:
                    return com.galneren.menuchampion.databinding.ToolbarItemNotiBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.toolbar_item_ranking:
                    return com.galneren.menuchampion.databinding.ToolbarItemRankingBinding.bind(view, bindingComponent);
                case com.galneren.menuchampion.R.layout.toolbar_item_rest_nearby:
                    return com.galneren.menuchampion.databinding.ToolbarItemRestNearbyBinding.bind(view, bindingComponent);
        }
        // Reached for any layoutId without a case: 0, a layout that has no binding class here, or
        // an id that is not a layout at all. Null means "no binding known for this id".
        return null;
    }

    /**
     * Overload for a layout whose root is several views. It ignores all three arguments and
     * returns null for every layoutId, even ids the single-view overload handles, so a request for
     * R.layout.fragment_main yields null here. Unlike the single-view overload, it is
     * package-private.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a tag string to its layout resource id. It switches on tag.hashCode() to narrow the
     * search to one candidate string, then confirms the match with equals on the full text. It
     * returns 0 for null, for a string whose hash matches no case, and for a string whose hash
     * matches but whose text differs.
     */
    int getLayoutId(String tag) {
        // This guard is needed because tag.hashCode() below would throw NullPointerException on
        // null. Null is mapped to 0, the same as any unrecognized tag.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java platform from the string's characters, so the
        // value is the same on every run and device, which lets the case labels be fixed ints.
        // Switching once on the int avoids a long chain of string comparisons: only the single
        // equals inside the selected case runs.
        final int code = tag.hashCode();
        // Labels run in ascending signed order from negative to positive, since hashCode can
        // return any int. Their order does not change the result, and each case tests exactly one
        // candidate string.
        switch(code) {
            // Worked path: for "layout/dialog_select_dish_fragment_0", the tag this case is keyed
            // on, equals succeeds and R.layout.dialog_select_dish_fragment is returned. Any other
            // string that lands here fails equals and breaks out to the final return.
            case -2107844299: {
                // The equals test is exact and case-sensitive. The name without the "_0" suffix, a
                // different suffix, or different letter case all fail and end with 0. It also
                // rejects a different string that happens to share this hash, since hash codes are
                // not unique.
                if(tag.equals("layout/dialog_select_dish_fragment_0")) {
                    return com.galneren.menuchampion.R.layout.dialog_select_dish_fragment;
                }
                // The break leaves the switch after a failed match so control reaches return 0.
                // Without it, execution would fall into the next case's block and test a string
                // keyed on a different hash.
                break;
            }
            case -2022277974: {
                if(tag.equals("layout/activity_write_review_restaurant_0")) {
                    return com.galneren.menuchampion.R.layout.activity_write_review_restaurant;
                }
                break;
            }
            case -2014164073: {
                if(tag.equals("layout/activity_gallery_picker_0")) {
                    return com.galneren.menuchampion.R.layout.activity_gallery_picker;
                }
                break;
            }
            case -1929277873: {
                if(tag.equals("layout/activity_theme_0")) {
                    return com.galneren.menuchampion.R.layout.activity_theme;
                }
                break;
            }
            case -1915202205: {
                if(tag.equals("layout/activity_dish_review_0")) {
                    return com.galneren.menuchampion.R.layout.activity_dish_review;
                }
                break;
            }
            // Every accepted tag starts with "layout/" and ends with "_0"; the part between them
            // is the layout name used in R.layout. Here, "layout/activity_friends_follow_detail_0"
            // gives R.layout.activity_friends_follow_detail.
            case -1885518085: {
                if(tag.equals("layout/activity_friends_follow_detail_0")) {
                    return com.galneren.menuchampion.R.layout.activity_friends_follow_detail;
                }
                break;
            }
            case -1855933739: {
                if(tag.equals("layout/fragment_dish_feed_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_dish_feed_list;
                }
                break;
            }
            case -1822548929: {
                if(tag.equals("layout/fragment_gallery_review_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_gallery_review_list;
                }
                break;
            }
            case -1754007257: {
                if(tag.equals("layout/activity_notification_0")) {
                    return com.galneren.menuchampion.R.layout.activity_notification;
                }
                break;
            }
            case -1639203089: {
                if(tag.equals("layout/fragment_filter_tools_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_filter_tools;
                }
                break;
            }
            case -1589613626: {
                if(tag.equals("layout/activity_favorite_restaurant_0")) {
                    return com.galneren.menuchampion.R.layout.activity_favorite_restaurant;
                }
                break;
            }
            case -1559237573: {
                if(tag.equals("layout/fragment_follower_followwing_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_follower_followwing_list;
                }
                break;
            }
            case -1532177863: {
                if(tag.equals("layout/fragment_people_activity_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_people_activity_list;
                }
                break;
            }
            case -1508133119: {
                if(tag.equals("layout/fragment_ranking_pager_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_ranking_pager;
                }
                break;
            }
            case -1454218679: {
                if(tag.equals("layout/fragment_gallery_picker_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_gallery_picker_list;
                }
                break;
            }
            case -1443848534: {
                if(tag.equals("layout/fragment_people_invites_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_people_invites_list;
                }
                break;
            }
            case -1405160956: {
                if(tag.equals("layout/toolbar_item_ranking_0")) {
                    return com.galneren.menuchampion.R.layout.toolbar_item_ranking;
                }
                break;
            }
            case -1378989770: {
                if(tag.equals("layout/activity_share_dish_0")) {
                    return com.galneren.menuchampion.R.layout.activity_share_dish;
                }
                break;
            }
            case -1267858756: {
                if(tag.equals("layout/toolbar_item_champion_review_0")) {
                    return com.galneren.menuchampion.R.layout.toolbar_item_champion_review;
                }
                break;
            }
            case -1258067218: {
                if(tag.equals("layout/fragment_people_pager_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_people_pager;
                }
                break;
            }
            case -1244393948: {
                if(tag.equals("layout/adapter_item_feed_comment_dish_review_0")) {
                    return com.galneren.menuchampion.R.layout.adapter_item_feed_comment_dish_review;
                }
                break;
            }
            // The activity and fragment map-based layouts have different tag strings and so are
            // keyed under different labels here and at the fragment case further down. Each tag
            // resolves to its own layout id.
            case -1133600800: {
                if(tag.equals("layout/activity_create_new_place_by_google_map_0")) {
                    return com.galneren.menuchampion.R.layout.activity_create_new_place_by_google_map;
                }
                break;
            }
            case -985887980: {
                // Start of the chain that ends in getDataBinder: this returns
                // R.layout.fragment_main, and passing that id with the inflated root view there
                // yields a FragmentMainBinding.
                if(tag.equals("layout/fragment_main_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_main;
                }
                break;
            }
            case -963024774: {
                if(tag.equals("layout/activity_camera_dish_0")) {
                    return com.galneren.menuchampion.R.layout.activity_camera_dish;
                }
                break;
            }
            case -938912281: {
                if(tag.equals("layout/fragment_restaurant_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_restaurant_list;
                }
                break;
            }
            case -872260417: {
                if(tag.equals("layout/fragment_create_new_place_by_google_map_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_create_new_place_by_google_map;
                }
                break;
            }
            case -857148797: {
                if(tag.equals("layout/fragment_navigation_drawer_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_navigation_drawer;
                }
                break;
            }
            case -813110859: {
                if(tag.equals("layout/fragment_feedback_by_email_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_feedback_by_email;
                }
                break;
            }
            case -775689323: {
                if(tag.equals("layout/fragment_share_dish_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_share_dish;
                }
                break;
            }
            case -724687172: {
                if(tag.equals("layout/layout_navigation_list_view_0")) {
                    // The prefix after "layout/" is part of the compared string. A tag is matched
                    // as a whole and never split into prefix and name.
                    return com.galneren.menuchampion.R.layout.layout_navigation_list_view;
                }
                break;
            }
            case -690348829: {
                if(tag.equals("layout/fragment_feedback_by_unknown_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_feedback_by_unknown;
                }
                break;
            }
            case -652757286: {
                if(tag.equals("layout/fragment_restaurant_detail_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_restaurant_detail;
                }
                break;
            }
            case -609280996: {
                if(tag.equals("layout/activity_dish_detail_0")) {
                    return com.galneren.menuchampion.R.layout.activity_dish_detail;
                }
                break;
            }
            case -443885805: {
                if(tag.equals("layout/fragment_people_yummy_dish_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_people_yummy_dish;
                }
                break;
            }
            // "layout/activity_settings_0" and "layout/fragment_settings_0" are different strings,
            // so they reach different cases and return different ids, R.layout.activity_settings
            // here and R.layout.fragment_settings later.
            case -415786017: {
                if(tag.equals("layout/activity_settings_0")) {
                    return com.galneren.menuchampion.R.layout.activity_settings;
                }
                break;
            }
            case -392757532: {
                if(tag.equals("layout/fragment_dish_review_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_dish_review;
                }
                break;
            }
            case -210941212: {
                if(tag.equals("layout/fragment_create_new_place_by_current_location_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_create_new_place_by_current_location;
                }
                break;
            }
            case -198958640: {
                if(tag.equals("layout/activity_see_all_gallery_restaurant_0")) {
                    return com.galneren.menuchampion.R.layout.activity_see_all_gallery_restaurant;
                }
                break;
            }
            case -188213165: {
                if(tag.equals("layout/activity_ranking_info_0")) {
                    return com.galneren.menuchampion.R.layout.activity_ranking_info;
                }
                break;
            }
            case -167186107: {
                if(tag.equals("layout/activity_create_new_place_by_current_location_0")) {
                    return com.galneren.menuchampion.R.layout.activity_create_new_place_by_current_location;
                }
                break;
            }
            case -155406622: {
                if(tag.equals("layout/fragment_ranking_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_ranking_list;
                }
                break;
            }
            case -109536946: {
                if(tag.equals("layout/activity_add_caption_0")) {
                    return com.galneren.menuchampion.R.layout.activity_add_caption;
                }
                break;
            }
            case -73456081: {
                if(tag.equals("layout/fragment_see_all_gallery_restaurant_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_see_all_gallery_restaurant;
                }
                break;
            }
            // First non-negative label. The sign of a label only reflects where the string's hash
            // falls in the int range and has no other meaning.
            case 87245125: {
                if(tag.equals("layout/activity_filter_tool_0")) {
                    return com.galneren.menuchampion.R.layout.activity_filter_tool;
                }
                break;
            }
            case 193165369: {
                if(tag.equals("layout/fragment_camera_review_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_camera_review;
                }
                break;
            }
            case 252216563: {
                if(tag.equals("layout/fragment_eat_on_air_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_eat_on_air_list;
                }
                break;
            }
            case 504077636: {
                if(tag.equals("layout/fragment_people_top50_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_people_top50_list;
                }
                break;
            }
            case 535846496: {
                if(tag.equals("layout/activity_main_navigation_0")) {
                    return com.galneren.menuchampion.R.layout.activity_main_navigation;
                }
                break;
            }
            case 541241240: {
                if(tag.equals("layout/toolbar_item_rest_nearby_0")) {
                    return com.galneren.menuchampion.R.layout.toolbar_item_rest_nearby;
                }
                break;
            }
            case 559419899: {
                if(tag.equals("layout/fragment_camera_dish_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_camera_dish;
                }
                break;
            }
            case 581733796: {
                if(tag.equals("layout/fragment_top10_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_top10_list;
                }
                break;
            }
            case 597530000: {
                if(tag.equals("layout/fragment_add_caption_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_add_caption_list;
                }
                break;
            }
            case 632535605: {
                if(tag.equals("layout/fragment_result_search_dish_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_result_search_dish_list;
                }
                break;
            }
            case 661445369: {
                if(tag.equals("layout/fragment_notification_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_notification_list;
                }
                break;
            }
            case 726617917: {
                if(tag.equals("layout/fragment_profile_detail_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_profile_detail_list;
                }
                break;
            }
            case 731315436: {
                if(tag.equals("layout/menu_dish_detail_0")) {
                    return com.galneren.menuchampion.R.layout.menu_dish_detail;
                }
                break;
            }
            case 895206501: {
                if(tag.equals("layout/toolbar_item_eat_on_air_0")) {
                    return com.galneren.menuchampion.R.layout.toolbar_item_eat_on_air;
                }
                break;
            }
            case 913163677: {
                if(tag.equals("layout/fragment_dish_detail_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_dish_detail;
                }
                break;
            }
            case 915098900: {
                if(tag.equals("layout/activity_champion_write_review_0")) {
                    return com.galneren.menuchampion.R.layout.activity_champion_write_review;
                }
                break;
            }
            case 977373469: {
                if(tag.equals("layout/menu_rating_bar_0")) {
                    return com.galneren.menuchampion.R.layout.menu_rating_bar;
                }
                break;
            }
            case 1061101801: {
                if(tag.equals("layout/toolbar_item_feed_dish_0")) {
                    return com.galneren.menuchampion.R.layout.toolbar_item_feed_dish;
                }
                break;
            }
            case 1071923257: {
                if(tag.equals("layout/activity_placed_0")) {
                    return com.galneren.menuchampion.R.layout.activity_placed;
                }
                break;
            }
            case 1080622872: {
                if(tag.equals("layout/fragment_favorite_restaurant_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_favorite_restaurant_list;
                }
                break;
            }
            // Counterpart of the activity_settings case: the same word with the fragment_ prefix
            // maps to a separate layout id.
            case 1117800958: {
                if(tag.equals("layout/fragment_settings_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_settings;
                }
                break;
            }
            case 1153554563: {
                if(tag.equals("layout/fragment_create_menu_name_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_create_menu_name;
                }
                break;
            }
            case 1230890485: {
                if(tag.equals("layout/fragment_champion_review_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_champion_review;
                }
                break;
            }
            case 1330001367: {
                if(tag.equals("layout/fragment_people_follow_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_people_follow_list;
                }
                break;
            }
            case 1333128823: {
                if(tag.equals("layout/fragment_ranking_webview_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_ranking_webview;
                }
                break;
            }
            case 1430779625: {
                if(tag.equals("layout/menu_restaurant_detail_0")) {
                    return com.galneren.menuchampion.R.layout.menu_restaurant_detail;
                }
                break;
            }
            case 1463723181: {
                if(tag.equals("layout/toolbar_item_main_0")) {
                    return com.galneren.menuchampion.R.layout.toolbar_item_main;
                }
                break;
            }
            case 1503508836: {
                if(tag.equals("layout/activity_create_menu_name_0")) {
                    return com.galneren.menuchampion.R.layout.activity_create_menu_name;
                }
                break;
            }
            case 1505604522: {
                if(tag.equals("layout/toolbar_item_noti_0")) {
                    return com.galneren.menuchampion.R.layout.toolbar_item_noti;
                }
                break;
            }
            case 1538442011: {
                if(tag.equals("layout/activity_see_all_comment_0")) {
                    return com.galneren.menuchampion.R.layout.activity_see_all_comment;
                }
                break;
            }
            case 1605890585: {
                if(tag.equals("layout/activity_restaurant_detail_0")) {
                    return com.galneren.menuchampion.R.layout.activity_restaurant_detail;
                }
                break;
            }
            case 1616489616: {
                if(tag.equals("layout/fragment_theme_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_theme;
                }
                break;
            }
            case 1643329451: {
                if(tag.equals("layout/activity_result_search_dish_0")) {
                    return com.galneren.menuchampion.R.layout.activity_result_search_dish;
                }
                break;
            }
            case 1686498475: {
                if(tag.equals("layout/fragment_write_review_restaurant_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_write_review_restaurant;
                }
                break;
            }
            case 1698737783: {
                if(tag.equals("layout/fragment_restaurant_nearby_list_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_restaurant_nearby_list;
                }
                break;
            }
            case 1707682552: {
                if(tag.equals("layout/activity_camera_review_0")) {
                    return com.galneren.menuchampion.R.layout.activity_camera_review;
                }
                break;
            }
            case 1814762066: {
                if(tag.equals("layout/activity_people_yummy_dish_0")) {
                    return com.galneren.menuchampion.R.layout.activity_people_yummy_dish;
                }
                break;
            }
            case 1863808754: {
                if(tag.equals("layout/dialog_check_in_fragment_0")) {
                    return com.galneren.menuchampion.R.layout.dialog_check_in_fragment;
                }
                break;
            }
            case 1915360803: {
                if(tag.equals("layout/activity_profile_detail_0")) {
                    return com.galneren.menuchampion.R.layout.activity_profile_detail;
                }
                break;
            }
            // Highest label. A tag with an even larger hash, or any hash absent from the labels,
            // skips every case and goes straight to return 0.
            case 2081342492: {
                if(tag.equals("layout/fragment_see_all_comment_0")) {
                    return com.galneren.menuchampion.R.layout.fragment_see_all_comment;
                }
                break;
            }
        }
        // Reached for a non-null tag that no case accepts: either its hash matched no label or the
        // matching case's equals failed. Android resource ids are never 0, so 0 serves as "not
        // found"; passing it to getDataBinder gives null.
        return 0;
    }

    /**
     * Returns the name stored at index localId in InnerBrLookup.sKeys, or null when the index is
     * outside the table. With the single entry, 0 gives "_all", while -1, 1 or any other value
     * gives null.
     */
    String convertBrIdToString(int localId) {
        // Both bounds are checked so that neither a negative id nor one past the end reaches the
        // array access, which would otherwise throw ArrayIndexOutOfBoundsException. Reading
        // sKeys.length here is also the first use of the nested class, which triggers its
        // initialization.
        if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
            // The array index is the id itself, so an entry's position in sKeys is the value its
            // name is looked up by.
            return InnerBrLookup.sKeys[localId];
        }
        // Null means "no name for this id" and is returned without touching the array.
        return null;
    }

    /**
     * Static nested holder: Java initializes it on first access to sKeys, so the table is built
     * only when convertBrIdToString first runs. The JVM also makes class initialization
     * thread-safe.
     */
    private static class InnerBrLookup {
        /**
         * Position 0 holds "_all", so the valid range for convertBrIdToString is exactly 0. An
         * entry added to this array becomes reachable at the next index without changes to the
         * lookup method.
         */
        static String[] sKeys = new String[]{
            "_all"};
    }
}
