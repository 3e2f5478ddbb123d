// Stands in for the app's API server: the in-memory data behind the stand-in (users, restaurants,
// dishes, likes, comments, follows, reviews, votes, events ...), loaded at start from seed.txt.
package apistub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    public static class User {
        public String chid, email, password, name, surname, displayName, facebookId = "0", birthdate = "", gender = "", nation = "en";
        public String image;
        public String deviceId = "";
        public int baseExp, crown;
        public double lat, lon;
        public final Set<String> following = new LinkedHashSet<>();
    }

    public static class Restaurant {
        public String rid, name, nameTH, address = "", tel = "", open = "", close = "", parking = "", credit = "0";
        public String province = "", country = "", tags = "", privilege = "0", mrReview = "", image;
        public double lat, lon;
        public final Set<String> favoriteOf = new LinkedHashSet<>();
    }

    public static class Category {
        public String catid, name, nameTH;
    }

    public static class DishName {
        public String dnid, catid, name, nameTH;
    }

    public static class Dish {
        public String did, chid, rid, dnid, name, nameTH, catid = "0", price = "0", caption = "", image;
        public int rating;
        public long time;
        public boolean video, championReview;
        public String videoWidth = "0", videoHeight = "0";
        // champion review only
        public String topic = "", content = "";
        public final List<String> ratings = new ArrayList<>(), gallery = new ArrayList<>(), captions = new ArrayList<>();
        /** who liked it, with when */
        public final Map<String, Long> likes = new LinkedHashMap<>();
    }

    public static class Comment {
        public String dcid, did, chid, text;
        public long time;
    }

    public static class Review {
        public String rwid, rid, chid, text;
        public float[] rates = new float[4];
        public long time;
        public final Set<String> helpful = new LinkedHashSet<>(), unhelpful = new LinkedHashSet<>();
    }

    public static class Photo {
        public String riid, rid, chid, image;
        public long time;
    }

    public static class Banner {
        public String id, kind, name, bannerType, detail = "", type = "0", variable = "0", image;
    }

    public static class Topic {
        public String ttid, th, en;
        public final List<String> choices = new ArrayList<>();
        /** chid -> rid: one vote per user */
        public final Map<String, String> votes = new LinkedHashMap<>();
    }

    public static class Video {
        public String vfid, topic, youtubeId, image;
    }

    public static class CrownPackage {
        public String csid, inAppId, crown, price, sprice, applePrice, sApplePrice;
    }

    public static class Theme {
        public String thid, name, large, small, created;
    }

    /** Something a user did: post, like, comment or follow. target = the user it concerns. */
    public static class Event {
        public String alid, type, actor, target, refId, detail;
        public long time;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Restaurant> restaurants = new LinkedHashMap<>();
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final Map<String, DishName> dishNames = new LinkedHashMap<>();
    public final Map<String, Dish> dishes = new LinkedHashMap<>();
    public final List<Comment> comments = new ArrayList<>();
    public final Map<String, Review> reviews = new LinkedHashMap<>();
    public final List<Photo> photos = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public final Map<String, Topic> topics = new LinkedHashMap<>();
    public final List<Video> videos = new ArrayList<>();
    public final List<CrownPackage> crownPackages = new ArrayList<>();
    public final List<Theme> themes = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();
    public final List<Map<String, String>> feedbacks = new ArrayList<>();
    /** uploaded files by URL path */
    public final Map<String, byte[]> files = new HashMap<>();
    public String baseUrl = "";
    private int nextId = 1000;

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---- seed ----

    /** The seed comes from the class path (apistub/seed.txt) or else stubs/apistub/seed.txt. */
    static Store loadSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("seed.txt");
        if (in == null) {
            in = new FileInputStream(new File("stubs/apistub/seed.txt"));
        }
        Store store = new Store();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    store.seedLine(line);
                }
            }
        }
        return store;
    }

    /** One line: kind|key=value|key=value ... */
    private void seedLine(String line) {
        String[] parts = line.split("\\|");
        Map<String, String> v = new HashMap<>();
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            v.put(parts[i].substring(0, eq).trim(), parts[i].substring(eq + 1).trim());
        }
        long ago = System.currentTimeMillis() - 60000L * Long.parseLong(v.getOrDefault("ago", "0"));
        switch (parts[0].trim()) {
            case "user": {
                User u = new User();
                u.chid = v.get("chid");
                u.email = v.get("email");
                u.password = v.get("password");
                u.name = v.get("name");
                u.surname = v.get("surname");
                u.displayName = v.get("display");
                u.facebookId = v.getOrDefault("fb", "0");
                u.gender = v.getOrDefault("gender", "");
                u.nation = v.getOrDefault("nation", "en");
                u.baseExp = Integer.parseInt(v.getOrDefault("exp", "0"));
                u.crown = Integer.parseInt(v.getOrDefault("crown", "0"));
                u.image = "/api/images/user" + u.chid + ".png";
                users.put(u.chid, u);
                break;
            }
            case "restaurant": {
                Restaurant r = new Restaurant();
                r.rid = v.get("rid");
                r.name = v.get("name");
                r.nameTH = v.get("th");
                r.lat = Double.parseDouble(v.get("lat"));
                r.lon = Double.parseDouble(v.get("lon"));
                r.address = v.getOrDefault("address", "");
                r.tel = v.getOrDefault("tel", "");
                r.open = v.getOrDefault("open", "");
                r.close = v.getOrDefault("close", "");
                r.parking = v.getOrDefault("parking", "");
                r.credit = v.getOrDefault("credit", "0");
                r.province = v.getOrDefault("province", "");
                r.country = v.getOrDefault("country", "");
                r.tags = v.getOrDefault("tags", "");
                r.privilege = v.getOrDefault("privilege", "0");
                r.image = "/api/images/rest" + r.rid + ".png";
                restaurants.put(r.rid, r);
                break;
            }
            case "category": {
                Category c = new Category();
                c.catid = v.get("catid");
                c.name = v.get("name");
                c.nameTH = v.get("th");
                categories.put(c.catid, c);
                break;
            }
            case "dishname": {
                DishName n = new DishName();
                n.dnid = v.get("dnid");
                n.catid = v.get("catid");
                n.name = v.get("name");
                n.nameTH = v.get("th");
                dishNames.put(n.dnid, n);
                break;
            }
            case "dish": {
                Dish d = addDish(v.get("did"), v.get("chid"), v.get("rid"), v.get("dnid"), "", v.get("price"),
                        Integer.parseInt(v.get("rate")), v.getOrDefault("caption", ""), ago);
                d.image = "/api/images/dish" + d.did + ".png";
                for (String liker : v.getOrDefault("likes", "").split(",")) {
                    if (!liker.isEmpty()) {
                        toggleLike(d.did, liker.trim(), ago + 60000L);
                    }
                }
                break;
            }
            case "comment":
                addComment(v.get("did"), v.get("chid"), v.get("text"), ago);
                break;
            case "follow":
                toggleFollow(v.get("chid"), v.get("fchid"), ago);
                break;
            case "favorite":
                restaurants.get(v.get("rid")).favoriteOf.add(v.get("chid"));
                break;
            case "review": {
                String[] rates = v.get("rates").split(",");
                addReview(v.get("rid"), v.get("chid"), v.get("text"),
                        new float[]{Float.parseFloat(rates[0]), Float.parseFloat(rates[1]), Float.parseFloat(rates[2]), Float.parseFloat(rates[3])}, ago);
                break;
            }
            case "banner": {
                Banner b = new Banner();
                b.id = v.get("id");
                b.kind = v.get("kind");
                b.name = v.get("name");
                b.bannerType = v.get("bannertype");
                b.detail = v.getOrDefault("detail", "");
                b.type = v.getOrDefault("type", "0");
                b.variable = v.getOrDefault("variable", "0");
                b.image = "/api/images/banner" + b.id + ".png";
                banners.add(b);
                break;
            }
            case "topic": {
                Topic t = new Topic();
                t.ttid = v.get("ttid");
                t.th = v.get("th");
                t.en = v.get("en");
                for (String rid : v.get("choices").split(",")) {
                    t.choices.add(rid.trim());
                }
                topics.put(t.ttid, t);
                break;
            }
            case "vote":
                topics.get(v.get("ttid")).votes.put(v.get("chid"), v.get("rid"));
                break;
            case "video": {
                Video video = new Video();
                video.vfid = v.get("vfid");
                video.topic = v.get("topic");
                video.youtubeId = v.get("youtube");
                video.image = "/api/images/video" + video.vfid + ".png";
                videos.add(video);
                break;
            }
            case "crown": {
                CrownPackage p = new CrownPackage();
                p.csid = v.get("csid");
                p.inAppId = v.get("inapp");
                p.crown = v.get("crown");
                p.price = v.get("price");
                p.sprice = v.get("sprice");
                p.applePrice = v.getOrDefault("appleprice", p.price);
                p.sApplePrice = v.getOrDefault("sappleprice", p.sprice);
                crownPackages.add(p);
                break;
            }
            case "theme": {
                Theme t = new Theme();
                t.thid = v.get("thid");
                t.name = v.get("name");
                t.large = "/api/images/theme" + t.thid + "_l.png";
                t.small = "/api/images/theme" + t.thid + "_s.png";
                t.created = time(ago);
                themes.add(t);
                break;
            }
            default:
                throw new IllegalArgumentException("seed: unknown line " + line);
        }
    }

    // ---- changes (used by the seed and by the endpoints) ----

    Dish addDish(String did, String chid, String rid, String dnid, String name, String price, int rating, String caption, long time) {
        Dish d = new Dish();
        d.did = did == null ? newId() : did;
        d.chid = chid;
        d.rid = rid;
        d.dnid = dnid;
        DishName known = dishNames.get(dnid);
        d.name = known != null ? known.name : name;
        d.nameTH = known != null ? known.nameTH : name;
        d.catid = known != null ? known.catid : "0";
        d.price = price;
        d.rating = rating;
        d.caption = caption;
        d.time = time;
        dishes.put(d.did, d);
        addEvent("1", chid, chid, d.did, "posted " + d.name, time);
        return d;
    }

    void deleteDish(String did) {
        dishes.remove(did);
        comments.removeIf(c -> c.did.equals(did));
        events.removeIf(e -> did.equals(e.refId) && !"4".equals(e.type));
    }

    /** Returns true when the like is now on. */
    boolean toggleLike(String did, String chid, long time) {
        Dish d = dishes.get(did);
        if (d.likes.remove(chid) != null) {
            return false;
        }
        d.likes.put(chid, time);
        addEvent("2", chid, d.chid, did, "liked " + d.name, time);
        return true;
    }

    Comment addComment(String did, String chid, String text, long time) {
        Comment c = new Comment();
        c.dcid = newId();
        c.did = did;
        c.chid = chid;
        c.text = text;
        c.time = time;
        comments.add(c);
        Dish d = dishes.get(did);
        addEvent("3", chid, d.chid, did, "commented on " + d.name + ": " + text, time);
        return c;
    }

    /** Returns true when chid now follows fchid. */
    boolean toggleFollow(String chid, String fchid, long time) {
        User u = users.get(chid);
        if (u.following.remove(fchid)) {
            return false;
        }
        u.following.add(fchid);
        addEvent("4", chid, fchid, "0", "started following " + users.get(fchid).displayName, time);
        return true;
    }

    Review addReview(String rid, String chid, String text, float[] rates, long time) {
        Review r = new Review();
        r.rwid = newId();
        r.rid = rid;
        r.chid = chid;
        r.text = text;
        r.rates = rates;
        r.time = time;
        reviews.put(r.rwid, r);
        return r;
    }

    private void addEvent(String type, String actor, String target, String refId, String detail, long time) {
        Event e = new Event();
        e.alid = newId();
        e.type = type;
        e.actor = actor;
        e.target = target;
        e.refId = refId;
        e.detail = detail;
        e.time = time;
        events.add(e);
    }

    /** Keeps an uploaded file; returns the URL path it is served at. */
    String saveFile(ApiServer.Upload upload) {
        String fileName = upload.fileName.toLowerCase(Locale.ROOT);
        String path = "/api/images/up" + newId() + (fileName.endsWith(".png") ? ".png" : ".jpg");
        files.put(path, upload.data);
        return path;
    }

    void seen(String chid, double lat, double lon) {
        User u = users.get(chid);
        if (u != null) {
            u.lat = lat;
            u.lon = lon;
        }
    }

    // ---- computed values ----

    String url(String pathOrUrl) {
        return pathOrUrl == null || pathOrUrl.isEmpty() || !pathOrUrl.startsWith("/") ? (pathOrUrl == null ? "" : pathOrUrl) : baseUrl + pathOrUrl;
    }

    List<Dish> dishesOf(String chid) {
        List<Dish> list = new ArrayList<>();
        for (Dish d : dishes.values()) {
            if (d.chid.equals(chid)) {
                list.add(d);
            }
        }
        return list;
    }

    int followers(String chid) {
        int n = 0;
        for (User u : users.values()) {
            if (u.following.contains(chid)) {
                n++;
            }
        }
        return n;
    }

    boolean follows(String chid, String other) {
        User u = users.get(chid);
        return u != null && u.following.contains(other);
    }

    /** EXP: the seeded base, 50 per dish posted and 10 per like received (since a time). */
    int exp(User u, long since) {
        int exp = since == 0 ? u.baseExp : 0;
        for (Dish d : dishesOf(u.chid)) {
            if (d.time >= since) {
                exp += 50;
            }
            for (long when : d.likes.values()) {
                if (when >= since) {
                    exp += 10;
                }
            }
        }
        return exp;
    }

    int level(User u) {
        return exp(u, 0) / 500 + 1;
    }

    static final String[] RANK_EN = {"Food Lover", "Foodie", "Gourmet", "Champion"};
    static final String[] RANK_TH = {"คนรักอาหาร", "นักชิม", "นักกินตัวยง", "แชมเปี้ยน"};

    int rankIndex(User u) {
        return Math.min(level(u), RANK_EN.length) - 1;
    }

    String badge(User u) {
        return url("/api/images/badge" + (rankIndex(u) + 1) + ".png");
    }

    /** All users by EXP, highest first. */
    List<User> byExp() {
        List<User> list = new ArrayList<>(users.values());
        list.sort((a, b) -> exp(b, 0) - exp(a, 0));
        return list;
    }

    int worldRank(User u) {
        return byExp().indexOf(u) + 1;
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String km(double km) {
        return String.format(Locale.US, "%.2f", km);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static List<String> hashtags(String text) {
        List<String> tags = new ArrayList<>();
        Matcher m = Pattern.compile("#([^\\s#]+)").matcher(text);
        while (m.find()) {
            tags.add(m.group(1).toLowerCase(Locale.ROOT));
        }
        return tags;
    }

    /** Four averages (delicious, atmosphere, service, worthiness) over a restaurant's reviews. */
    float[] averages(String rid) {
        float[] sum = new float[4];
        int n = 0;
        for (Review r : reviews.values()) {
            if (r.rid.equals(rid)) {
                for (int i = 0; i < 4; i++) {
                    sum[i] += r.rates[i];
                }
                n++;
            }
        }
        for (int i = 0; i < 4 && n > 0; i++) {
            sum[i] /= n;
        }
        return sum;
    }

    Restaurant findOrCreateRestaurant(String name, String address, double lat, double lon, String tel, String province, String country, boolean nearOnly) {
        for (Restaurant r : restaurants.values()) {
            boolean sameName = r.name.equalsIgnoreCase(name) || r.nameTH.equalsIgnoreCase(name);
            if (sameName && (!nearOnly || distance(lat, lon, r.lat, r.lon) < 1.0)) {
                return r;
            }
        }
        Restaurant r = new Restaurant();
        r.rid = newId();
        r.name = name;
        r.nameTH = name;
        r.address = address;
        r.lat = lat;
        r.lon = lon;
        r.tel = tel;
        r.province = province;
        r.country = country;
        r.image = "/api/images/rest" + r.rid + ".png";
        restaurants.put(r.rid, r);
        return r;
    }
}
