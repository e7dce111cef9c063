package app.com.cami;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.com.cami";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 53;
  public static final String VERSION_NAME = "1.46";
  public static final String AWS_BASE_URL = "https://assets.example/";
  public static final String BASE_URL = "https://dashboard.example/";
}
