// Stands in for the app's API server: the dict shapes several endpoints share (dish, user,
// restaurant, activity), built from the Store for one viewer.
package apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Shapes {

    static Map<String, Object> dict() {
        return new LinkedHashMap<>();
    }

    static String flag(boolean on) {
        return on ? "1" : "0";
    }

    /** DISH: ModelDish / ModelProfileDish / ModelResultSearchDish. */
    static Map<String, Object> dish(Store s, Store.Dish d, String viewer, double lat, double lon, int totalPages) {
        Store.Restaurant r = s.restaurants.get(d.rid);
        Store.User poster = s.users.get(d.chid);
        Store.Category category = s.categories.get(d.catid);
        int commentCount = 0;
        for (Store.Comment c : s.comments) {
            if (c.did.equals(d.did)) {
                commentCount++;
            }
        }
        Map<String, Object> m = dict();
        m.put("Did", d.did);
        m.put("DishImagesS", s.url(d.image));
        m.put("DishImagesM", s.url(d.image));
        m.put("DishImagesL", s.url(d.image));
        m.put("DishImagesXL", s.url(d.image));
        m.put("DishName", d.name);
        m.put("DishNameTH", d.nameTH);
        m.put("RID", d.rid);
        m.put("RestName", r.name);
        m.put("RestLatitude", String.valueOf(r.lat));
        m.put("RestLongitude", String.valueOf(r.lon));
        m.put("DishTypeID", d.catid);
        m.put("DishType", category == null ? "" : category.name);
        m.put("DishRating", d.rating);
        m.put("CHID", d.chid);
        m.put("CHName", poster.displayName);
        m.put("CHAVT", s.url(poster.image));
        m.put("DishDateTime", Store.time(d.time));
        m.put("DishCHComment", d.caption);
        m.put("DishLike", d.likes.size());
        m.put("DishComment", commentCount);
        m.put("LikeStatus", flag(d.likes.containsKey(viewer)));
        m.put("Distance", Store.km(Store.distance(lat, lon, r.lat, r.lon)));
        m.put("isChampionReview", flag(d.championReview));
        m.put("Video", flag(d.video));
        m.put("TotalPages", totalPages);
        m.put("CrownCount", poster.crown);
        return m;
    }

    /** USER: ModelFriendsList. */
    static Map<String, Object> user(Store s, Store.User u, String viewer) {
        Map<String, Object> m = dict();
        m.put("CHID", u.chid);
        m.put("Name", u.name);
        m.put("Surname", u.surname);
        m.put("displayName", u.displayName);
        m.put("FacebookID", u.facebookId);
        m.put("FriendFlag", flag(s.follows(viewer, u.chid)));
        m.put("Followers", s.followers(u.chid));
        m.put("DishReview", s.dishesOf(u.chid).size());
        m.put("WorldRank", s.worldRank(u));
        m.put("Level", s.level(u));
        m.put("Badges", s.badge(u));
        m.put("RankName", Store.RANK_EN[s.rankIndex(u)]);
        m.put("RankNameTH", Store.RANK_TH[s.rankIndex(u)]);
        return m;
    }

    /** REST: ModelRestaurant. */
    static Map<String, Object> restaurant(Store s, Store.Restaurant r, double lat, double lon) {
        int images = 0, champions = 0, reviews = 0;
        for (Store.Photo p : s.photos) {
            if (p.rid.equals(r.rid)) {
                images++;
            }
        }
        for (Store.Dish d : s.dishes.values()) {
            if (d.rid.equals(r.rid)) {
                images++;
                if (d.rating == 5) {
                    champions++;
                }
            }
        }
        for (Store.Review review : s.reviews.values()) {
            if (review.rid.equals(r.rid)) {
                reviews++;
            }
        }
        Map<String, Object> m = dict();
        m.put("RID", r.rid);
        m.put("Name", r.name);
        m.put("NameTH", r.nameTH);
        m.put("Latitude", String.valueOf(r.lat));
        m.put("Longitude", String.valueOf(r.lon));
        m.put("RestaurantImageM", s.url(r.image));
        m.put("RestaurantImage", s.url(r.image));
        m.put("TotalImages", images);
        m.put("TotalReview", reviews);
        m.put("MenuChampion", champions);
        m.put("Tags", r.tags);
        m.put("Distance", Store.km(Store.distance(lat, lon, r.lat, r.lon)));
        m.put("Privilege", r.privilege);
        return m;
    }

    /** ACT: ModelActivity. */
    static Map<String, Object> activity(Store s, Store.Event e) {
        Store.User actor = s.users.get(e.actor);
        Store.Dish d = s.dishes.get(e.refId);
        Map<String, Object> m = dict();
        m.put("ALID", e.alid);
        m.put("ActivityChampion", actor.displayName);
        m.put("CHAVT", s.url(actor.image));
        m.put("ActivityType", e.type);
        m.put("ActivityDetail", e.detail);
        m.put("RefID", e.refId);
        m.put("Time", Store.time(e.time));
        m.put("CHID", e.actor);
        m.put("ActivityImage", d == null ? "" : s.url(d.image));
        m.put("isChampionReview", flag(d != null && d.championReview));
        return m;
    }

    /** Newest events first, at most total. */
    static List<Object> events(Store s, List<Store.Event> picked, int total) {
        picked.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> out = new ArrayList<>();
        for (Store.Event e : picked) {
            if (out.size() < total) {
                out.add(activity(s, e));
            }
        }
        return out;
    }
}
