package model;

/** A site that shows live results, from app-result-sites. */
public class LiveResultItem {

    public final String appName, siteName, siteUrl;

    public LiveResultItem(String appName, String siteName, String siteUrl) {
        this.appName = appName;
        this.siteName = siteName;
        this.siteUrl = siteUrl;
    }
}
