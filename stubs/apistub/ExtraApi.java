// Stands in for the app's API server: banners, photo themes, videos, the crown shop and its
// billing page (a stand-in that never takes payment), feedback and the badge page.
package apistub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ExtraApi {

    static void register(Map<String, ApiServer.Endpoint> routes, Store s) {

        // getBanner: type=menu (home screen) | restaurant, chid
        routes.put("getBanner", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Banner b : s.banners) {
                if (b.kind.equals(r.get("type"))) {
                    Store.Dish d = b.type.equals("1") ? s.dishes.get(b.variable) : null;
                    Map<String, Object> m = Shapes.dict();
                    m.put("BannerID", b.id);
                    m.put("BannerName", b.name);
                    m.put("BannerImage", s.url(b.image));
                    m.put("BannerImageL", s.url(b.image));
                    m.put("BannerImageXL", s.url(b.image));
                    m.put("BannerType", b.bannerType);
                    m.put("BannerDetail", b.detail);
                    m.put("Type", b.type);
                    m.put("Variable", b.variable);
                    m.put("isChampionReview", Shapes.flag(d != null && d.championReview));
                    out.add(m);
                }
            }
            return out;
        });

        // getTheme: photo frames
        routes.put("getTheme", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Theme t : s.themes) {
                Map<String, Object> m = Shapes.dict();
                m.put("THID", t.thid);
                m.put("Name", t.name);
                m.put("Ltheme", s.url(t.large));
                m.put("Stheme", s.url(t.small));
                m.put("CreateDateTime", t.created);
                out.add(m);
            }
            return out;
        });

        // videofeed: chid -> the video list
        routes.put("videofeed", r -> {
            List<Object> out = new ArrayList<>();
            for (Store.Video v : s.videos) {
                Map<String, Object> m = Shapes.dict();
                m.put("VFID", v.vfid);
                m.put("VideoTopic", v.topic);
                m.put("VideoID", v.youtubeId);
                m.put("VideoImg", s.url(v.image));
                m.put("VideoImg_M", s.url(v.image));
                m.put("videolink", "https://www.youtube.com/watch?v=" + v.youtubeId);
                out.add(m);
            }
            return out;
        });

        // shop: chid -> the crown packages, with chid's current crowns
        routes.put("shop", r -> {
            Store.User u = s.users.get(r.get("chid"));
            List<Object> out = new ArrayList<>();
            for (Store.CrownPackage p : s.crownPackages) {
                Map<String, Object> m = Shapes.dict();
                m.put("CSID", p.csid);
                m.put("InAppID", p.inAppId);
                m.put("CHID", r.get("chid"));
                m.put("CHAVT", s.url(u == null ? "/api/images/no.png" : u.image));
                m.put("Name", u == null ? "" : u.displayName);
                m.put("CurrentCrown", u == null ? 0 : u.crown);
                m.put("Crown", p.crown);
                m.put("ApplePrice", p.applePrice);
                m.put("SApplePrice", p.sApplePrice);
                m.put("Price", p.price);
                m.put("SPrice", p.sprice);
                out.add(m);
            }
            return out;
        });

        // payment-android: chid, did, inappid, price, apikey -> a billing stand-in page; it never
        // takes a payment, so the order stays unpaid and no crowns are granted
        routes.put("payment-android", r -> {
            String crowns = "?";
            for (Store.CrownPackage p : s.crownPackages) {
                if (p.inAppId.equals(r.get("inappid"))) {
                    crowns = p.crown;
                }
            }
            return ApiServer.Reply.html("Payment", "<h1>Payment</h1><p>" + ApiServer.esc(crowns) + " crowns for "
                    + ApiServer.esc(r.get("price")) + " baht</p><p id=\"status\">unpaid</p>"
                    + "<p>Payment is not available on this test server.</p>");
        });

        // feedBack: chid, feedback (or caption), name, contact, email -> kept in the store
        routes.put("feedBack", r -> {
            Map<String, String> feedback = new LinkedHashMap<>();
            for (String key : new String[]{"chid", "feedback", "caption", "name", "contact", "email"}) {
                if (r.params.containsKey(key)) {
                    feedback.put(key, r.get(key));
                }
            }
            s.feedbacks.add(feedback);
            return ApiServer.Reply.text("1");
        });

        // badge.php: chid, CID -> a page with CID's level and badge
        routes.put("badge", r -> {
            Store.User u = s.users.get(r.get("CID"));
            if (u == null) {
                return ApiServer.Reply.html("Badges", "<p>No badges yet.</p>");
            }
            int exp = s.exp(u, 0);
            return ApiServer.Reply.html("Badges", "<h1>" + ApiServer.esc(u.displayName) + "</h1><img src=\"" + s.badge(u) + "\" width=\"96\">"
                    + "<p>" + Store.RANK_EN[s.rankIndex(u)] + " / " + Store.RANK_TH[s.rankIndex(u)] + "</p>"
                    + "<p>Level " + s.level(u) + ", " + exp + " EXP, " + (500 - exp % 500) + " EXP to the next level</p>");
        });
    }
}
