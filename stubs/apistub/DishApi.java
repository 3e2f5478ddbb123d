// Stands in for the app's API server: the dish endpoints (feeds, likes, comments, dish pages,
// search by dish name or hashtag, categories, posting a dish or a champion review, top 50).
package apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class DishApi {

    static final int FEED_PAGE = 10;

    static void register(Map<String, ApiServer.Endpoint> routes, Store s) {

        // dishFeed: type=F chid (viewer), lat, lon, page -> everybody's dishes, nearest to lat/lon
        // first (newest first when no position is sent); type=M chid (profile owner), CID (viewer),
        // lat, lon, page -> that user's dishes, newest first
        routes.put("dishFeed", r -> {
            boolean mine = r.get("type").equals("M");
            String viewer = mine ? r.get("CID") : r.get("chid");
            List<Store.Dish> picked = new ArrayList<>();
            for (Store.Dish d : s.dishes.values()) {
                if (!mine || d.chid.equals(r.get("chid"))) {
                    picked.add(d);
                }
            }
            picked.sort((a, b) -> Long.compare(b.time, a.time));
            if (!mine && (r.dbl("lat") != 0 || r.dbl("lon") != 0)) {
                // a stable sort: dishes at the same distance stay newest first
                picked.sort((a, b) -> Double.compare(distanceTo(s, a, r.dbl("lat"), r.dbl("lon")), distanceTo(s, b, r.dbl("lat"), r.dbl("lon"))));
            }
            int page = Math.max(1, r.num("page", 1));
            int totalPages = (picked.size() + FEED_PAGE - 1) / FEED_PAGE;
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * FEED_PAGE; i < Math.min(picked.size(), page * FEED_PAGE); i++) {
                out.add(Shapes.dish(s, picked.get(i), viewer, r.dbl("lat"), r.dbl("lon"), totalPages));
            }
            return out;
        });

        // like: did, chid -> toggles chid's like
        routes.put("like", r -> {
            if (!s.dishes.containsKey(r.get("did")) || !s.users.containsKey(r.get("chid"))) {
                return ApiServer.Reply.text("0");
            }
            return ApiServer.Reply.text(Shapes.flag(s.toggleLike(r.get("did"), r.get("chid"), System.currentTimeMillis())));
        });

        // report: chid, did, rtype=0 -> deletes the dish when chid posted it
        routes.put("report", r -> {
            Store.Dish d = s.dishes.get(r.get("did"));
            if (!r.get("rtype").equals("0") || d == null || !d.chid.equals(r.get("chid"))) {
                return ApiServer.Reply.text("0");
            }
            s.deleteDish(d.did);
            return ApiServer.Reply.text("1");
        });

        // comment: did, chid, comment
        routes.put("comment", r -> {
            if (!s.dishes.containsKey(r.get("did")) || !s.users.containsKey(r.get("chid")) || r.get("comment").trim().isEmpty()) {
                return ApiServer.Reply.text("0");
            }
            return ApiServer.Reply.text(s.addComment(r.get("did"), r.get("chid"), r.get("comment").trim(), System.currentTimeMillis()).dcid);
        });

        // commentFeed: did -> its comments, oldest first
        routes.put("commentFeed", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Comment c : s.comments) {
                if (c.did.equals(r.get("did"))) {
                    Store.User u = s.users.get(c.chid);
                    Map<String, Object> m = Shapes.dict();
                    m.put("DCID", c.dcid);
                    m.put("DID", c.did);
                    m.put("CHID", c.chid);
                    m.put("Comment", c.text);
                    m.put("CommentTime", Store.time(c.time));
                    m.put("Name", u.name);
                    m.put("Surname", u.surname);
                    m.put("Images", s.url(u.image));
                    out.add(m);
                }
            }
            return out;
        });

        // dishDetail: did, chid, lat, lon -> one dish (with the review parts of a champion review)
        routes.put("dishDetail", r -> {
            Store.Dish d = s.dishes.get(r.get("did"));
            if (d == null) {
                return new ArrayList<Object>();
            }
            Map<String, Object> m = Shapes.dish(s, d, r.get("chid"), r.dbl("lat"), r.dbl("lon"), 1);
            double width = Double.parseDouble(d.videoWidth), height = Double.parseDouble(d.videoHeight);
            m.put("Video_Width", d.videoWidth);
            m.put("Video_Height", d.videoHeight);
            m.put("Video_Height_Ratio", width > 0 ? String.valueOf(height / width) : "0");
            m.put("Price", d.price);
            m.put("Topic", d.topic);
            m.put("Content", d.content);
            m.put("Rating", d.ratings);
            List<Object> gallery = new ArrayList<>();
            for (String image : d.gallery) {
                gallery.add(s.url(image));
            }
            m.put("Gallery", gallery);
            m.put("Caption", d.captions);
            return PeopleApi.list(m);
        });

        // likeDetail: did, chid (viewer) -> who liked the dish
        routes.put("likeDetail", r -> {
            List<Object> out = new ArrayList<>();
            Store.Dish d = s.dishes.get(r.get("did"));
            for (String liker : d == null ? new ArrayList<String>() : d.likes.keySet()) {
                Store.User u = s.users.get(liker);
                Map<String, Object> m = Shapes.dict();
                m.put("CHID", u.chid);
                m.put("CHAVT", s.url(u.image));
                m.put("Name", u.displayName);
                m.put("Followers", s.followers(u.chid));
                m.put("Reviews", s.dishesOf(u.chid).size());
                m.put("FriendFlag", Shapes.flag(s.follows(r.get("chid"), u.chid)));
                out.add(m);
            }
            return out;
        });

        // slideSearch: no parameters -> all hashtags; key, type=menu -> dish names (tags_x: hashtags);
        // key, type=restaurant -> restaurants by name (tags_x: by tag)
        routes.put("slideSearch", r -> {
            String key = r.get("key").trim().toLowerCase(Locale.ROOT);
            boolean tag = key.startsWith("tags_");
            if (tag) {
                key = key.substring(5);
            }
            List<Object> out = new ArrayList<>();
            if (r.get("type").equals("restaurant")) {
                for (Store.Restaurant rest : s.restaurants.values()) {
                    boolean hit = tag ? restaurantHasTag(s, rest, key)
                            : (rest.name + " " + rest.nameTH).toLowerCase(Locale.ROOT).contains(key);
                    if (hit) {
                        int count = 0;
                        for (Store.Dish d : s.dishes.values()) {
                            if (d.rid.equals(rest.rid)) {
                                count++;
                            }
                        }
                        Map<String, Object> m = Shapes.dict();
                        m.put("RID", rest.rid);
                        m.put("Address", rest.address);
                        m.put("DNID", "0");
                        m.put("DishName", rest.name);
                        m.put("DishNameTH", rest.nameTH);
                        m.put("RestNameTH", rest.nameTH);
                        m.put("DishCount", count);
                        m.put("KeyFlag", Shapes.flag(tag));
                        out.add(m);
                    }
                }
                return out;
            }
            if (tag || !r.params.containsKey("type")) {
                Map<String, Integer> counts = new LinkedHashMap<>();
                for (Store.Dish d : s.dishes.values()) {
                    for (String t : Store.hashtags(d.caption)) {
                        if (t.startsWith(key)) {
                            counts.put(t, counts.getOrDefault(t, 0) + 1);
                        }
                    }
                }
                for (Map.Entry<String, Integer> e : counts.entrySet()) {
                    out.add(searchDish("0", "#" + e.getKey(), "#" + e.getKey(), e.getValue()));
                }
                return out;
            }
            for (Store.DishName n : s.dishNames.values()) {
                if ((n.name + " " + n.nameTH).toLowerCase(Locale.ROOT).contains(key)) {
                    int count = 0;
                    for (Store.Dish d : s.dishes.values()) {
                        if (d.dnid.equals(n.dnid)) {
                            count++;
                        }
                    }
                    out.add(searchDish(n.dnid, n.name, n.nameTH, count));
                }
            }
            return out;
        });

        // searchKey: key (dish name or tags_x), chid -> matching dishes nearest first (from chid's
        // last known position); searchKey2: the same, most liked first
        routes.put("searchKey", r -> searchDishes(s, r, true));
        routes.put("searchKey2", r -> searchDishes(s, r, false));

        // getCategory: type=android -> dish categories
        routes.put("getCategory", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Category c : s.categories.values()) {
                Map<String, Object> m = Shapes.dict();
                m.put("CatID", c.catid);
                m.put("Name", c.name);
                m.put("NameTH", c.nameTH);
                out.add(m);
            }
            return out;
        });

        // getDishName: catid, total, rid, lat, lon -> dish names of the category, those most
        // posted at rid first
        routes.put("getDishName", r -> {
            List<Store.DishName> names = new ArrayList<>();
            for (Store.DishName n : s.dishNames.values()) {
                if (n.catid.equals(r.get("catid"))) {
                    names.add(n);
                }
            }
            names.sort((a, b) -> {
                int diff = postedAt(s, b.dnid, r.get("rid")) - postedAt(s, a.dnid, r.get("rid"));
                return diff != 0 ? diff : a.name.compareToIgnoreCase(b.name);
            });
            List<Object> out = new ArrayList<>();
            for (Store.DishName n : names.subList(0, Math.min(names.size(), r.num("total", 30)))) {
                Map<String, Object> m = Shapes.dict();
                m.put("DNID", n.dnid);
                m.put("CatID", n.catid);
                m.put("MCatID", n.catid);
                m.put("SCatID", "0");
                m.put("Name", n.name);
                m.put("NameTH", n.nameTH);
                out.add(m);
            }
            return out;
        });

        // saveDish.php (multipart, file pic): dnid, name, chid, rid, rate, price, comment, ... -> a
        // new dish, replies its id ("0" = refused). action=champion_review: topic, content,
        // rating_1..rating_4, pic (cover), gallery[i] + caption[i] -> a champion review
        routes.put("saveDish", r -> {
            ApiServer.Upload pic = r.files.get("pic");
            if (!s.users.containsKey(r.get("chid")) || !s.restaurants.containsKey(r.get("rid")) || pic == null) {
                return ApiServer.Reply.text("0");
            }
            boolean review = r.get("action").equals("champion_review");
            Store.Dish d;
            if (review) {
                float sum = 0;
                List<String> ratings = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    float rating = (float) r.dbl("rating_" + i);
                    sum += rating;
                    ratings.add(String.valueOf(rating));
                }
                d = s.addDish(null, r.get("chid"), r.get("rid"), r.get("dnid"), r.get("topic"), r.get("price"),
                        Math.round(sum / 4), r.get("topic"), System.currentTimeMillis());
                d.championReview = true;
                d.topic = r.get("topic");
                d.content = r.get("content").replaceAll("\r?\n|\r", "<br />");
                d.ratings.addAll(ratings);
                for (int i = 0; r.files.containsKey("gallery[" + i + "]"); i++) {
                    d.gallery.add(s.saveFile(r.files.get("gallery[" + i + "]")));
                    d.captions.add(r.get("caption[" + i + "]"));
                }
            } else {
                d = s.addDish(null, r.get("chid"), r.get("rid"), r.get("dnid"), r.get("name"), r.get("price"),
                        r.num("rate", 0), r.get("comment"), System.currentTimeMillis());
            }
            if (pic.fileName.toLowerCase(Locale.ROOT).endsWith(".mp4")) {
                d.video = true;
                d.videoWidth = String.valueOf(r.num("video_width", 0));
                d.videoHeight = String.valueOf(r.num("video_height", 0));
                s.files.put("/api/dishImg/" + d.did + "/" + d.did + ".mp4", pic.data);
                d.image = "/api/images/dish" + d.did + ".png";
            } else {
                d.image = s.saveFile(pic);
            }
            return ApiServer.Reply.text(d.did);
        });

        // top50: the 50 most liked dishes
        routes.put("top50", r -> {
            List<Store.Dish> all = new ArrayList<>(s.dishes.values());
            all.sort((a, b) -> a.likes.size() != b.likes.size() ? b.likes.size() - a.likes.size() : Long.compare(b.time, a.time));
            List<Object> out = new ArrayList<>();
            for (Store.Dish d : all.subList(0, Math.min(50, all.size()))) {
                Store.User u = s.users.get(d.chid);
                int shared = 0;
                for (Store.Dish other : s.dishes.values()) {
                    if (other.dnid.equals(d.dnid)) {
                        shared++;
                    }
                }
                Map<String, Object> m = Shapes.dict();
                m.put("DID", d.did);
                m.put("CHID", d.chid);
                m.put("CHAVT", s.url(u.image));
                m.put("DishImage", s.url(d.image));
                m.put("DishName", d.name);
                m.put("Name", u.displayName);
                m.put("Yummy", d.likes.size());
                m.put("Shared", shared);
                m.put("Time", Store.time(d.time));
                m.put("isChampionReview", Shapes.flag(d.championReview));
                out.add(m);
            }
            return out;
        });
    }

    private static Map<String, Object> searchDish(String dnid, String name, String nameTH, int count) {
        Map<String, Object> m = Shapes.dict();
        m.put("DNID", dnid);
        m.put("DishName", name);
        m.put("DishNameTH", nameTH);
        m.put("DishCount", count);
        return m;
    }

    static boolean restaurantHasTag(Store s, Store.Restaurant rest, String tag) {
        for (String t : rest.tags.toLowerCase(Locale.ROOT).split(",")) {
            if (t.trim().replace("#", "").equals(tag)) {
                return true;
            }
        }
        for (Store.Dish d : s.dishes.values()) {
            if (d.rid.equals(rest.rid) && Store.hashtags(d.caption).contains(tag)) {
                return true;
            }
        }
        return false;
    }

    private static int postedAt(Store s, String dnid, String rid) {
        int n = 0;
        for (Store.Dish d : s.dishes.values()) {
            if (d.dnid.equals(dnid) && d.rid.equals(rid)) {
                n++;
            }
        }
        return n;
    }

    private static List<Object> searchDishes(Store s, ApiServer.Req r, boolean nearest) {
        String key = r.get("key").trim().toLowerCase(Locale.ROOT);
        Store.User viewer = s.users.get(r.get("chid"));
        double lat = viewer == null ? 0 : viewer.lat, lon = viewer == null ? 0 : viewer.lon;
        List<Store.Dish> picked = new ArrayList<>();
        for (Store.Dish d : s.dishes.values()) {
            boolean hit = key.startsWith("tags_") ? Store.hashtags(d.caption).contains(key.substring(5))
                    : (d.name + " " + d.nameTH).toLowerCase(Locale.ROOT).contains(key);
            if (hit) {
                picked.add(d);
            }
        }
        if (nearest) {
            picked.sort((a, b) -> Double.compare(distanceTo(s, a, lat, lon), distanceTo(s, b, lat, lon)));
        } else {
            picked.sort((a, b) -> a.likes.size() != b.likes.size() ? b.likes.size() - a.likes.size() : b.rating - a.rating);
        }
        List<Object> out = new ArrayList<>();
        for (Store.Dish d : picked) {
            out.add(Shapes.dish(s, d, r.get("chid"), lat, lon, 1));
        }
        return out;
    }

    private static double distanceTo(Store s, Store.Dish d, double lat, double lon) {
        Store.Restaurant rest = s.restaurants.get(d.rid);
        return Store.distance(lat, lon, rest.lat, rest.lon);
    }
}
