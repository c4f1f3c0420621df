// Stand-in for the ad SDK's native ad implementation: returns the assets it holds. With no ad to
// serve, none is ever created.
package w4;

import java.util.ArrayList;
import java.util.List;

import app.nativead.LoadedNativeAd;
import t3.n_2;

public class k4_2 extends LoadedNativeAd {
    public final List<k2_2> b = new ArrayList<>();
    public k2_2 c;
    public String advertiser, body, callToAction, headline, price, store;
    public Double starRating;
    public final n_2 videoController = new n_2();

    @Override
    public String a() {
        return advertiser;
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public String e() {
        return price;
    }

    @Override
    public Double f() {
        return starRating;
    }

    @Override
    public String g() {
        return store;
    }

    @Override
    public n_2 h() {
        return videoController;
    }
}
