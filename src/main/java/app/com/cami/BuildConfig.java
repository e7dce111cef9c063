package app.com.cami;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.com.cami";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "1.46";
  // A run points the app at other servers with -Dcami.aws_base_url / -Dcami.base_url.
  public static final String AWS_BASE_URL = System.getProperty("cami.aws_base_url", "https://assets.example");
  public static final String BASE_URL = System.getProperty("cami.base_url", "https://dashboard.example/");
  // The file hosts of the RFI screens' attachments; -Dcami.cdn_url / -Dcami.attachments_url point them elsewhere.
  public static final String CDN_URL = System.getProperty("cami.cdn_url", "https://cdn.example/");
  public static final String ATTACHMENTS_URL = System.getProperty("cami.attachments_url", "https://attachments.example/");
}
