// Stand-in for the ad SDK's native ad: its text assets, star rating and video controller.
package v3;

import t3.n_2;

public abstract class j_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    public abstract n_2 h();
}
