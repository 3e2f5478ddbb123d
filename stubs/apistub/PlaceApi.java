// Stands in for the app's API server: the restaurant endpoints (nearby, detail, reviews and
// helpful votes, favourites, info edits, photos, check-in places, picking or creating a place,
// the top-10 vote).
package apistub;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class PlaceApi {

    static void register(Map<String, ApiServer.Endpoint> routes, Store s) {

        // searchRestaurant: lat, lon -> restaurants, nearest first
        routes.put("searchRestaurant", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Restaurant rest : nearest(s, r.dbl("lat"), r.dbl("lon"), "")) {
                out.add(Shapes.restaurant(s, rest, r.dbl("lat"), r.dbl("lon")));
            }
            return out;
        });

        // restDetail: rid, lat, lon, chid -> one restaurant with its ratings and photos
        routes.put("restDetail", r -> {
            Store.Restaurant rest = s.restaurants.get(r.get("rid"));
            if (rest == null) {
                return new ArrayList<Object>();
            }
            float[] avg = s.averages(rest.rid);
            int reviews = 0, hot = 0;
            for (Store.Review review : s.reviews.values()) {
                if (review.rid.equals(rest.rid)) {
                    reviews++;
                }
            }
            List<Object> gallery = new ArrayList<>();
            List<Store.Dish> dishes = new ArrayList<>(s.dishes.values());
            dishes.sort((a, b) -> Long.compare(b.time, a.time));
            for (Store.Dish d : dishes) {
                if (d.rid.equals(rest.rid)) {
                    hot += d.rating == 5 ? 1 : 0;
                    gallery.add(photo(s, "0", d.chid, d.image, d.did, d.championReview));
                }
            }
            for (Store.Photo p : s.photos) {
                if (p.rid.equals(rest.rid)) {
                    gallery.add(photo(s, p.riid, p.chid, p.image, "", false));
                }
            }
            Map<String, Object> m = Shapes.dict();
            m.put("RID", rest.rid);
            m.put("Name", rest.name);
            m.put("NameTH", rest.nameTH);
            m.put("Address", rest.address);
            m.put("Tel", rest.tel);
            m.put("OpenTime", rest.open);
            m.put("CloseTime", rest.close);
            m.put("Distance", Store.km(Store.distance(r.dbl("lat"), r.dbl("lon"), rest.lat, rest.lon)));
            m.put("Parking", rest.parking);
            m.put("RestFav", rest.favoriteOf.size());
            m.put("RestHotDish", hot);
            m.put("CreditCard", rest.credit);
            m.put("TotalAVG", one((avg[0] + avg[1] + avg[2] + avg[3]) / 4));
            m.put("Delicious", one(avg[0]));
            m.put("Facility", one(avg[1]));
            m.put("Service", one(avg[2]));
            m.put("Worthwhile", one(avg[3]));
            m.put("RestReview", reviews);
            m.put("FavStatus", Shapes.flag(rest.favoriteOf.contains(r.get("chid"))));
            m.put("MrReview", rest.mrReview);
            m.put("Latitude", String.valueOf(rest.lat));
            m.put("Longitude", String.valueOf(rest.lon));
            m.put("RestaurantImage", s.url(rest.image));
            m.put("RestaurantImageM", s.url(rest.image));
            m.put("Gallery", gallery);
            return PeopleApi.list(m);
        });

        // feedReview: type=F (by people chid follows) | O (by the others), chid, rid
        routes.put("feedReview", r -> {
            boolean friends = r.get("type").equals("F");
            List<Store.Review> picked = new ArrayList<>();
            for (Store.Review review : s.reviews.values()) {
                if (review.rid.equals(r.get("rid")) && s.follows(r.get("chid"), review.chid) == friends) {
                    picked.add(review);
                }
            }
            picked.sort((a, b) -> Long.compare(b.time, a.time));
            List<Object> out = new ArrayList<>();
            for (Store.Review review : picked) {
                Store.User u = s.users.get(review.chid);
                Map<String, Object> m = Shapes.dict();
                m.put("RWID", review.rwid);
                m.put("CHID", review.chid);
                m.put("CHAVT", s.url(u.image));
                m.put("Name", u.displayName);
                m.put("Rating", one((review.rates[0] + review.rates[1] + review.rates[2] + review.rates[3]) / 4));
                m.put("Detail", review.text);
                m.put("Time", Store.time(review.time));
                m.put("Helpful", review.helpful.size());
                m.put("UnHelpful", review.unhelpful.size());
                m.put("HelpFlag", Shapes.flag(review.helpful.contains(r.get("chid"))));
                m.put("UnHelpFlag", Shapes.flag(review.unhelpful.contains(r.get("chid"))));
                out.add(m);
            }
            return out;
        });

        // favorite: rid, chid -> toggles the favourite
        routes.put("favorite", r -> {
            Store.Restaurant rest = s.restaurants.get(r.get("rid"));
            if (rest == null || !s.users.containsKey(r.get("chid"))) {
                return ApiServer.Reply.text("0");
            }
            boolean on = !rest.favoriteOf.remove(r.get("chid"));
            if (on) {
                rest.favoriteOf.add(r.get("chid"));
            }
            return ApiServer.Reply.text(Shapes.flag(on));
        });

        // favoriteList: chid (whose favourites), lat, lon
        routes.put("favoriteList", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Restaurant rest : s.restaurants.values()) {
                if (rest.favoriteOf.contains(r.get("chid"))) {
                    out.add(Shapes.restaurant(s, rest, r.dbl("lat"), r.dbl("lon")));
                }
            }
            return out;
        });

        // helpful: chid, rwid, status=H|U -> toggles the mark (clearing the other one), replies
        // "<helpful>,<unhelpful>"
        routes.put("helpful", r -> {
            Store.Review review = s.reviews.get(r.get("rwid"));
            if (review == null) {
                return ApiServer.Reply.text("0");
            }
            String chid = r.get("chid");
            if (s.users.containsKey(chid)) {
                boolean helpful = r.get("status").equals("H");
                java.util.Set<String> mark = helpful ? review.helpful : review.unhelpful;
                java.util.Set<String> other = helpful ? review.unhelpful : review.helpful;
                if (!mark.remove(chid)) {
                    mark.add(chid);
                    other.remove(chid);
                }
            }
            return ApiServer.Reply.text(review.helpful.size() + "," + review.unhelpful.size());
        });

        // tempShop: rid, chid, open, close, carpark, credit, address, tel -> applies the edits
        routes.put("tempShop", r -> {
            Store.Restaurant rest = s.restaurants.get(r.get("rid"));
            if (rest == null) {
                return ApiServer.Reply.text("0");
            }
            rest.open = r.get("open").isEmpty() ? rest.open : r.get("open");
            rest.close = r.get("close").isEmpty() ? rest.close : r.get("close");
            rest.parking = r.get("carpark").isEmpty() ? rest.parking : r.get("carpark");
            rest.credit = r.get("credit").isEmpty() ? rest.credit : r.get("credit");
            rest.address = r.get("address").isEmpty() ? rest.address : r.get("address");
            rest.tel = r.get("tel").isEmpty() ? rest.tel : r.get("tel");
            return ApiServer.Reply.text("1");
        });

        // review.php: form rid, chid, review, rate1..rate4 -> a new review
        routes.put("review", r -> {
            if (!s.restaurants.containsKey(r.get("rid")) || !s.users.containsKey(r.get("chid"))) {
                return ApiServer.Reply.text("0");
            }
            float[] rates = {(float) r.dbl("rate1"), (float) r.dbl("rate2"), (float) r.dbl("rate3"), (float) r.dbl("rate4")};
            return ApiServer.Reply.text(s.addReview(r.get("rid"), r.get("chid"), r.get("review"), rates, System.currentTimeMillis()).rwid);
        });

        // tempimg.php: rid, chid, multipart file restimg -> a restaurant photo
        routes.put("tempimg", r -> {
            ApiServer.Upload file = r.files.get("restimg");
            if (!s.restaurants.containsKey(r.get("rid")) || !s.users.containsKey(r.get("chid")) || file == null) {
                return ApiServer.Reply.text("0");
            }
            Store.Photo p = new Store.Photo();
            p.riid = s.newId();
            p.rid = r.get("rid");
            p.chid = r.get("chid");
            p.image = s.saveFile(file);
            p.time = System.currentTimeMillis();
            s.photos.add(p);
            return ApiServer.Reply.text(p.riid);
        });

        // place.php: chid, CID, lat, lon -> restaurants where CID posted dishes, latest first
        routes.put("place", r -> {
            List<Store.Dish> own = s.dishesOf(r.get("CID"));
            own.sort((a, b) -> Long.compare(b.time, a.time));
            List<String> seen = new ArrayList<>();
            List<Object> out = new ArrayList<>();
            for (Store.Dish d : own) {
                if (!seen.contains(d.rid)) {
                    seen.add(d.rid);
                    out.add(Shapes.restaurant(s, s.restaurants.get(d.rid), r.dbl("lat"), r.dbl("lon")));
                }
            }
            return out;
        });

        // searchLocation.php: lat, lon, key, step=1 (the 20 nearest places) | 2 (all, for the map)
        routes.put("searchLocation", r -> {
            List<Store.Restaurant> places = nearest(s, r.dbl("lat"), r.dbl("lon"), r.get("key"));
            if (r.get("step").equals("1")) {
                places = places.subList(0, Math.min(20, places.size()));
            }
            List<Object> out = new ArrayList<>();
            for (Store.Restaurant rest : places) {
                Map<String, Object> m = Shapes.dict();
                m.put("RID", rest.rid);
                m.put("Name", rest.name);
                m.put("NameTH", rest.nameTH);
                m.put("Latitude", String.valueOf(rest.lat));
                m.put("Longitude", String.valueOf(rest.lon));
                m.put("Address", rest.address);
                m.put("Tel", rest.tel);
                m.put("Province", rest.province);
                m.put("Country", rest.country);
                m.put("Distance", Store.km(Store.distance(r.dbl("lat"), r.dbl("lon"), rest.lat, rest.lon)));
                out.add(m);
            }
            return out;
        });

        // saveShop: lat, lon, address, name, tel, Province, Country -> the restaurant of that name
        // within 1 km, or a new one; replies its RID. saveShop2: lat, lon, address, name -> the
        // restaurant of that name anywhere, or a new one
        routes.put("saveShop", r -> saveShop(s, r, true));
        routes.put("saveShop2", r -> saveShop(s, r, false));

        // top10: chid, lat, lon -> the current topic with its choices and votes
        routes.put("top10", r -> {
            Store.Topic topic = null;
            for (Store.Topic t : s.topics.values()) {
                topic = t;
            }
            if (topic == null) {
                return new ArrayList<Object>();
            }
            int total = topic.votes.size();
            List<Map<String, Object>> choices = new ArrayList<>();
            for (String rid : topic.choices) {
                Store.Restaurant rest = s.restaurants.get(rid);
                Store.Dish best = null;
                for (Store.Dish d : s.dishes.values()) {
                    if (d.rid.equals(rid) && (best == null || d.likes.size() > best.likes.size())) {
                        best = d;
                    }
                }
                List<Object> voters = new ArrayList<>();
                for (Map.Entry<String, String> vote : topic.votes.entrySet()) {
                    if (vote.getValue().equals(rid)) {
                        Store.User u = s.users.get(vote.getKey());
                        Map<String, Object> voter = Shapes.dict();
                        voter.put("CHID", u.chid);
                        voter.put("FacebookID", u.facebookId);
                        voter.put("DisplayName", u.displayName);
                        voter.put("DisplayImg", s.url(u.image));
                        voters.add(voter);
                    }
                }
                Map<String, Object> m = Shapes.dict();
                m.put("RID", rid);
                m.put("DID", best == null ? "0" : best.did);
                m.put("Name", rest.name);
                m.put("NameTH", rest.nameTH);
                m.put("Images", s.url(best == null ? rest.image : best.image));
                m.put("Distance", Store.km(Store.distance(r.dbl("lat"), r.dbl("lon"), rest.lat, rest.lon)));
                m.put("VoteNo", voters.size());
                m.put("VotePercent", total == 0 ? 0 : Math.round(100f * voters.size() / total));
                m.put("VoteFlag", Shapes.flag(rid.equals(topic.votes.get(r.get("chid")))));
                m.put("isChampionReview", Shapes.flag(best != null && best.championReview));
                m.put("VoteList", voters);
                choices.add(m);
            }
            choices.sort((a, b) -> ((List<?>) b.get("VoteList")).size() - ((List<?>) a.get("VoteList")).size());
            Map<String, Object> m = Shapes.dict();
            m.put("TTID", topic.ttid);
            m.put("TopicTH", topic.th);
            m.put("TopicEN", topic.en);
            m.put("TotalVote", total);
            m.put("ResultVote", choices);
            return PeopleApi.list(m);
        });

        // getVote: chid, rid, ttid -> chid's one vote in the topic moves to rid
        routes.put("getVote", r -> {
            Store.Topic topic = s.topics.get(r.get("ttid"));
            if (topic == null || !s.users.containsKey(r.get("chid")) || !topic.choices.contains(r.get("rid"))) {
                return ApiServer.Reply.text("0");
            }
            topic.votes.put(r.get("chid"), r.get("rid"));
            return ApiServer.Reply.text("1");
        });

        // add_choice: ttid, chid, rid -> rid becomes a choice of the topic
        routes.put("add_choice", r -> {
            Store.Topic topic = s.topics.get(r.get("ttid"));
            if (topic == null || !s.restaurants.containsKey(r.get("rid"))) {
                return ApiServer.Reply.text("0");
            }
            if (!topic.choices.contains(r.get("rid"))) {
                topic.choices.add(r.get("rid"));
            }
            return ApiServer.Reply.text("1");
        });

        // privilege.php: chid, lat, lon -> a page of the restaurants with a privilege, nearest first
        routes.put("privilege", r -> {
            StringBuilder html = new StringBuilder("<h1>Privileges</h1><ul>");
            for (Store.Restaurant rest : nearest(s, r.dbl("lat"), r.dbl("lon"), "")) {
                if (rest.privilege.equals("1")) {
                    html.append("<li>").append(ApiServer.esc(rest.name)).append(" / ").append(ApiServer.esc(rest.nameTH)).append(" - ")
                            .append(Store.km(Store.distance(r.dbl("lat"), r.dbl("lon"), rest.lat, rest.lon))).append(" km</li>");
                }
            }
            return ApiServer.Reply.html("Privileges", html.append("</ul>").toString());
        });
    }

    private static String one(float value) {
        return String.format(Locale.US, "%.1f", value);
    }

    private static Map<String, Object> photo(Store s, String riid, String chid, String image, String did, boolean review) {
        Map<String, Object> m = Shapes.dict();
        m.put("RestImageS", s.url(image));
        m.put("RestImageM", s.url(image));
        m.put("RestImageL", s.url(image));
        m.put("CHID", chid);
        m.put("DisplayImg", s.url(s.users.get(chid).image));
        m.put("RIID", riid);
        m.put("isChampionReview", Shapes.flag(review));
        m.put("DID", did);
        return m;
    }

    /** Restaurants whose name contains key (all when empty), nearest first. */
    private static List<Store.Restaurant> nearest(Store s, double lat, double lon, String key) {
        String lower = key.trim().toLowerCase(Locale.ROOT);
        List<Store.Restaurant> list = new ArrayList<>();
        for (Store.Restaurant rest : s.restaurants.values()) {
            if ((rest.name + " " + rest.nameTH).toLowerCase(Locale.ROOT).contains(lower)) {
                list.add(rest);
            }
        }
        list.sort((a, b) -> Double.compare(Store.distance(lat, lon, a.lat, a.lon), Store.distance(lat, lon, b.lat, b.lon)));
        return list;
    }

    private static ApiServer.Reply saveShop(Store s, ApiServer.Req r, boolean nearOnly) {
        if (r.get("name").trim().isEmpty()) {
            return ApiServer.Reply.text("0");
        }
        return ApiServer.Reply.text(s.findOrCreateRestaurant(r.get("name").trim(), r.get("address"), r.dbl("lat"), r.dbl("lon"),
                r.get("tel"), r.get("Province"), r.get("Country"), nearOnly).rid);
    }
}
