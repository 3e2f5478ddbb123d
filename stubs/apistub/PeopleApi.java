// Stands in for the app's API server: the people endpoints (sign-up and login, profiles,
// follows, people search, friend suggestions, activity, notifications, rankings, avatars).
package apistub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class PeopleApi {

    static void register(Map<String, ApiServer.Endpoint> routes, Store s) {

        // notification: form chid, deviceid, type=android -> keeps the device registration
        routes.put("notification", r -> {
            Store.User u = s.users.get(r.get("chid"));
            if (u == null) {
                return ApiServer.Reply.text("0");
            }
            u.deviceId = r.get("deviceid");
            return ApiServer.Reply.text("1");
        });

        // register: type=register creates an account, type=login checks e-mail and password
        // (a Facebook user logs in with password = Facebook id)
        routes.put("register", r -> {
            String email = r.get("email"), password = r.get("password"), facebookId = r.get("facebookID");
            if (r.get("type").equals("register")) {
                for (Store.User u : s.users.values()) {
                    if (!facebookId.isEmpty() && !facebookId.equals("0") && facebookId.equals(u.facebookId)) {
                        return registerReply(200, u.chid, "Register success");
                    }
                }
                for (Store.User u : s.users.values()) {
                    if (u.email.equalsIgnoreCase(email)) {
                        return u.password.equals(password) ? registerReply(200, u.chid, "Register success")
                                : registerReply(409, "0", "This e-mail is already registered");
                    }
                }
                Store.User u = new Store.User();
                u.chid = s.newId();
                u.email = email;
                u.password = password;
                u.name = r.get("name");
                u.surname = r.get("surname");
                u.displayName = r.get("displayname");
                u.birthdate = r.get("birthdate");
                u.gender = r.get("gender");
                u.facebookId = facebookId.isEmpty() ? "0" : facebookId;
                u.nation = r.get("nation");
                u.image = "/api/images/user" + u.chid + ".png";
                s.users.put(u.chid, u);
                return registerReply(200, u.chid, "Register success");
            }
            for (Store.User u : s.users.values()) {
                if (u.email.equalsIgnoreCase(email) && u.password.equals(password)) {
                    return registerReply(200, u.chid, "Login success");
                }
            }
            for (Store.User u : s.users.values()) {
                if (!u.facebookId.equals("0") && u.facebookId.equals(password)) {
                    return registerReply(200, u.chid, "Login success");
                }
            }
            return registerReply(401, "0", "Wrong email or password");
        });

        // customer-detail: CID (profile), chid (viewer) -> one profile header dict
        routes.put("customer-detail", r -> {
            Store.User u = s.users.get(r.get("CID"));
            if (u == null) {
                u = new Store.User();
                u.chid = r.get("CID");
                u.name = u.surname = "";
                u.displayName = "Guest";
                u.image = "/api/images/no.png";
            }
            int champion = 0;
            for (Store.Dish d : s.dishesOf(u.chid)) {
                if (d.rating == 5) {
                    champion++;
                }
            }
            int exp = s.exp(u, 0);
            Map<String, Object> m = Shapes.dict();
            m.put("CID", u.chid);
            m.put("Name", u.name);
            m.put("Surname", u.surname);
            m.put("displayName", u.displayName);
            m.put("Followers", s.followers(u.chid));
            m.put("Following", u.following.size());
            m.put("Champion", champion);
            m.put("Image", s.url(u.image));
            m.put("FriendFlag", Shapes.flag(s.follows(r.get("chid"), u.chid)));
            m.put("Level", s.level(u));
            m.put("EXP", exp);
            m.put("TotalDish", s.dishesOf(u.chid).size());
            m.put("CurrentExp", exp % 500);
            m.put("CurrentCrown", u.crown);
            m.put("Badges", s.badge(u));
            m.put("Rank", s.worldRank(u));
            return list(m);
        });

        // follow: chid follows / unfollows fchid (toggle)
        routes.put("follow", r -> {
            String chid = r.get("chid"), fchid = r.get("fchid");
            if (!s.users.containsKey(chid) || !s.users.containsKey(fchid) || chid.equals(fchid)) {
                return ApiServer.Reply.text("0");
            }
            return ApiServer.Reply.text(Shapes.flag(s.toggleFollow(chid, fchid, System.currentTimeMillis())));
        });

        // followlist: chid (viewer), CID -> [following of CID, followers of CID]
        routes.put("followlist", r -> {
            String viewer = r.get("chid"), cid = r.get("CID");
            List<Object> following = new ArrayList<>(), followers = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (s.follows(cid, u.chid)) {
                    following.add(listUser(s, u, viewer));
                }
                if (u.following.contains(cid)) {
                    followers.add(listUser(s, u, viewer));
                }
            }
            Map<String, Object> first = Shapes.dict(), second = Shapes.dict();
            first.put("Type", "following");
            first.put("ChList", following);
            second.put("Type", "follower");
            second.put("ChList", followers);
            return list(first, second);
        });

        // searchPeople: key, chid -> users whose names contain key
        routes.put("searchPeople", r -> {
            String key = r.get("key").replace("tags_", "").trim().toLowerCase(Locale.ROOT);
            List<Object> out = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                String names = (u.name + " " + u.surname + " " + u.displayName).toLowerCase(Locale.ROOT);
                if (names.contains(key)) {
                    out.add(Shapes.user(s, u, r.get("chid")));
                }
            }
            return out;
        });

        // getFriend: form friendlist ("<fbid>-<name>,..."), chid, type=F -> Facebook friends who
        // have an account, else people chid does not follow yet (else everybody else)
        routes.put("getFriend", r -> {
            String chid = r.get("chid");
            List<String> facebookIds = new ArrayList<>();
            for (String entry : r.get("friendlist").split(",")) {
                if (!entry.trim().isEmpty()) {
                    facebookIds.add(entry.trim().split("-")[0]);
                }
            }
            List<Object> friends = new ArrayList<>(), suggestions = new ArrayList<>(), others = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (u.chid.equals(chid)) {
                    continue;
                }
                if (facebookIds.contains(u.facebookId)) {
                    friends.add(Shapes.user(s, u, chid));
                }
                if (!s.follows(chid, u.chid)) {
                    suggestions.add(Shapes.user(s, u, chid));
                }
                others.add(Shapes.user(s, u, chid));
            }
            return !friends.isEmpty() ? friends : !suggestions.isEmpty() ? suggestions : others;
        });

        // setDisplayFacebook: chid, facebookid -> the Facebook picture becomes the avatar; "1"
        routes.put("setDisplayFacebook", r -> {
            Store.User u = s.users.get(r.get("chid"));
            if (u == null || r.get("facebookid").isEmpty()) {
                return ApiServer.Reply.text("0");
            }
            u.image = "/api/images/fb" + r.get("facebookid") + ".png";
            return ApiServer.Reply.text("1");
        });

        // changedisplay.php: chid, multipart file pic -> new avatar
        routes.put("changedisplay", r -> {
            Store.User u = s.users.get(r.get("chid"));
            ApiServer.Upload pic = r.files.get("pic");
            if (u == null || pic == null) {
                return ApiServer.Reply.text("0");
            }
            u.image = s.saveFile(pic);
            return ApiServer.Reply.text("1");
        });

        // activity: chid, total -> what the people chid follows did, newest first
        routes.put("activity", r -> {
            List<Store.Event> picked = new ArrayList<>();
            for (Store.Event e : s.events) {
                if (s.follows(r.get("chid"), e.actor)) {
                    picked.add(e);
                }
            }
            return Shapes.events(s, picked, r.num("total", 50));
        });

        // actnoti: chid, total -> likes, comments and follows by others that concern chid
        routes.put("actnoti", r -> {
            List<Store.Event> picked = new ArrayList<>();
            for (Store.Event e : s.events) {
                if (e.target.equals(r.get("chid")) && !e.actor.equals(r.get("chid"))) {
                    picked.add(e);
                }
            }
            return Shapes.events(s, picked, r.num("total", 50));
        });

        // rank: chid, type=F (chid and who they follow) | L (same nation) | W (all), page (50 each)
        routes.put("rank", r -> {
            Store.User viewer = s.users.get(r.get("chid"));
            String type = r.get("type");
            List<Store.User> ranked = new ArrayList<>();
            for (Store.User u : s.byExp()) {
                boolean in = type.equals("F") ? (viewer != null && (u == viewer || viewer.following.contains(u.chid)))
                        : !type.equals("L") || viewer == null || u.nation.equals(viewer.nation);
                if (in) {
                    ranked.add(u);
                }
            }
            int page = Math.max(1, r.num("page", 1));
            long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            List<Object> out = new ArrayList<>();
            for (int i = (page - 1) * 50; i < Math.min(ranked.size(), page * 50); i++) {
                Store.User u = ranked.get(i);
                List<Store.Dish> own = s.dishesOf(u.chid);
                Store.Dish latest = own.isEmpty() ? null : own.get(own.size() - 1);
                int likes = 0;
                for (Store.Dish d : own) {
                    likes += d.likes.size();
                }
                Map<String, Object> m = Shapes.dict();
                m.put("Rank", i + 1);
                m.put("CHID", u.chid);
                m.put("Name", u.displayName);
                m.put("Images", s.url(u.image));
                m.put("LikeCount", likes);
                m.put("SharedCount", own.size());
                m.put("Exp", s.exp(u, 0));
                m.put("DishImage", latest == null ? "" : s.url(latest.image));
                m.put("Badges", s.badge(u));
                m.put("DID", latest == null ? "0" : latest.did);
                m.put("RankName", Store.RANK_EN[s.rankIndex(u)]);
                m.put("RankNameTH", Store.RANK_TH[s.rankIndex(u)]);
                m.put("Level", s.level(u));
                m.put("Weekly", s.exp(u, weekAgo));
                m.put("AndroidBadges", s.rankIndex(u));
                m.put("isChampionReview", Shapes.flag(latest != null && latest.championReview));
                out.add(m);
            }
            return out;
        });

        // ranking-info.php: mode 1 (rank names by level), 2 (how EXP is earned) or 3 (crowns) -> html
        routes.put("ranking-info", r -> {
            StringBuilder html = new StringBuilder();
            if (r.num("mode", 1) == 2) {
                html.append("<h1>EXP</h1><ul><li>Post a dish: 50 EXP</li><li>A like on your dish: 10 EXP</li>")
                        .append("<li>Every 500 EXP: one level up</li></ul>");
            } else if (r.num("mode", 1) == 3) {
                html.append("<h1>Crowns</h1><ul>");
                for (Store.CrownPackage p : s.crownPackages) {
                    html.append("<li>").append(p.crown).append(" crowns: ").append(p.sprice).append(" (").append(p.price).append(")</li>");
                }
                html.append("</ul>");
            } else {
                html.append("<h1>Ranks</h1><ul>");
                for (int i = 0; i < Store.RANK_EN.length; i++) {
                    html.append("<li>Level ").append(i + 1).append(i == Store.RANK_EN.length - 1 ? "+" : "").append(" (")
                            .append(i * 500).append(" EXP): ").append(Store.RANK_EN[i]).append(" / ").append(Store.RANK_TH[i]).append("</li>");
                }
                html.append("</ul>");
            }
            return ApiServer.Reply.html("Ranking", html.toString());
        });
    }

    private static List<Object> registerReply(int code, String chid, String response) {
        Map<String, Object> m = Shapes.dict();
        m.put("Code", code);
        m.put("CHID", chid);
        m.put("Response", response);
        return list(m);
    }

    /** ModelUserList */
    private static Map<String, Object> listUser(Store s, Store.User u, String viewer) {
        Map<String, Object> m = Shapes.dict();
        m.put("Name", u.displayName);
        m.put("CHAVT", s.url(u.image));
        m.put("CHID", u.chid);
        m.put("FriendFlag", Shapes.flag(s.follows(viewer, u.chid)));
        return m;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
