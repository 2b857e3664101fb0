package ma.nameart.nameshadow.fancyname.models;

/**
 * One ad-unit set from the ad server: its ad ids, and its screen flags, "yes" or "no".
 */
public class OnlineAdsdata {
    public String appopen, interstitial, nativead;
    public String backpage, share_smallnative1;
}
